/*
 * Dialog fragment that inflates the trial conversion layout and hands view binding and drawing to
 * the injected renderer through BaseDialogFragment. It gets its view model from the injected
 * factory and uses the dialog alert theme. viewModel is lateinit and is only assigned in onCreate,
 * so nothing may read it before then.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.cyratia.cyratia.core.fragments.BaseDialogFragment
import com.cyratia.cyratia.R

import javax.inject.Inject

class TrialConversionFragment @Inject constructor(
    private val factory: ViewModelProvider.Factory,
    override val renderer: TrialConversionRenderer
) : BaseDialogFragment<TrialConversionViewState>() {

    override lateinit var viewModel: TrialConversionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trial_conversion, container, false)
    }

    fun show(fragmentManager: FragmentManager) {
        // Shows the dialog only when no fragment with this tag is already registered, so repeated
        // calls cannot stack a second copy.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Alert)
        viewModel = ViewModelProvider(this, factory).get(TrialConversionViewModel::class.java)
    }

    companion object {
        const val TAG = "TrialConversionFragment"
    }
}
