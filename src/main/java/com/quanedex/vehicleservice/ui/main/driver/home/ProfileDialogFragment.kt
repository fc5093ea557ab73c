/*
 * Shows a dialog that the user cannot cancel, with a driver's name, phone, address and route,
 * fetched by driver id through DriverViewModel. onCreateDialog builds the dialog, starts the
 * request and observes driverInfoResponse. Loading shows the progress bar, and Success or Failure
 * hides it after filling the fields or showing a toast. Request errors can also arrive through the
 * CoroutinesErrorHandler passed with the call. onStart then sizes the window to fit its content.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ProfileDialogFragment(): Hilt_ProfileDialogFragment() {
    // Kept in the arguments, so a dialog re-created after a rotation or a process restore has them.
    constructor(routeName: String?, driverId: String?) : this() {
        arguments = bundleOf("routeName" to routeName, "driverId" to driverId)
    }
    /**
     * Read from the arguments on each access, so it is null when no arguments exist or when null
     * was passed to the constructor.
     */
    val routeName: String? get() = arguments?.getString("routeName")
    val driverId: String? get() = arguments?.getString("driverId")
    private val viewModel: DriverViewModel by viewModels()

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), com.google.android.material.R.style.ThemeOverlay_MaterialComponents)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close the dialog, so the exit button below is the
        // only way to dismiss it from the screen.
        dialog.setCancelable(false)
        // The parent is null because the dialog has no view tree yet; this is why the lint warning
        // is suppressed.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_profile, null)
        dialog.setContentView(view)

        dialog.findViewById<MaterialButton>(R.id.btnExit).setOnClickListener { dialog.dismiss() }

        // A local copy is needed because a custom getter cannot be smart-cast to non-null.
        val driverId = driverId
        if (driverId != null) {
            viewModel.getDriverInfo(driverId, object: CoroutinesErrorHandler {
                override fun onError(message: String) {
                    Toast.makeText(requireContext(), "Error! $message", Toast.LENGTH_SHORT).show()
                    dialog.findViewById<RelativeLayout>(R.id.progress_bar).gone()
                }

            })
        }else {
        // With no driver id, MainActivity is started, but the dialog is still built and the
        // observer below is still attached.
        startActivity(Intent(requireContext(), MainActivity::class.java))
    }

        // Observes with this dialog fragment as lifecycle owner, so the observer ends with it.
        viewModel.driverInfoResponse.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    dialog.findViewById<TextView>(R.id.tv_name).text = response.data.driverInfo.driverName
                    dialog.findViewById<TextView>(R.id.tv_phone).text = response.data.driverInfo.phone
                    dialog.findViewById<TextView>(R.id.tv_address).text = response.data.driverInfo.address
                    // The label is fixed text; the route name itself goes into tv_stoppageName.
                    dialog.findViewById<TextView>(R.id.routeName).text = "Route"
                    dialog.findViewById<TextView>(R.id.tv_stoppageName).text = routeName
                    dialog.findViewById<RelativeLayout>(R.id.progress_bar).gone()
                }

                is ApiResponse.Failure -> {
                    dialog.findViewById<RelativeLayout>(R.id.progress_bar).gone()
                    Toast.makeText(requireContext(), "Error! ${response.errorMessage}", Toast.LENGTH_SHORT).show()
                }

                // Loading is matched by value, not with is, which means it is a single object.
                ApiResponse.Loading -> {
                    dialog.findViewById<RelativeLayout>(R.id.progress_bar).visible()
                }
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then, so the size set here
        // replaces the size the theme would give.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
