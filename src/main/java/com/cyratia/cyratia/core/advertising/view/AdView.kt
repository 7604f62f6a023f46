package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.allViews
import com.valtator.render.AdController
import com.valtator.render.R as NimbusR
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.cyratia.R
import kotlinx.coroutines.Job

class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    var refreshJob: Job? = null
    var onError: (Throwable) -> Unit = {}

    init {
        layoutParams = generateDefaultLayoutParams()
        setBackgroundResource(R.color.light_grey)
    }

    fun destroy() {
        refreshJob?.cancel()
        refreshJob = null
        removeAllAds()
    }

    fun removeAllAds() {
        // allViews includes nested descendants, so ads inside wrappers are destroyed too. This has
        // to run before removeAllViews, which detaches them from the tree.
        allViews.filterIsInstance<AdManagerAdView>().forEach {
            // A Nimbus controller kept in the view's tag is destroyed along with the view that
            // holds it.
            it.destroy()
            (it.getTag(NimbusR.id.controller) as? AdController)?.destroy()
        }

        allViews.filterIsInstance<NativeAdView>().forEach {
            it.destroy()
        }

        removeAllViews()
    }

    /**
     * Init applies these params to this view too, so ads sit centred at their own size.
     */
    override fun generateDefaultLayoutParams() = LayoutParams(
        /* width = */ LayoutParams.WRAP_CONTENT,
        /* height = */ LayoutParams.WRAP_CONTENT,
        /* gravity = */ Gravity.CENTER,
    )
}
