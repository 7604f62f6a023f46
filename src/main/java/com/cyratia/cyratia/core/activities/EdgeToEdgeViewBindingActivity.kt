/*
 * Inflates the subclass's view binding in onCreate and uses its root as both content and inset
 * root.
 */
package com.cyratia.cyratia.core.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

abstract class EdgeToEdgeViewBindingActivity<VB : ViewBinding> : BaseEdgeToEdgeActivity() {

    protected lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setContentView, because the overridden setContentView
        // reads insetRootView, which reads binding.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    override val insetRootView: View get() = binding.root
}
