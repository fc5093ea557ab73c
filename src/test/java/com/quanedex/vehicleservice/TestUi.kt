package com.quanedex.vehicleservice

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quanedex.stubs.server.BackendServer
import org.robolectric.shadows.ShadowDialog

/** What a person does on a screen, for the tests. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The newest snackbar's text (an older one may still be leaving). */
fun Activity.snackbarText(): String? {
    // Searches the whole view tree, since a snackbar can sit under any container of the window.
    fun texts(view: View): List<String> = when {
        view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    // Gives the last match in child order, or null when no snackbar is on screen.
    return texts(window.decorView).lastOrNull()
}

/** Waits for the snackbar on screen to leave, so the next one shows at once. */
fun Activity.waitForNoSnackbar() = waitUntil { snackbarText() == null }

fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

/** The texts of the first TextView of each row a RecyclerView shows. */
fun Activity.rows(recyclerId: Int): List<String> {
    // A screen without this list gives an empty list rather than failing.
    val recycler = findViewById<RecyclerView>(recyclerId) ?: return emptyList()
    // Only laid-out rows are counted, not every item of the adapter.
    return (0 until recycler.childCount).map { i ->
        val row = recycler.getChildAt(i)
        // The first of these ids found in the row wins; a row with none of them throws
        // NoSuchElementException.
        listOf(R.id.userName, R.id.routeName, R.id.stoppageName).firstNotNullOf { row.findViewById<TextView>(it) }.text.toString()
    }
}

/**
 * Throws a NullPointerException when the row at that position is not laid out.
 */
fun Activity.tapRow(recyclerId: Int, position: Int) =
    findViewById<RecyclerView>(recyclerId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Answers the latest "Are you sure" dialog with its positive button. */
fun confirm() = when (val dialog = ShadowDialog.getLatestDialog()) {
    is androidx.appcompat.app.AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    else -> (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}

fun Spinner.items(): List<String> = (0 until adapter.count).map { adapter.getItem(it).toString() }

/** Picks the item as a person would; the listener hears of it on the next layout. */
fun Spinner.choose(item: String) = setSelection(items().indexOf(item).also { check(it >= 0) { "$item not in ${items()}" } }, false)

/** Creates a route of the admin with named stoppages; returns the server's copy. */
fun createRoute(server: BackendServer, name: String, vararg stoppages: Triple<String, Double, Double>): JsonObject {
    val token = TestBackend.adminToken(server)
    val list = JsonArray()
    stoppages.forEach { (stoppage, lat, lng) ->
        list.add(JsonObject().apply {
            // Coordinates go to the server as strings, e.g. "23.8069".
            addProperty("name", stoppage); addProperty("latitude", lat.toString()); addProperty("longitude", lng.toString())
        })
    }
    val route = JsonObject().apply { addProperty("routeName", name); addProperty("adminID", TestBackend.ADMIN_ID); add("stoppageList", list) }
    // Any answer other than 200 stops the test with an IllegalStateException.
    check(TestBackend.call(server, "POST", "routes/register", route.toString(), token).first == 200)
    // The last route of that name is taken, so an earlier route with the same name is not
    // returned.
    return TestBackend.call(server, "GET", "routes/getAllRoutes/${TestBackend.ADMIN_ID}", token = token).second["RouteList"]
        .asJsonArray.map { it.asJsonObject }.last { it["routeName"].asString == name }
}
