/*
 * Receives system memory and configuration callbacks, plus connectivity changes, for an image
 * loader that it holds only weakly. Memory trims go to the loader's memory cache, and connectivity
 * updates are stored in isOnline. Once the loader has been collected, the next callback shuts the
 * listener down. Connectivity is observed only when requested and when the network state
 * permission is granted; otherwise a no-op observer is used.
 */
package app.imageloading

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import app.util2.EmptyNetworkObserver
import compat.ContextHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import loader.ImageLoader
import network.ConnectivityNetworkObserver
import network.NetworkObserver

class MemoryPressureListener(
    imageLoader: ImageLoader,
    private val context: Context,
    observeNetworkConnectivity: Boolean
) : ComponentCallbacks2, NetworkObserver.Listener {

    private val imageLoaderRef = WeakReference(imageLoader)
    private val networkObserver: NetworkObserver
    @Volatile private var isOnline: Boolean
    /**
     * Makes shutdown do its work at most once, even when several callbacks find a cleared loader
     * at the same time.
     */
    private val isShutdown = AtomicBoolean(false)

    init {
        networkObserver = if (observeNetworkConnectivity) {
            val connectivityManager = ContextHelper.Services.getSystemService(context, ConnectivityManager::class.java)
            val hasPermission = connectivityManager != null &&
                    ContextHelper.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0

            if (hasPermission) {
                try {
                    // If creating the connectivity observer throws, a no-op observer is used and
                    // construction still succeeds.
                    ConnectivityNetworkObserver(connectivityManager!!, this)
                } catch (e: Exception) {
                    EmptyNetworkObserver()
                }
            } else {
                EmptyNetworkObserver()
            }
        } else {
            EmptyNetworkObserver()
        }

        this.isOnline = networkObserver.checkOnline()
    }

    override fun onConnectivityChanged(online: Boolean) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            isOnline = online
        } else {
            shutdown()
        }
    }

    fun shutdown() {
        if (isShutdown.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        if (imageLoaderRef.get() == null) {
            shutdown()
        }
    }

    override fun onLowMemory() {
        // Low memory is treated as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            imageLoader.memoryCache?.value?.trimMemory(level)
        } else {
            shutdown()
        }
    }
}
