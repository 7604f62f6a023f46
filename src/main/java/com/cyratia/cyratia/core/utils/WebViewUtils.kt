/*
 * Turns a link URL into an Android intent for writing an email or a text message. getNativeIntent
 * tries the mailto parser first and falls back to the sms parser. Each parser returns null unless
 * the URL starts with its own prefix, so a URL with neither prefix yields null. The mailto parser
 * splits the URL by hand into recipients and the cc, bcc, subject and body query values, while the
 * sms parser keeps the whole URL as intent data and only lifts out the body.
 */
package com.cyratia.cyratia.core.utils

import android.content.Intent
import android.net.Uri
import java.net.URLDecoder

class WebViewUtils {
    companion object {
        private const val PREFIX_MAIL_TO = "mailto:"
        private const val PREFIX_SMS = "sms:"

        private const val PARAMETER_NAME_CC = "cc="
        private const val PARAMETER_NAME_BCC = "bcc="
        private const val PARAMETER_NAME_SUBJECT = "subject="
        private const val PARAMETER_NAME_BODY = "body="
        private const val VALUE_AMPERSAND = "&"
        private const val VALUE_SEMICOLON = ";"
        private const val VALUE_UTF_8 = "utf-8"

        private val SPLIT_TO_REGEX = Regex("[:?]")
        /**
         * The '?' or '&' before "cc=" keeps this from matching inside "bcc=".
         */
        private val CC_REGEX = Regex("[?&]$PARAMETER_NAME_CC")

        /**
         * Gets a mailto or sms Intent from the given String [url]
         * @param url url string read from webview
         * @return the intent, null if the intent doesnt exist
         */
        fun getNativeIntent(url: String?): Intent? {
            // A URL starting with "mailto:" cannot also start with "sms:", so at most one parser
            // builds an intent.
            var intent = getMailToIntent(url)
            if(intent == null)
                intent = getSMSIntent(url)

            return intent
        }


        private fun getMailToIntent(url: String?): Intent? {
            return if(url != null && url.startsWith(PREFIX_MAIL_TO)){
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    // Only the scheme is set as data; the addresses travel in the extras below.
                    data = Uri.parse(PREFIX_MAIL_TO)
                }

                //extract recipients
                val progress = url.split(SPLIT_TO_REGEX)
                // Index 1 always exists because the URL starts with "mailto:"; a bare "mailto:"
                // gives one empty recipient.
                val recipients = progress[1].split(VALUE_SEMICOLON)

                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())

                //extract cc
                if(url.contains(CC_REGEX)){
                    // Takes the text after the first "?cc=" or "&cc=". The value then runs up to
                    // the next '&'.
                    val ccRaw = url.split(CC_REGEX)[1]
                    if(ccRaw.isNotEmpty()){
                        val cc = ccRaw.split(VALUE_AMPERSAND)[0]
                        emailIntent.putExtra(Intent.EXTRA_CC, cc.split(VALUE_SEMICOLON).toTypedArray())
                    }
                }

                //extract bcc
                if(url.contains(PARAMETER_NAME_BCC)){
                    // A plain split takes whatever follows the first "bcc=", and the contains
                    // check above guarantees a second piece. An empty piece, as with "bcc=" at the
                    // end, adds no extra, and semicolons separate several addresses.
                    val bccRaw = url.split(PARAMETER_NAME_BCC)[1]
                    if(bccRaw.isNotEmpty()){
                        val bcc = bccRaw.split(VALUE_AMPERSAND)[0]
                        emailIntent.putExtra(Intent.EXTRA_BCC, bcc.split(VALUE_SEMICOLON).toTypedArray())
                    }
                }

                //extract subject
                if(url.contains(PARAMETER_NAME_SUBJECT)){
                    val subjectRaw = url.split(PARAMETER_NAME_SUBJECT)[1]
                    if(subjectRaw.isNotEmpty()){
                        val subject = subjectRaw.split(VALUE_AMPERSAND)[0]
                        // URLDecoder turns "%20" and "+" into spaces. A malformed escape throws,
                        // and runCatching then leaves the subject unset.
                        runCatching {
                            val urlDecodedSubject = URLDecoder.decode(subject, VALUE_UTF_8)
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, urlDecodedSubject)
                        }
                    }
                }

                //extract body (also url encoded)
                if(url.contains(PARAMETER_NAME_BODY)){
                    val bodyRaw = url.split(PARAMETER_NAME_BODY)[1]
                    if(bodyRaw.isNotEmpty()){
                        val body = bodyRaw.split(VALUE_AMPERSAND)[0]
                        runCatching {
                            val urlDecodedBody = URLDecoder.decode(body, VALUE_UTF_8)
                            emailIntent.putExtra(Intent.EXTRA_TEXT, urlDecodedBody)
                        }
                    }
                }

                // Returned even when no query values were found, with only the recipients set.
                emailIntent
            } else {
                null
            }
        }

        private fun getSMSIntent(url: String?): Intent? {
            return if(url != null && url.startsWith(PREFIX_SMS)){
                // The whole URL, query included, becomes the intent data, so the number reaches
                // the messaging app through the URI.
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

                //extract body (also url encoded)
                if(url.contains(PARAMETER_NAME_BODY)){
                    val bodyRaw = url.split(PARAMETER_NAME_BODY)[1]
                    if(bodyRaw.isNotEmpty()){
                        val body = bodyRaw.split(VALUE_AMPERSAND)[0]
                        runCatching {
                            val urlDecodedBody = URLDecoder.decode(body, VALUE_UTF_8)
                            // For example, "sms:5551234?body=Hi%21" puts "Hi!" under "sms_body".
                            smsIntent.putExtra("sms_body", urlDecodedBody)
                        }
                    }
                }

                smsIntent
            } else {
                null
            }
        }
    }
}
