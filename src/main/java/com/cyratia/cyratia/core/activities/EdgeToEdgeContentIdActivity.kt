package com.cyratia.cyratia.core.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * Edge-to-edge activity built from a content layout ([contentLayoutResId]); the root view of that
 * layout is the one that receives the window insets.
 */
abstract class EdgeToEdgeContentIdActivity : BaseEdgeToEdgeActivity() {

    /** The layout this activity shows as its content. */
    abstract val contentLayoutResId: Int

    /** Shows [contentLayoutResId]; a subclass that sets its own content afterwards replaces it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentLayoutResId)
    }

    override val insetRootView: View?
        get() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
}
