package com.cyratia.core.utils

import android.content.Intent
import android.net.Uri

import java.net.URLDecoder

class WebViewUtils {

    companion object {
        private const val PREFIX_MAIL_TO = "mailto:"
        private const val PARAMETER_NAME_CC = "cc="
        private const val PARAMETER_NAME_BCC = "bcc="
        private const val PARAMETER_NAME_SUBJECT = "subject="
        private const val PARAMETER_NAME_BODY = "body="
        private const val VALUE_SEMICOLON = ";"
        private const val VALUE_AMPERSAND = "&"
        private const val VALUE_UTF_8 = "utf-8"

        private val SPLIT_TO_REGEX = Regex("[:?]")
        private val CC_REGEX = Regex("[?&]$PARAMETER_NAME_CC")

        /**
         * Gets the intent with the email details.
         *
         * @param url Email url to process.
         *
         * @return Intent, or null when the url is not a mailto url or has no recipient.
         */
        fun getMailToIntent(url: String?): Intent? {
            // Returns null unless the url starts with the lowercase "mailto:" prefix. The check is
            // case-sensitive, so "MAILTO:" is rejected.
            if (url.isNullOrEmpty() || !url.startsWith(PREFIX_MAIL_TO)) return null
            Intent(Intent.ACTION_SENDTO).apply {
                // The data is only the bare scheme, so ACTION_SENDTO matches mail apps.
                // Recipients, subject and body travel as extras.
                data = Uri.parse(PREFIX_MAIL_TO)
                // Separating the url by mail-to and other parameters
                val action = url.split(SPLIT_TO_REGEX)
                // There will always be an action in the action[1]
                if (action[1].isNotEmpty()) {
                    // Get the emails address and then split by the semicolon.
                    // This is done because there can be multiple email separated by ";"
                    // Example:
                    // mailto:test@example.com;test2@example.com
                    // OR
                    // mailto:test@example.com
                    val addresses = action[1].split(VALUE_SEMICOLON)
                    // Now putting the "to email" on the intent action
                    putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())

                    // resolving CC
                    // NOTE: each parameter is looked up in the whole url rather than in the "action" object,
                    // taking the value up to the next "&"
                    // Example would be:
                    // "mailto:test@example.com?cc=test3@example.com&bcc=test4@example.com&body=TestBodyText"
                    if (url.contains(CC_REGEX)) {
                        val cc = url.split(CC_REGEX)
                        if (cc[1].isNotEmpty()) {
                            val ccVal = cc[1].split(VALUE_AMPERSAND)
                            putExtra(
                                Intent.EXTRA_CC,
                                ccVal[0].split(VALUE_SEMICOLON).toTypedArray()
                            )
                        }
                    }
                    // resolving BCC
                    if (url.contains(PARAMETER_NAME_BCC)) {
                        val bcc = url.split(PARAMETER_NAME_BCC)
                        if (bcc[1].isNotEmpty()) {
                            val bccVal = bcc[1].split(VALUE_AMPERSAND)
                            putExtra(
                                Intent.EXTRA_BCC,
                                bccVal[0].split(VALUE_SEMICOLON).toTypedArray()
                            )
                        }
                    }
                    // resolving Email Subject
                    if (url.contains(PARAMETER_NAME_SUBJECT)) {
                        val subject = url.split(PARAMETER_NAME_SUBJECT)
                        if (subject[1].isNotEmpty()) {
                            val subjectVal = subject[1].split(VALUE_AMPERSAND)[0]
                            // URLDecoder throws on a malformed "%" escape. The failure is
                            // swallowed, so the subject extra is left out but the intent is still
                            // returned. Decoding also turns "+" into a space.
                            runCatching {
                                val finalSubject = URLDecoder.decode(subjectVal, VALUE_UTF_8)
                                putExtra(Intent.EXTRA_SUBJECT, finalSubject)
                            }
                        }
                    }
                    // resolving Email Body
                    if (url.contains(PARAMETER_NAME_BODY)) {
                        val body = url.split(PARAMETER_NAME_BODY)
                        if (body[1].isNotEmpty()) {
                            val bodyVal = body[1].split(VALUE_AMPERSAND)[0]
                            // As with the subject, a body that fails to decode is dropped instead
                            // of failing the whole intent.
                            runCatching {
                                val finalBody = URLDecoder.decode(bodyVal, VALUE_UTF_8)
                                putExtra(Intent.EXTRA_TEXT, finalBody)
                            }
                        }
                    }
                    // The intent is returned only when at least one "to" address was found.
                    return this
                }
            }
            // Reached for urls with no address before "?" or the end, e.g. "mailto:" or
            // "mailto:?subject=x", because action[1] is then empty.
            return null
        }
    }
}
