/*
 * Wraps another AdController so a test-demand button can swap in freshly loaded ads while callers
 * keep this one controller. Playback calls and properties pass through to the current base, its
 * events are relayed, and rendering a new ad re-points the base.
 */
package com.valtator.render.internal

import android.view.View
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.render.AdController
import com.valtator.render.AdEvent
import com.valtator.render.AdState
import com.valtator.render.NimbusAdView
import com.valtator.render.Renderer

internal class TestDemandAdController(private val nimbusAdView: NimbusAdView?) :
    AdController(),
    AdController.Listener,
    Renderer.Listener {
    /**
     * Moves this wrapper's listener registration from the old base to the new one, so a replaced
     * controller stops feeding events here.
     */
    var baseController: AdController? = null
        set(value) {
            field?.listeners?.remove(this)
            field = value
            field?.listeners?.add(this)
        }

    override val view: View? get() = baseController?.view

    override var volume: Int
        get() = baseController?.volume ?: 0
        set(value) {
            baseController?.volume = value
        }

    override val duration: Float get() = baseController?.duration ?: 0f

    override fun start() {
        baseController?.start()
    }

    override fun stop() {
        baseController?.stop()
    }

    override fun destroy() {
        if (state != AdState.DESTROYED) {
            dispatchAdEvent(AdEvent.DESTROYED)
            listeners.clear()
            baseController?.destroy()
        }
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent) {
            // The base's DESTROYED is swallowed because swapping ads destroys the old base; only
            // this wrapper's own destroy() reports it.
            AdEvent.DESTROYED -> return
            else -> dispatchAdEvent(adEvent)
        }
    }

    override fun onError(error: NimbusError) {
        dispatchError(error)
    }

    fun setupTestDemandButton(controller: AdController) {
        baseController = controller

        if (nimbusAdView != null) {
            nimbusAdView.setupTestDemandButton { newAd: NimbusAd ->
                nimbusAdView.refreshingController = this
                nimbusAdView.removeAllViews()
                baseController?.destroy()
                // Passing this as listener makes onAdRendered rebind the base to the newly loaded
                // ad.
                Renderer.loadAd(newAd, nimbusAdView, this)
            }
        }
    }

    override fun onAdRendered(controller: AdController) {
        // A returned wrapper is unwrapped to its base so wrappers never nest.
        baseController = (controller as? TestDemandAdController)?.baseController ?: controller
    }
}
