/*
 * Collects stateless helpers for the conversation screen: view alignment through ConstraintLayout
 * bias, relative timestamp text, dp margins, emoji-only checks, clipboard copying, a round send
 * icon, several alert dialogs and map casting. The functions share no state; each reads its inputs
 * and either returns a value or changes the views and dialogs it is given. Dialogs report the
 * user's choice only through the callbacks passed in, so callers decide what saving, deleting or
 * updating means.
 */
package com.cyratia.cyratia.features.messaging.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.utils.FontUtil
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.font.FontEditText
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationAppVersionState
import com.vdurmont.emoji.EmojiManager
import com.vdurmont.emoji.EmojiParser
import java.util.Date

//  region Alignment
/**
 * Align the constraint layout params' horizontal bias to start for all Views that have them.
 *
 * @see alignConstraintLayoutParamsToStart
 */
fun List<View>.alignConstraintLayoutParamsToStart(shouldAlignToStart: Boolean) = forEach {
    it.alignConstraintLayoutParamsToStart(shouldAlignToStart)
}

/**
 * Align the View's [ConstraintLayout.LayoutParams]' horizontal bias to start.
 */
fun View.alignConstraintLayoutParamsToStart(shouldAlignToStart: Boolean) {
    val params: ViewGroup.LayoutParams? = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.alignConstraintLayoutParamsToStart(shouldAlignToStart)
    }
}

/**
 * Align the [ConstraintLayout.LayoutParams]' horizontal bias to start.
 */
fun ConstraintLayout.LayoutParams.alignConstraintLayoutParamsToStart(shouldAlignToStart: Boolean) {
    // A bias of 0 pins the view against its start constraint and 1 against its end; only the field
    // is set and no layout request is made here.
    horizontalBias = if (shouldAlignToStart) {
        // Align to start.
        0.0F
    } else {
        // Align to end.
        1.0F
    }
}
// endregion

// region DateTime
fun getTimestampDisplayString(rowTimestamp: Timestamp) =
    DateUtils.getRelativeTimeSpanString(
        rowTimestamp.millis, Date().time, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
    ).let {
        // With minute resolution and the abbreviated format, anything under a minute comes out as
        // one of these two strings and becomes Just now; otherwise the trailing ago is stripped,
        // so five minutes back gives 5 min. ago and then 5 min, while a future time such as In 5
        // min. stays as it is.
        if (it == "In 0 min." || it == "0 min. ago") {
            "Just now"
        } else {
            it
        }
    }.toString().replace(". ago", "").replace(" ago", "")
// endregion

// region RecyclerView
fun RecyclerView.LayoutParams.setTopAndBotMargins(topDp: Int, botDp: Int) {
    // Both arguments are dp and go through Utils.dpToPx, so the stored margins are pixels.
    topMargin = Utils.dpToPx(topDp)
    bottomMargin = Utils.dpToPx(botDp)
}
// endregion

// region Clipboard
fun isBodyStringOnlyEmojisAndLessThanOrEqualTo(
    bodyString: String,
    maxEmojiCount: Int = 3,
) =
    EmojiManager.isOnlyEmojis(bodyString) && EmojiParser.extractEmojis(bodyString).size <= maxEmojiCount

/**
 * Attempts to copy the [text] to the user's clipboard.
 * If the copy fails for any reason, nothing happens.
 * If successful, notifies [viewToNotify].
 *
 * @param label of the ClipDataItem. For convenience, this includes a defauted value.
 */
fun copyMessageToClipboardAndNotifyView(
    context: Context,
    viewToNotify: View,
    text: String,
    label: String = "Copied from CyraTia",
) {
    // A missing service, or one that is not a ClipboardManager, ends the call silently;
    // runCatching swallows any exception, and since the notice follows setPrimaryClip it only
    // appears when that call did not throw.
    context.getSystemService(Context.CLIPBOARD_SERVICE)?.let { it as? ClipboardManager }?.also { clipboard ->
        runCatching {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            Notify.info(viewToNotify, R.string.copied_to_clipboard)
        }
    }
}
// endregion

// region UI
fun getSendImageDrawable(context: Context): TextDrawable = TextDrawable.builder()
    .beginConfig()
    .useFont(FontUtil.getCustomTypeface(context, "Material-Design-Iconic-Font.ttf"))
    .endConfig()
    .buildRound(
        "\uf194",
        ContextCompat.getColor(context, R.color.blue_500)
    )

// endregion

