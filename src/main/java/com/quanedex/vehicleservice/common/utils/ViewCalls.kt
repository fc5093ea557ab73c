package com.quanedex.vehicleservice.common.utils

import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * Plain-function forms of the view extensions in Extensions.kt, for the callers that pass the view
 * as the first argument.
 */
fun showSnackbar(view: View, msg: String) = view.showSnackbar(msg)

fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()

/**
 * Delegates entirely to the extension, including how errorString is used.
 */
fun isNullorEmpty(editText: TextInputEditText, errorString: String): Boolean =
    editText.isNullorEmpty(errorString)

const val TAG: String = "VehicleService"
