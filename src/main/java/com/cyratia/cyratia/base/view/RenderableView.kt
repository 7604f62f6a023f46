/*
 * Contract for a view that draws a ViewState of type T and hears visibility changes.
 */
package com.cyratia.cyratia.base.view

import android.view.View

import com.cyratia.cyratia.core.models.ViewState

interface RenderableView<in T : ViewState> {

    fun getView(): View
    fun render(state: T)
    fun onVisibilityChanged(isVisible: Boolean)

}
