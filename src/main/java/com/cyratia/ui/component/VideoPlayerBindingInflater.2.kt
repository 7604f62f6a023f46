package com.cyratia.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyratia.ui.databinding.VideoPlayerBinding

/**
 * Has the inflate(inflater, parent, attachToParent) shape that AndroidViewBinding expects as its
 * factory.
 */
private object VideoPlayerBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, VideoPlayerBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        boolean: Boolean
    ): VideoPlayerBinding {
        return VideoPlayerBinding.inflate(layoutInflater, viewGroup, boolean)
    }
}
