package com.pdfSpeaker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Tells its caller when the device gains or loses a network, through the system's default network callback.
 */
class NetworkMonitor(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun registerNetworkCallback(onAvailable: () -> Unit, onUnavailable: () -> Unit) {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onAvailable()

            override fun onLost(network: Network) = onUnavailable()

            override fun onUnavailable() = onUnavailable()
        })
    }
}
