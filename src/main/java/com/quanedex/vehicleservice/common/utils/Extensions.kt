/*
 * Provides view helpers: dp-to-pixel conversion, visibility and margin shortcuts, a snackbar, and
 * field validators. The validators set or clear the error on the enclosing TextInputLayout and
 * return whether the input passed.
 */
package com.quanedex.vehicleservice.common.utils

import android.content.Context
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun Context.dpToPx(dp: Int): Int {
    val metrics = resources.displayMetrics
    val fpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
    // Truncates the result: 3 dp at density 2.625 gives 7.875, which becomes 7.
    return fpx.toInt()
}

fun View.dpToPx(dp: Int): Int {
    return context.dpToPx(dp)
}
fun AutoCompleteTextView.checkMonthYear(value: Int, errorString: String): Boolean {
    // The cast assumes a TextInputLayout two levels up and throws if there is none.
    val parent = parent.parent as TextInputLayout
    return if (value != 0) {
        // Disabling the error clears any error shown earlier.
        parent.isErrorEnabled = false
        true
    } else {
        parent.error = errorString
        false
    }
}
fun View.gone() {
    visibility = View.GONE
}
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextInputEditText.isNullorEmpty(errorString: String): Boolean {
    val parent = parent.parent as TextInputLayout
    // Trimming makes whitespace-only input fail. The result is true when text is present.
    return if (text.toString().trim().isNotEmpty()) {
        parent.isErrorEnabled = false
        true
    } else {
        parent.error = errorString
        false
    }
}

fun TextInputEditText.isValidEmail(errorString: String): Boolean {
    val parent = parent.parent as TextInputLayout
    // The text is not trimmed, so a trailing space fails the match.
    return if (Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()) {
        parent.isErrorEnabled = false
        true
    } else {
        parent.error = errorString
        false
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // If the params are not a T, the block is skipped silently, so margin() does nothing.
    if (layoutParams is T) block(layoutParams as T)
}

fun View.margin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        // Only non-null arguments are converted from dp and set.
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
}
fun View.showSnackbar(msg: String) {
    // A custom duration of 1500 milliseconds.
    Snackbar.make(this, msg, 1500).show()
}

fun View.visible() {
    visibility = View.VISIBLE
}
