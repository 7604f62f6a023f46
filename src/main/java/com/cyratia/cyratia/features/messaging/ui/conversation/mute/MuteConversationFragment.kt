/*
 * Shows a conversation's mute choices as a list in a dialog styled with MaterialDialogSheet and
 * hands the picked choice back to the fragment that opened it. The view model's option list fills
 * the adapter. A tap goes from the adapter to this fragment to the view model. When the view model
 * posts a screen result, that result goes to the target fragment and the dialog closes. The
 * toolbar close icon closes it without sending anything.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentMuteConversationBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.DialogFragment
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class MuteConversationFragment @Inject constructor() : Hilt_MuteConversationFragment(), MuteConversationOptionsAdapter.Listener {

    private val viewModel: MuteConversationViewModel by viewModels()
    private var binding: FragmentMuteConversationBinding by autoCleared()
    private val muteOptionsAdapter = MuteConversationOptionsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().configureSystemBars(false, false)
        setStyle(STYLE_NORMAL, R.style.MaterialDialogSheet)
        // Runs in onCreate, before onViewCreated attaches the observers; missing arguments become
        // false and a null conversation id.
        viewModel.setArgs(targetRequestCode, arguments?.getBoolean("is_team_chat") ?: false, arguments?.getString("conversation_id"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMuteConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.muteConversationToolbar.setNavigationOnClickListener { onToolbarCloseIconClicked() }

        binding.muteConversationOptionsRv.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = muteOptionsAdapter
        }

        // Null emissions are skipped, so the adapter keeps its last options.
        viewModel.muteOptionsLiveData.observe(viewLifecycleOwner) { it?.let(::onValidMuteOptions) }

        viewModel.muteScreenResultLiveData.observe(viewLifecycleOwner) { it?.let(::onScreenResultToFinish) }
    }

    override fun onMuteOptionSelected(muteOption: MuteOption) {
        viewModel.onMuteConversationSelected(muteOption)
    }

    private fun onValidMuteOptions(validMuteOptions: List<MuteOption>) {
        muteOptionsAdapter.replaceMuteOptions(validMuteOptions)
    }

    private fun onScreenResultToFinish(muteOptionScreenResult: MuteOptionScreenResult) {
        // The result is always reported as RESULT_OK under the request code the result carries,
        // and nothing is delivered when no target fragment is set.
        targetFragment?.onActivityResult(muteOptionScreenResult.requestCode, Activity.RESULT_OK, muteOptionScreenResult.getIntentWithData())
        dismissCurrentDialog()
    }

    private fun onToolbarCloseIconClicked() {
        dismissCurrentDialog()
    }

    private fun dismissCurrentDialog() {
        // Both closing paths call the target's onResume directly before dismissing.
        targetFragment?.onResume()
        dismiss()
    }
}
