/*
 * Vertical linear layout manager that switches off RecyclerView's predictive item animations.
 */
package com.cyratia.cyratia.base

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonPredictiveLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
