/*
 * Supplies notification helpers: an intent that opens this app's system notification settings, a
 * raw-resource sound URI, and the action label and styled body text for a push message. The body
 * text depends on the isTSL and isTSLChat flags. Chat messages bold the text before the first
 * colon. Scoreboard messages are put on one line and bolded the same way. Other messages pass
 * through unstyled. Span or parsing failures are caught, so odd input falls back to plain text.
 */
package com.cyratia.cyratia.core.notifications

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.RawRes
import com.cyratia.cyratia.core.models.PushMessage

fun getIntentToSystemNotificationSettings(context: Context): Intent {
    return Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }
}

fun getSoundUri(context: Context, @RawRes rawRes: Int): Uri =
    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + rawRes)

fun getActionMessageForPush(
    message: PushMessage
): CharSequence = if (message.isTSL) "View" else "Go"

fun getSpannedForPush(
    pushMessage: PushMessage
): CharSequence {
    // A push with no message text gives an empty result rather than null.
    val message = pushMessage.message ?: return ""
    return when {
        pushMessage.isTSL -> if (pushMessage.isTSLChat) getSpannedForTSLMessage(message) else getSpannedForTSLScoreboard(message)
        else -> SpannedString(message)
    }
}

// Bolds the text up to the first ":".
private fun getSpannedForTSLMessage(message: String) = getSpannedString(
    origMessage = message,
    messageSpans = listOf(
        MessageSpan(
            startIndex = 0,
            endIndex = message.indexOf(":"),
            span = StyleSpan(Typeface.BOLD),
            flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    )
)

private fun getSpannedForTSLScoreboard(message: String): SpannableString {
    try {
        // Destructuring reads only the first two parts. If there is no ":\n" separator, reading
        // the second part throws and the catch returns the message unchanged. Extra parts after
        // the second are dropped. Example: "A vs B:\n3\n2" becomes "A vs B: 3 | 2", with 0..6
        // bolded.
        val (players, score) = message.split(":\n")

        // Puts the score lines on one line, separated by " | "
        val newMessage = "$players: ${score.replace("\n", " | ")}"

        return getSpannedString(
            origMessage = newMessage,
            messageSpans = listOf(
                MessageSpan(
                    startIndex = 0,
                    endIndex = newMessage.indexOf(":"),
                    span = StyleSpan(Typeface.BOLD),
                    flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            )
        )
    } catch (e: Exception) {

    }

    return SpannableString(message)
}

/**
 * Builds a SpannableString from the text and applies each listed span to it.
 */
private fun getSpannedString(
    origMessage: String,
    messageSpans: List<MessageSpan>
) = SpannableString(origMessage).apply {
    messageSpans.forEach {
        try {
            // Each span is set on its own. If a range is invalid, for example endIndex -1 when the
            // text has no colon, setSpan throws, that span is skipped, and the text stays plain.
            setSpan(it.span, it.startIndex, it.endIndex, it.flags)
        } catch (e: Exception) {
        }
    }
}
