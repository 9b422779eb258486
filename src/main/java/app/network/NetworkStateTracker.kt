/*
 * Tracks network connectivity through a broadcast-based tracker. The current state and each change
 * are read through NetworkStateReader from the connectivity manager. Changes are published with
 * setState when a connectivity-change broadcast arrives.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.logging.Logger
import app.tasks.TrackerListener

internal class NetworkStateTracker(context: Context, listener: TrackerListener?) :
    BroadcastStateTracker(context, listener) {
    /**
     * "connectivity" is the system service name for ConnectivityManager.
     */
    val connectivityManager =
        appContext.getSystemService("connectivity") as ConnectivityManager

    public override fun readState(): Any {
        return NetworkStateReader.readNetworkState(connectivityManager)
    }

    override val intentFilter: IntentFilter
        get() = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    public override fun onReceive(intent: Intent) {
        // Only the connectivity-change action updates the state, and it re-reads the state rather
        // than trusting the intent's extras.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
            Logger.get()
                .debug(NetworkStateReader.TAG, "Network broadcast received")
            setState(NetworkStateReader.readNetworkState(connectivityManager))
        }
    }
}