fun displayUpgradeDialog(
    context: Context,
    invalidAppVersion: ConversationAppVersionState.InvalidAppVersion,
    onPositiveClickedForLink: (String) -> Unit
) {
    // The dialog is cancelable and cancelling it calls nothing; only the update button passes the
    // version state's link to the caller, after dismissing.
    AlertDialog.Builder(context).setCancelable(true).setTitle(invalidAppVersion.title)
        .setMessage(invalidAppVersion.message)
        .setPositiveButton(R.string.global_update) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            onPositiveClickedForLink(invalidAppVersion.link)
        }.setNegativeButton(R.string.global_cancel) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }.show()
}

fun displayDeleteMessageDialog(context: Context, onPositiveClicked: () -> Unit) {
    // Uses the platform AlertDialog builder with an AppCompat alert theme; the negative button has
    // a null listener, so pressing it just closes the dialog.
    android.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        .setTitle(R.string.conversation_delete_message_title)
        .setMessage(R.string.conversation_delete_message_body)
        .setPositiveButton(R.string.conversation_delete_message_positive_button_text) { _, _ ->
            onPositiveClicked()
        }.setNegativeButton(
            R.string.conversation_delete_message_negative_button_text, null
        ).show()
}

fun displayUnMuteConversationDialog(context: Context, onPositiveClicked: () -> Unit) {
    AlertDialog.Builder(context).setCancelable(true)
        .setTitle(R.string.conversation_unmute_dialog_title)
        .setMessage(R.string.conversation_unmute_dialog_message)
        .setPositiveButton(R.string.global_yes) { dialog: DialogInterface, _ ->
            onPositiveClicked()
            dialog.dismiss()
        }.setNegativeButton(R.string.global_no) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }.show()
}

fun displayNotificationsDisabledDialog(context: Context, onPositiveClicked: () -> Unit) {
    AlertDialog.Builder(context).setCancelable(true)
        .setTitle(R.string.conversation_disabled_dialog_title)
        .setMessage(R.string.conversation_disabled_dialog_message)
        .setPositiveButton(R.string.conversation_disabled_dialog_enable_button) { dialog: DialogInterface, _ ->
            onPositiveClicked()
            dialog.dismiss()
        }.setNegativeButton(R.string.global_no) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }.show()
}

fun displayEditTitleDialog(
    context: Context, currentTitle: String, onNewTitle: (String) -> Unit, onDismiss: () -> Unit
) {
    // Inflated with no parent because the dialog supplies the container; the two casts throw if
    // the layout's views are of other types.
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_group_title, null)
    val titleTextField = view.findViewById<View>(R.id.validationTextInputLayout_dialog_group_title) as FontEditText
    val titleTextInputLayout = view.findViewById<View>(R.id.textInputLayout_dialog_group_title) as TextInputLayout

    val alertDialog = AlertDialog.Builder(context).setView(view)
        .setPositiveButton(R.string.global_save) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }.setNegativeButton(R.string.global_cancel) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }.create()

    // Buttons only exist once the dialog is shown, so the field is filled and the save button
    // rewired here; each show resets the text to currentTitle.
    alertDialog.setOnShowListener {
        val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        titleTextField.setText(currentTitle)

        button.setOnClickListener {
            // Dismiss error.
            titleTextInputLayout.isErrorEnabled = false

            // Whitespace-only input is cleared, so a blank title reaches onNewTitle as an empty
            // string unless currentTitle is itself empty.
            if (titleTextField.text.isNullOrBlank()) {
                titleTextField.setText("")
            }

            // Notify caller.
            titleTextField.text?.toString()?.let {
                // An unchanged title triggers no callback, but the dialog still closes.
                if (it != currentTitle) {
                    onNewTitle(it)
                }
            }

            // Close the dialog.
            alertDialog.dismiss()
        }
    }

    // Runs on every dismissal, whether from save, cancel or back.
    alertDialog.setOnDismissListener { onDismiss() }
    alertDialog.show()
}

/**
 * Builds a fresh map keeping only entries whose key is a K and value is a V, which is why both
 * types are reified; a receiver that is not a Map yields an empty map, and a map of a to 1 and 2
 * to b read as String to Int gives just a to 1.
 */
inline fun <reified K, reified V> Any.checkedMapCast(): Map<K, V> {
    val content: MutableMap<K, V> = mutableMapOf()
    (this as? Map<*, *>)?.forEach { entry ->
        entry.key.let { key ->
            entry.value.let { value ->
                if (key is K && value is V) {
                    content[key] = value
                }
            }
        }
    }
    return content
}

/**
 * Scans the entries for the first key equal to key and casts its value; a missing key and a value
 * of another type both give null.
 */
inline fun <reified V> Map<*, *>.getCheckedValue(key: String): V? {
    return this.toList().filter { it.first == key }.map { it.second }.firstOrNull() as? V
}
