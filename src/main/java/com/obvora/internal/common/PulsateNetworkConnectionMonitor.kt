/*
 * Tracks whether the device can reach the internet and exposes the result as a StateFlow. App
 * start registers a default-network callback and app stop unregisters it, both driven by lifecycle
 * events from the base listener. Each network change launches a check that waits five seconds,
 * then tries a TCP connection to an external host. The result is published as ENABLED or DISABLED
 * on the main dispatcher, and the flow holds NONE until the first check finishes.
 */
package com.obvora.internal.common

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class PulsateNetworkConnectionMonitor @Inject constructor(
    mApplication: Application
) : PulsateLifecycleListener() {

    /**
     * Kept so onInactive can unregister the same object; null whenever no callback is registered.
     */
    private var networkCallback: NetworkCallback? = null
    private val cm = mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * StateFlow skips values equal to the current one, but ENABLED and DISABLED are plain classes
     * without equals, so every finished check emits a fresh instance and notifies collectors.
     */
    private val _networkState = MutableStateFlow<PulsateNetworkState>(PulsateNetworkState.NONE)
    val networkState: StateFlow<PulsateNetworkState> = _networkState
    private fun onActive() {
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                checkConnection()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                checkConnection()
            }

            override fun onUnavailable() {
                super.onUnavailable()
                checkConnection()
            }
        }
        NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET)
        networkCallback?.let {
            // Tracks whichever network the system treats as default, so a switch between networks
            // arrives as onLost and onAvailable calls.
            cm.registerDefaultNetworkCallback(it)

        }

    }

    private fun onInactive() {
        try {
            networkCallback?.let {
                cm.unregisterNetworkCallback(it)
            }
            // Cleared so a repeated stop finds nothing to unregister.
            networkCallback = null
        } catch (e: Exception) {
            // Failures such as the IllegalArgumentException for an unregistered callback are
            // reported here instead of being thrown to the caller.
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        }

    }


    private fun checkConnection() {
        mScope.launch(mHandler) {
            // Each callback starts its own check, so a burst of callbacks runs several checks at
            // once and whichever finishes last decides the state.
            delay(5000)
            val hostAvailable = hostAvailable()
            // The blocking probe has already finished when this switch happens, so only the state
            // write runs on the main thread.
            withContext(Dispatchers.Main) {
                if (hostAvailable) {
                    _networkState.value = PulsateNetworkState.ENABLED()
                } else {
                    _networkState.value = PulsateNetworkState.DISABLED(R.string.pulsate_no_internet_error)
                }
            }
        }
    }

    /**
     * Connects to port 80 with a 2000 ms timeout, and use closes the socket on both paths. Any
     * IOException, including a timeout or an unresolved host, gives false, while other exceptions
     * reach the coroutine's handler.
     */
    private fun hostAvailable(): Boolean {
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress("www.google.com", 80), 2000)
                return true
            }
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Only start and stop change registration; OnDefault and any other event leave the callback as
     * it is.
     */
    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        if (event == PulsateAppEvent.OnAppStart) {
            onActive()
        } else if (event == PulsateAppEvent.OnAppStop) {
            onInactive()
        } else if (event == PulsateAppEvent.OnDefault) {

        }
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {

    }
}
