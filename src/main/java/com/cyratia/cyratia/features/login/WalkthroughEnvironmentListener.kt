/*
 * Maps the checked radio button to an environment and writes it to the fragment's view model.
 * Because viewModel is lateinit, a change before the fragment's onCreate would throw.
 */
package com.cyratia.cyratia.features.login

import android.widget.RadioGroup

import com.cyratia.api.Environment
import com.cyratia.cyratia.R

internal class WalkthroughEnvironmentListener(private val fragment: WalkthroughFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id, including -1 for a cleared group, leaves the selection unchanged.
        when (checkedId) {
            R.id.radio_staging -> fragment.viewModel.selectedEnvironment =
                    Environment.Staging
            R.id.radio_prod -> fragment.viewModel.selectedEnvironment =
                    Environment.Production
            R.id.radio_soar_staging -> fragment.viewModel.selectedEnvironment =
                    Environment.SoarStaging
        }
    }
}
