/*
 * Helpers for notification text, sound URIs and the settings screen. getSpannedForPush picks a
 * formatter by message type. The TSL formatters bold the text before the first ':' through
 * getSpannedString, which skips any span the platform rejects so the text still shows unstyled.
 */
package com.cyratia.core.notifications

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan

import com.cyratia.core.models.PushMessage

fun getIntentToSystemNotificationSettings(context: Context): Intent {
    val intent = Intent()

    // Below API 26 the settings action and extras are passed as plain strings, with the app's uid
    // alongside its package name.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        else -> {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
    }

    return intent
}

fun getSoundUri(context: Context, rawResourceId: Int): Uri {
    return Uri.parse("android.resource://" + context.packageName + "/" + rawResourceId)
}

fun getActionMessageForPush(message: PushMessage): CharSequence {
    return if (message.isTSL()) "View" else "Go"
}

fun getSpannedForPush(pushMessage: PushMessage): CharSequence {
    // A null message body gives empty text; non-TSL bodies are used as they are.
    return pushMessage.message?.let {
        when {
            pushMessage.isTSL() -> when {
                pushMessage.isTSLChat() -> getSpannedForTSLMessage(it)
                else -> getSpannedForTSLScoreboard(it)
            }
            else -> SpannedString(it)
        }
    } ?: ""
}

/**
 * Example: "Ann: hi" bolds "Ann", since the end index excludes the colon; with no ':' indexOf
 * gives -1, setSpan throws, and the text stays plain.
 */
private fun getSpannedForTSLMessage(message: String) : SpannableString {
    // Bold up to the first ':'
    return getSpannedString(message, listOf(
        MessageSpan(
            0,
            message.indexOf(":"),
            StyleSpan(Typeface.BOLD),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    ))
}

private fun getSpannedForTSLScoreboard(message: String): SpannableString {
    return try {
        // Example: "Score", then ':' and a newline, then "A 3", a newline and "B 2" becomes
        // "Score: A 3 | B 2" with "Score" bold. If no ':' is followed by a newline, it[1] is out
        // of range and the catch returns the body unstyled.
        message.split(":\n").let {
            // Text after the first ':\n' is put on one line, separated by ' | '
            "${it[0]}: ${it[1].replace("\n", " | ")}".run {
                getSpannedString(this, listOf(
                    MessageSpan(
                        0,
                        this.indexOf(":"),
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                ))
            }
        }
    } catch (ex: Exception) {
        SpannableString(message)
    }
}

private fun getSpannedString(originalString: String, messageSpans: List<MessageSpan>): SpannableString {
    val spannableString = SpannableString(originalString)
    messageSpans.forEach {
        try {
            spannableString.setSpan(it.span, it.startIndex, it.endIndex, it.flags)
        } catch (e: Exception) {
            // Ignoring setSpan failure
        }
    }
    return spannableString
}
