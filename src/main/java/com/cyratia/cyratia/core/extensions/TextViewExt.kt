/*
 * Fits a TextView's text into a given number of lines and adds a tappable suffix that switches
 * between the shortened and the full text. setResizableText measures the text with StaticLayout at
 * the view's content width. It then shows the text whole, shows it whole with the collapse suffix,
 * or searches for the longest prefix that still fits alongside the expand suffix.
 * addClickablePartTextResizable builds the final Spannable, and its click span calls
 * setResizableText again with viewMore inverted, so the toggle state lives only in the arguments
 * passed along.
 */
package com.cyratia.cyratia.core.extensions

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.cyratia.cyratia.R

import kotlin.math.roundToInt

fun TextView.setResizableText(
    fullText: String,
    maxLines: Int,
    viewMore: Boolean,
    applyExtraHighlights: ((Spannable) -> (Spannable))? = null
) {
    // Measuring needs a laid-out width, so before layout the call is re-posted to the view's queue
    // until the width is positive.
    if (width <= 0) {
        post { setResizableText(fullText, maxLines, viewMore, applyExtraHighlights) }
        return
    }
    // Without LinkMovementMethod the click span on the suffix would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    // Collapsing CRLF to LF keeps each break one character long, matching the later swap of \n for
    // <br/>.
    val text = fullText.replace("\r\n", "\n")
    // The view's own paint, padding and spacing settings make these line breaks match what the
    // TextView draws.
    val layout = StaticLayout(
        text, paint,
        width - paddingLeft - paddingRight,
        Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
        includeFontPadding
    )
    if (layout.lineCount > maxLines && text.isNotEmpty()) {
        // This is the offset just past the last character that fits within maxLines.
        val lastCharShown = layout.getLineEnd(maxLines - 1)
        val moreString = " " +
                if (viewMore) resources.getString(R.string.global_more)
                else resources.getString(R.string.global_less)
        // The starting estimate backs off by half the suffix; for example, lastCharShown 120 with
        // a 6-character suffix gives 120 - 3 = 117.
        val cutOffPoint = lastCharShown - moreString.length / 2
        // There is no room for any prefix, so the full text is shown with no toggle.
        if (cutOffPoint <= 0) {
            setText(
                addClickablePartTextResizable(
                    fullText,
                    maxLines,
                    HtmlCompat.fromHtml(text.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    null, viewMore, applyExtraHighlights
                )
            )
            return
        }
        // In the expanded state the full text is followed by the collapse suffix.
        if (!viewMore) {
            setText(
                addClickablePartTextResizable(
                    fullText,
                    maxLines,
                    HtmlCompat.fromHtml(text.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    moreString, viewMore, applyExtraHighlights
                )
            )
            return
        }
        var noOfCharsToShow = cutOffPoint
        var processingText = text
        var increments = 1
        // Line breaks on the last visible line are padded out with non-breaking spaces
        // so the suffix is measured against a full line.
        if (processingText.substring(
                layout.getLineStart(maxLines - 1),
                layout.getLineEnd(maxLines - 1)
            ).contains("\n")
        ) {
            val firstLineCharNoPerWidth = layout.getLineEnd(0) / (layout.getLineWidth(0) / layout.ellipsizedWidth)
            val newLine = "\u00A0".repeat(firstLineCharNoPerWidth.roundToInt())
            // A newline becomes that many spaces, so the cut-off moves forward by the extra
            // length.
            noOfCharsToShow += newLine.length - 1
            processingText = processingText.take(layout.getLineStart(maxLines - 1)) + processingText.substring(
                layout.getLineStart(maxLines - 1),
                layout.getLineEnd(maxLines - 1)
            ).replace("\n", newLine) + processingText.substring(layout.getLineEnd(maxLines - 1))
        }
        val firstAttempt = processingText.take(noOfCharsToShow) + moreString
        // If the first guess plus the suffix already ends within maxLines, the search grows one
        // character at a time. It starts one back so the loop retests this guess. Otherwise the
        // search shrinks.
        if (StaticLayout(
                firstAttempt, paint,
                width - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
                includeFontPadding
            ).getLineEnd(maxLines - 1) >= firstAttempt.length
        ) {
            noOfCharsToShow--
        } else {
            increments = -1
        }

        // Step the cut-off until the text plus the suffix just fits in maxLines.
        do {
            noOfCharsToShow += increments
            val attempt = processingText.take(noOfCharsToShow) + moreString
            // Shrinking stops at the first length that fits, and growing stops at the first length
            // that overflows.
            val attemptLineEnd = StaticLayout(
                attempt, paint,
                width - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
                includeFontPadding
            ).getLineEnd(maxLines - 1)
        } while (increments < 0 && attemptLineEnd < attempt.length ||
            increments > 0 && attemptLineEnd >= attempt.length
        )

        // Growing ends one past the last length that fits, hence the - 1. The prefix is then
        // ellipsized and its breaks are turned into HTML.
        val adjustedText = (processingText.take(if (increments > 0) noOfCharsToShow - 1 else noOfCharsToShow)
            .setupEllipsize()).replace("\n", "<br/>")
        setText(
            addClickablePartTextResizable(
                fullText,
                maxLines,
                HtmlCompat.fromHtml(adjustedText, HtmlCompat.FROM_HTML_MODE_COMPACT),
                moreString, viewMore, applyExtraHighlights
            )
        )
    } else {
        setText(
            addClickablePartTextResizable(
                fullText,
                maxLines,
                HtmlCompat.fromHtml(text.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT),
                null, viewMore, applyExtraHighlights
            )
        )
    }
}

/**
 * Drops trailing characters until the fourth-from-last one is a letter, then replaces the last
 * three with "...": "ab, 1234" trims to "ab, 1" and becomes "ab...". Strings shorter than four
 * characters skip the loop.
 */
private fun String.setupEllipsize(): String {
    var text = this
    while (text.length >= 4 && !text[text.length - 4].isLetter()) {
        text = text.substring(0, text.length - 1)
    }
    return text.take(text.length - 3) + "..."
}

/**
 * Appends the optional suffix with a click span that re-runs setResizableText with viewMore
 * inverted. The result then passes through applyExtraHighlights, so the highlights also see the
 * suffix.
 */
private fun TextView.addClickablePartTextResizable(
    fullText: String,
    maxLines: Int,
    shortenedText: Spanned,
    clickableText: String?,
    viewMore: Boolean,
    applyExtraHighlights: ((Spannable) -> (Spannable))? = null
): Spannable {
    val spannableStringBuilder = SpannableStringBuilder(shortenedText)
    if (clickableText != null) {
        spannableStringBuilder.append(clickableText)
        spannableStringBuilder.setSpan(object : NoUnderlineClickSpan(context) {
            override fun onClick(widget: View) {
                if (viewMore) {
                    setResizableText(fullText, maxLines, viewMore = false, applyExtraHighlights = applyExtraHighlights)
                } else {
                    setResizableText(fullText, maxLines, viewMore = true, applyExtraHighlights = applyExtraHighlights)
                }
            }
        }, spannableStringBuilder.length - clickableText.length,
            spannableStringBuilder.length, 0)
    }

    // With no highlight callback the builder is returned unchanged.
    return applyExtraHighlights?.invoke(spannableStringBuilder) ?: spannableStringBuilder
}
