/*
 * Forwards system network events to NetworkMonitor, refreshing its connection type on every event
 * and starting a throttled automatic sync only when a network becomes available.
 */
package com.raltanix.app.data.local

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * 网络变化监听回调类
 */
class NetworkMonitorCallback(
    private val context: Context
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        NetworkMonitor.updateConnectionType(context)
        NetworkMonitor.onNetworkConnected(context, forceSync = false)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Refreshes the type only; a capability change never starts a sync.
        NetworkMonitor.updateConnectionType(context)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // The type is read from the active network, so losing a secondary network may leave it
        // unchanged.
        NetworkMonitor.updateConnectionType(context)
    }
}
