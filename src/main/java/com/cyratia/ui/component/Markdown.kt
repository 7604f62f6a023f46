/*
 * Renders a Markdown string as a column of Text blocks. markdownBlocks splits the source by line
 * into paragraphs, headings and list items, and that result is cached per markdown string. Each
 * block's prefix and text then go through inlineMarkdown, which turns bold, italic and link markup
 * into an AnnotatedString. Each Text's style comes from the block's heading level.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.cyratia.ui.theme.Spacing

/**
 * Renders basic Markdown: blank-line separated paragraphs, `#` headings, `-`/`*`/`1.` list items,
 * and inline `**bold**`, `*italic*`/`_italic_` and `[text](url)` links. A tapped link's URL goes
 * to [onLinkClick].
 */
@Composable
fun Markdown(
    markdown: String,
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit = {},
) {
    // Read once, before the loop, and passed to every block as the link color.
    val linkColor = MaterialTheme.colorScheme.primary
    // Parsing reruns only when the markdown string changes.
    val blocks = remember(markdown) { markdownBlocks(markdown) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Spacing.spacing1)) {
        blocks.forEach { block ->
            val style = when (block.headingLevel) {
                // Level 1 maps to headlineSmall, 2 to titleLarge, 3 to 6 to titleMedium. Level 0,
                // used for paragraphs and list items, falls through to bodyLarge.
                1 -> MaterialTheme.typography.headlineSmall
                2 -> MaterialTheme.typography.titleLarge
                in 3..6 -> MaterialTheme.typography.titleMedium
                else -> MaterialTheme.typography.bodyLarge
            }
            // The bullet or number prefix is joined to the text before inline parsing, so it
            // reaches the regex too.
            Text(
                text = inlineMarkdown(block.prefix + block.text, linkColor, onLinkClick),
                style = style,
            )
        }
    }
}

/**
 * headingLevel 0 marks a non-heading. prefix is prepended only when the block is rendered.
 */
private class MarkdownBlock(val text: String, val headingLevel: Int, val prefix: String)

/**
 * Group 1 is the run of hashes and group 2 the text. "#Title" has no space and is not a heading.
 * "####### x" fails because a seventh hash sits where whitespace is required.
 */
private val headingRegex = Regex("^(#{1,6})\\s+(.*)$")
/**
 * "*italic* word" is not a bullet, because no whitespace follows the leading asterisk.
 */
private val bulletRegex = Regex("^\\s*[-*+]\\s+(.*)$")
/**
 * Both "3." and "3)" are accepted, but the prefix is always rebuilt as "3. ".
 */
private val numberedRegex = Regex("^\\s*(\\d+)[.)]\\s+(.*)$")

/**
 * Plain lines accumulate in the paragraph buffer. Every blank line, heading or list item flushes
 * the buffer first, so blocks keep their source order.
 */
private fun markdownBlocks(markdown: String): List<MarkdownBlock> {
    val blocks = mutableListOf<MarkdownBlock>()
    val paragraph = StringBuilder()
    fun flush() {
        // Only non-blank paragraphs become blocks, so several blank lines in a row add nothing.
        if (paragraph.isNotBlank()) blocks += MarkdownBlock(paragraph.toString().trim(), 0, "")
        paragraph.clear()
    }
    markdown.replace("\r\n", "\n").lines().forEach { line ->
        val heading = headingRegex.find(line)
        // All three patterns run on every line, but the when checks heading, then bullet, then
        // numbered. "- 1. x" is therefore a bullet with text "1. x".
        val bullet = bulletRegex.find(line)
        val numbered = numberedRegex.find(line)
        when {
            line.isBlank() -> flush()
            heading != null -> {
                // "## Setup" becomes text "Setup" at level 2.
                flush(); blocks += MarkdownBlock(heading.groupValues[2], heading.groupValues[1].length, "")
            }
            bullet != null -> {
                flush(); blocks += MarkdownBlock(bullet.groupValues[1], 0, "\u2022 ")
            }
            numbered != null -> {
                // "12) Done" becomes prefix "12. " and text "Done".
                flush(); blocks += MarkdownBlock(numbered.groupValues[2], 0, numbered.groupValues[1] + ". ")
            }
            else -> {
                // Consecutive lines join with one space, so "a" followed by "b" becomes "a b".
                if (paragraph.isNotEmpty()) paragraph.append(' ')
                paragraph.append(line.trim())
            }
        }
    }
    /**
     * Picks up a final paragraph that has no blank line after it.
     */
    flush()
    return blocks
}

/**
 * Order of alternatives matters: links come first, "**" before "*" and "__" before "_", so "**b**"
 * is bold rather than italic. Groups: 1 is link text, 2 is the URL (no ")" or whitespace), 3 and 4
 * are bold, 5 and 6 are italic. The lazy quantifiers stop at the first closing marker.
 */
private val inlineRegex = Regex("\\[([^\\]]+)]\\(([^)\\s]+)\\)|\\*\\*(.+?)\\*\\*|__(.+?)__|\\*(.+?)\\*|_(.+?)_")

private fun inlineMarkdown(text: String, linkColor: Color, onLinkClick: (String) -> Unit): AnnotatedString =
    buildAnnotatedString {
        // index marks the end of the last consumed match. Text between matches is appended
        // unstyled.
        var index = 0
        inlineRegex.findAll(text).forEach { match ->
            append(text.substring(index, match.range.first))
            val g = match.groupValues
            when {
                // Every group needs at least one character, so only the alternative that matched
                // has non-empty groups, and the else branch is always italic.
                g[1].isNotEmpty() -> {
                    val url = g[2]
                    // The URL serves as the tag, and a tap calls onLinkClick with it. The link is
                    // underlined in linkColor.
                    val link = LinkAnnotation.Clickable(
                        tag = url,
                        styles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                    ) { onLinkClick(url) }
                    withLink(link) { append(g[1]) }
                }
                g[3].isNotEmpty() || g[4].isNotEmpty() ->
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(g[3].ifEmpty { g[4] }) }
                else -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(g[5].ifEmpty { g[6] }) }
            }
            // range.last is inclusive, hence the +1. For "a **b** c", the output is "a ", then
            // bold "b", then " c".
            index = match.range.last + 1
        }
        // Appends the tail after the last match; when nothing matches, the whole text is appended.
        append(text.substring(index))
    }
