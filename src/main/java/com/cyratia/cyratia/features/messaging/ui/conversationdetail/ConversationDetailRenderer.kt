/*
 * Binds a conversation-detail dialog fragment's views to ConversationDetailViewState and turns
 * user actions into UiEvents. setUpWithRootView must run before the other methods, because
 * getEventsObservable and render read the lateinit view fields it fills. Events leave through one
 * merged stream: clicks on the toolbar edit item, plus whatever is pushed into relay. render and
 * the group-name dialog use relay to report refresh requests, the dialog opening and closing, and
 * new titles. back dismisses the fragment, first notifying the target fragment when the group name
 * has changed.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.font.FontEditText
import com.cyratia.cyratia.features.messaging.adapter.ConversationDetailAdapter
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.ui.conversation.EditGroupNameClickedEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.EditGroupNameDialogClosedEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.EditGroupNameDialogShownEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.RefreshConversationEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.SaveConversationTitleEvent
import com.cyratia.cyratia.features.messaging.ui.conversation.SetRefreshConversationEvent
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ConversationDetailRenderer @Inject constructor(
        private val router: Router,
        val conversationsRepository: ConversationsRepository
) : Renderer<ConversationDetailViewState>() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var dialogFragment: DialogFragment
    private lateinit var toolbar: Toolbar
    private lateinit var groupNameLabelTextView: TextView
    private lateinit var groupNameTextView: TextView
    private lateinit var fomoIconImageView: ImageView
    private lateinit var fomoMessageTextView: TextView
    private lateinit var toolbarMenuEditButton: MenuItem

    /**
     * The edit click carries the group name currently displayed, so it depends on render keeping
     * groupNameTextView in step with the state. Calling this before setUpWithRootView throws,
     * because toolbarMenuEditButton is still uninitialized.
     */
    override fun getEventsObservable(): Observable<UiEvent> {
        return Observable.merge(
            listOf(
                    toolbarMenuEditButton.clicks().map { EditGroupNameClickedEvent(groupNameTextView.text.toString()) },
                    relay
            ))
            .subscribeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
    }

    override fun setUpWithRootView(dialogFragment: DialogFragment, view: View) {
        super.setUpWithRootView(dialogFragment, view)
        this.dialogFragment = dialogFragment
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.inflateMenu(R.menu.menu_edit)
        toolbarMenuEditButton = toolbar.menu.findItem(R.id.action_edit)
        recyclerView = view.findViewById(R.id.recyclerView_conversation_detail_users)
        groupNameLabelTextView = view.findViewById(R.id.textView_group_name_label_conversation_detail)
        groupNameTextView = view.findViewById(R.id.textView_group_name_conversation_detail)
        fomoIconImageView = view.findViewById(R.id.imageView_fomo_alert_icon)
        fomoMessageTextView = view.findViewById(R.id.textView_fomo_alert)

        // This first listener dismisses without reporting a change; render replaces it once
        // groupNameChanged is true.
        toolbar.setNavigationOnClickListener { back(dialogFragment) }
        toolbar.setTitle(view.resources.getString(R.string.conversation_details_title))
        val manager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = manager
        recyclerView.adapter = ConversationDetailAdapter(router)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun render(state: ConversationDetailViewState) {
        if (state.groupNameChanged) {
            // From here both the toolbar's up action and the hardware back key report RESULT_OK to
            // the target fragment before dismissing.
            toolbar.setNavigationOnClickListener { back(dialogFragment, state.groupNameChanged) }
            this.dialogFragment.dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    back(this.dialogFragment, state.groupNameChanged)
                }
                // Returning true for every key marks it handled, so the dialog's default back
                // handling never runs.
                true
            }
        }

        // The alert views are only ever made visible here, never hidden again.
        if (state.isOneOrMoreUsersUsingOutOfDateApp() && (fomoIconImageView.visibility == View.GONE || fomoMessageTextView
            .visibility == View.GONE)
        ) {
            fomoIconImageView.visibility = View.VISIBLE
            fomoMessageTextView.visibility = View.VISIBLE
        }

        // The flag is cleared first so that the next state does not trigger another refresh. The
        // reload is then requested by conversation id, which throws if conversation is null. All
        // other rendering is skipped for this state.
        if (state.shouldRefreshConversation) {
            relay.accept(SetRefreshConversationEvent(false))
            relay.accept(RefreshConversationEvent(state.conversation!!.id))
        } else {
            if (state.hasGroupName) {
                // Visibility is written only when at least one of the two views is not already
                // visible.
                if (!(groupNameLabelTextView.visibility == View.VISIBLE && groupNameTextView.visibility == View.VISIBLE)) {
                    groupNameLabelTextView.visibility = View.VISIBLE
                    groupNameTextView.visibility = View.VISIBLE
                }
                val groupName = state.groupName
                if (groupName != null) {
                    groupNameTextView.setText(groupName.getText(groupNameTextView.context))
                }
            } else {
                groupNameLabelTextView.visibility = View.GONE
                groupNameTextView.visibility = View.GONE
                // The text is cleared as well, because the edit click reads it to build its event.
                groupNameTextView.text = null
            }

            val rowList = state.rowList
            // A null or empty list leaves the adapter's previous rows in place.
            if (rowList != null && rowList.isNotEmpty()) {
                (recyclerView.adapter as BaseAdapter).accept(state.rowList)
            }

            if (state.shouldShowNewGroupNameEditDialog && !state.isGroupNameEditDialogShowing) {
                createGroupNameEditNameDialog(state)
            }
        }
    }

    override fun renderError(message: String?) {
    }

    /**
     * groupNameChanged defaults to false, so plain dismissal sends nothing to the target fragment.
     * With a change, the target receives onActivityResult with RESULT_OK and no data, then
     * onResume, before this fragment is dismissed.
     */
    private fun back(dialogFragment: DialogFragment, groupNameChanged: Boolean = false) {
        if (dialogFragment.targetFragment != null && groupNameChanged) {
            dialogFragment.targetFragment!!.onActivityResult(dialogFragment.targetRequestCode, Activity.RESULT_OK, null)
            dialogFragment.targetFragment!!.onResume()
        }
        dialogFragment.dismiss()
    }

    private fun createGroupNameEditNameDialog(state: ConversationDetailViewState) {
        val context = fragment?.context
        // The showing flag is checked again here. EditGroupNameDialogShownEvent is sent before the
        // dialog is built, so the states that follow carry isGroupNameEditDialogShowing and do not
        // open a second dialog.
        if (context != null && !state.isGroupNameEditDialogShowing) {
            // Let relay know that edit dialog should not be recreated
            relay.accept(EditGroupNameDialogShownEvent())
            val dialogView: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_group_title, null)
            val text: FontEditText = dialogView.findViewById(R.id.validationTextInputLayout_dialog_group_title)
            val layout: TextInputLayout = dialogView.findViewById(R.id.textInputLayout_dialog_group_title)

            // The button handlers passed to the builder only dismiss. The positive button's
            // handler is replaced in the show listener, so saving happens there.
            val dialog: AlertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setPositiveButton(R.string.global_save) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton(R.string.global_cancel) { dialog, _ -> dialog.dismiss() }
                .create()

            dialog.setOnDismissListener {
                // Let relay know that dialog is closed
                relay.accept(EditGroupNameDialogClosedEvent())
            }

            // Cancelling an AlertDialog also dismisses it, so one close can emit the closed event
            // twice.
            dialog.setOnCancelListener {
                // Let relay know that dialog is closed
                relay.accept(EditGroupNameDialogClosedEvent())
            }

            dialog.setOnShowListener {
                val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

                // Restores previous state of dialog
                text.setText(state.titleDialogTitle ?: "")

                // Setting this listener after show replaces the builder's handler, so the dialog
                // stays open until dismiss is called below.
                button.setOnClickListener {
                    layout.isErrorEnabled = false

                    // The comparison runs before blank text is cleared. For example, with a prior
                    // title of "Team" and input "   ", unchangedTitle is false, the text becomes
                    // "" and a save event with "" is sent. With a null prior title and empty
                    // input, null is not equal to "", so an empty title is also sent.
                    val unchangedTitle = state.titleDialogTitle == text.getText()?.toString()

                    // Clear text if only composed of whitespace characters
                    if (text.text.isNullOrBlank()) {
                        text.setText("")
                    }

                    if (!unchangedTitle) {
                        relay.accept(
                                SaveConversationTitleEvent(
                                        state.conversation?.id!!,
                                        text.text!!.toString()
                                )
                        )
                    }
                    // The dismiss triggers the dismiss listener, which reports
                    // EditGroupNameDialogClosedEvent.
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }
}
