/*
 * Shows conversation details in a dialog fragment built through Hilt, pairing an injected renderer
 * with a view model from viewModels(). It applies the MaterialDialogSheet style at creation,
 * inflates a fixed layout and stretches the dialog window to full screen once started.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.core.fragments.BaseDialogFragment

@AndroidEntryPoint(BaseDialogFragment::class)
class ConversationDetailDialogFragment @Inject constructor() : Hilt_ConversationDetailDialogFragment<ConversationDetailViewState>() {
    @Inject override lateinit var renderer: ConversationDetailRenderer
    override val viewModel: ConversationDetailViewModel by viewModels()
    val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MaterialDialogSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_conversation_detail, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is only available once the dialog exists, so its size is set in
        // onStart; if the dialog or window is null, nothing is resized.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
