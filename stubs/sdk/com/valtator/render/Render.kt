// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): the rendering side (nothing is ever rendered).
package com.valtator.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valtator.NimbusAd
import com.valtator.NimbusError

public enum class AdEvent { LOADED, IMPRESSION, CLICKED, PAUSED, RESUMED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETED, DESTROYED }

public enum class AdState { LOADING, READY, RESUMED, PAUSED, DESTROYED }

public abstract class AdController {
    public interface Listener : NimbusError.Listener {
        public fun onAdEvent(adEvent: AdEvent)
    }

    @JvmField
    public val listeners: MutableSet<Listener> = LinkedHashSet()

    public var state: AdState = AdState.LOADING
        protected set

    public abstract val view: View?
    public open var volume: Int = 0
    public open val duration: Float get() = 0f

    public abstract fun start()
    public abstract fun stop()
    public abstract fun destroy()

    protected fun dispatchAdEvent(adEvent: AdEvent) {
        state = when (adEvent) {
            AdEvent.LOADED -> AdState.READY
            AdEvent.RESUMED, AdEvent.IMPRESSION -> AdState.RESUMED
            AdEvent.PAUSED -> AdState.PAUSED
            AdEvent.DESTROYED -> AdState.DESTROYED
            else -> state
        }
        listeners.toList().forEach { it.onAdEvent(adEvent) }
    }

    protected fun dispatchError(error: NimbusError) {
        listeners.toList().forEach { it.onError(error) }
    }
}

public interface Renderer {
    public fun interface Listener {
        public fun onAdRendered(controller: AdController)
    }

    public interface Blocking {
        public fun render(ad: NimbusAd, context: Context): AdController?
    }

    public fun <T> render(ad: NimbusAd, container: ViewGroup, listener: T) where T : Listener, T : NimbusError.Listener

    public companion object {
        @JvmField
        public val INLINE: MutableMap<String, Renderer> = HashMap()

        @JvmField
        public val BLOCKING: MutableMap<String, Blocking> = HashMap()

        /** Hands the ad to the renderer installed for its network or type, else reports an error. */
        @JvmStatic
        public fun <T> loadAd(ad: NimbusAd, container: ViewGroup, listener: T) where T : Listener, T : NimbusError.Listener {
            val renderer = INLINE[ad.network()] ?: INLINE[ad.type()]
            if (renderer == null) {
                listener.onError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "No renderer installed for ${ad.type()}", null))
            } else {
                renderer.render(ad, container, listener)
            }
        }
    }
}

public open class NimbusAdView(context: Context) : FrameLayout(context) {
    public var adController: AdController? = null
    public var refreshingController: AdController? = null
    private var onTestDemand: ((NimbusAd) -> Unit)? = null

    /** Keeps the callback that reloads the view with test demand (there is no test-demand UI here). */
    public fun setupTestDemandButton(onNewAd: (NimbusAd) -> Unit) {
        onTestDemand = onNewAd
    }
}
