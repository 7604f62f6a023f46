/*
 * Hosts the developer options screen by inflating its binding, wiring the toolbar's navigation
 * button to back navigation, and placing an injected fragment in the container. The companion
 * factory builds the intent that launches it.
 */
package com.cyratia.cyratia.features.about.devoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.cyratia.cyratia.R
import com.cyratia.cyratia.databinding.ActivityDeveloperOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.core.activities.EdgeToEdgeViewBindingActivity

/**
 * The Hilt base class takes the binding type, so the inherited binding property is typed for this
 * layout.
 */
@AndroidEntryPoint(EdgeToEdgeViewBindingActivity::class)
class DeveloperOptionsViewBindingActivity : Hilt_DeveloperOptionsViewBindingActivity<ActivityDeveloperOptionsBinding>() {

    @Inject
    lateinit var fragment: DeveloperOptionsFragment

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityDeveloperOptionsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Replace swaps out a fragment restored after recreation instead of stacking the injected
        // one beside it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    companion object {
        fun newIntent(context: Context) =
            Intent(context, DeveloperOptionsViewBindingActivity::class.java)
    }
}
