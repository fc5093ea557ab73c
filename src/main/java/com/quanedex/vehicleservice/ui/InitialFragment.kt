/*
 * Shows the start screen with admin, user and driver buttons, each leading to its own sign-in
 * screen. Connectivity is checked once when the view is created and again on every tap. When no
 * network is found, a dialog is shown instead of navigating, so the user can restore the
 * connection and tap again.
 */
package com.quanedex.vehicleservice.ui

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.databinding.FragmentInitialBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class InitialFragment : Hilt_InitialFragment(R.layout.fragment_initial) {

    private val binding by viewBinding(FragmentInitialBinding::bind)

    /**
     * Counts the device as online only when the active network reports a Wi-Fi, cellular or
     * Ethernet transport. No active network, missing capabilities or any other transport all give
     * false. It reports the transport in use, not whether the internet is actually reachable.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Each call builds and shows a new dialog, so repeated failed taps can stack several alerts.
     */
    private fun noInternetAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle("No Internet Connection")
            .setMessage("Please check your internet connection and try again.")
            .setPositiveButton("OK") { alertDialog, _ ->
                alertDialog.dismiss()
            }
            .setOnDismissListener {
                    // Do nothing
            }
            .show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Warns right away on entry, but the buttons stay enabled, so each one rechecks instead of
        // relying on this result.
        if (!isInternetAvailable(requireContext()))
        {
            noInternetAlert()
        }

        binding.admin.setOnClickListener {
            if (isInternetAvailable(requireContext())) {
                it.findNavController().navigate(R.id.adminSignInFragment)
            } else {
                noInternetAlert()
            }
        }

        binding.user.setOnClickListener {
            if (isInternetAvailable(requireContext())) {
                it.findNavController().navigate(R.id.userSignInFragment)
            } else {
                noInternetAlert()
            }
        }

        binding.driver.setOnClickListener {
            if (isInternetAvailable(requireContext())) {
                it.findNavController().navigate(R.id.driverSignInFragment)
            } else {
                noInternetAlert()
            }
        }

    }
}
