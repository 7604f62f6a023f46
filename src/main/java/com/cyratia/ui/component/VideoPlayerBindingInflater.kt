package com.cyratia.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyratia.ui.databinding.VideoPlayerBinding

/**
 * Factory for VideoPlayerBinding used with AndroidViewBinding.
 * Creates the binding view.
 *
 * Singleton object since it carries no state.
 */
internal object VideoPlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> VideoPlayerBinding {
    /**
     * Matches the ViewBinding inflate signature, so it can be passed where AndroidViewBinding
     * expects a factory.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoPlayerBinding =
        VideoPlayerBinding.inflate(inflater, parent, attachToParent)
}
