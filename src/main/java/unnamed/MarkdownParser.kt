/*
 * Converts a small Markdown subset into an Android SpannableStringBuilder. Heading lines lose
 * their hashes and turn bold, then links, bold, inline code and italics are unwrapped in that
 * order, with markers removed and spans applied. toSpannableForStreaming first repairs a last line
 * that may still be arriving, then hands off to toSpannable.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan

object MarkdownParser {
    /**
     * The link target stops at the first ')' or whitespace, so a url with spaces or parentheses is
     * not matched.
     */
    private val LINK_PATTERN = "\\[([^\\]]+)]\\(([^)\\s]+)\\)".toRegex()
    private val BOLD_PATTERN = "\\*\\*([^*]+)\\*\\*".toRegex()
    /**
     * Either * or _ can open or close, and the opening one must not follow a word character or *,
     * so the underscores in a_b_c stay literal.
     */
    private val ITALIC_PATTERN = "(?<![*\\w])[*_]([^*_\\n]+)[*_]".toRegex()
    private val CODE_PATTERN = "`([^`]+)`".toRegex()
    /**
     * Used with matches, so the whole line must be a heading: one to six # at its very start,
     * whitespace, then text. Indented lines and lines with seven hashes stay plain.
     */
    private val HEADING_PATTERN = "#{1,6}\\s+\\S.*".toRegex()
    private val LIST_ITEM_PATTERN = "^\\s*[-*]\\s+".toRegex()
    private val HORIZONTAL_RULE_PATTERN = "(-{3,}|\\*{3,}|_{3,})".toRegex()

    fun toSpannable(text: String): SpannableStringBuilder {
        val headingRangesAfterSanitation = mutableListOf<IntRange>()
        
        // charOffset tracks where each line starts in the joined text; for lines "## Hi" and "x",
        // the content "Hi" gets range 0..1 and "x" starts at 3.
        var charOffset = 0
        val sanitized = text.lines().joinToString("\n") { line: String ->
            val trimmed = line
            if (HEADING_PATTERN.matches(trimmed)) {
                val content = trimmed.trim().replaceFirst(Regex("^#+\\s*"), "")
                val start = charOffset
                charOffset += content.length + 1
                headingRangesAfterSanitation.add(IntRange(start, charOffset - 2))
                content
            } else {
                charOffset += line.length + 1
                line
            }
        }

        val builder = SpannableStringBuilder(sanitized)

        // SpannableStringBuilder moves these spans when later replacements shorten text before or
        // inside them.
        for (headingGroup in headingRangesAfterSanitation) {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                headingGroup.start,
                headingGroup.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Each pass swaps the match for its inner text and resumes after it, so inserted text is
        // not rescanned; "a **b** c" becomes "a b c" with bold over 2..3.
        var linkMatch = LINK_PATTERN.find(builder)
        while (linkMatch != null) {
            val label = linkMatch.groupValues[1]
            val linkValue = linkMatch.groupValues[2]
            val start = linkMatch.range.first
            builder.replace(start, linkMatch.range.last + 1, label)
            builder.setSpan(URLSpan(linkValue), start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linkMatch = LINK_PATTERN.find(builder, start + label.length)
        }

        var boldMatch = BOLD_PATTERN.find(builder)
        while (boldMatch != null) {
            val start = boldMatch.range.first
            val end = boldMatch.range.last + 1
            val boldText = boldMatch.groupValues[1]
            builder.replace(start, end, boldText)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, start + boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            boldMatch = BOLD_PATTERN.find(builder, start + boldText.length)
        }

        var codeMatch = CODE_PATTERN.find(builder)
        while (codeMatch != null) {
            val start = codeMatch.range.first
            val end = codeMatch.range.last + 1
            val codeText = codeMatch.groupValues[1]
            builder.replace(start, end, codeText)
            builder.setSpan(TypefaceSpan("monospace"), start, start + codeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            codeMatch = CODE_PATTERN.find(builder, start + codeText.length)
        }

        var italicMatch = ITALIC_PATTERN.find(builder)
        while (italicMatch != null) {
            val start = italicMatch.range.first
            val end = italicMatch.range.last + 1
            val italicText = italicMatch.groupValues[1]
            builder.replace(start, end, italicText)
            builder.setSpan(StyleSpan(Typeface.ITALIC), start, start + italicText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            italicMatch = ITALIC_PATTERN.find(builder, start + italicText.length)
        }

        return builder
    }

    fun toSpannableForStreaming(text: String, isMarkdown: Boolean): SpannableStringBuilder {
        var processed = text
        if (isMarkdown) {
            // Everything through the last newline is kept as it is; with no newline, the whole
            // text is the body.
            val headerEnd = text.lastIndexOf('\n') + 1
            val header = text.substring(0, headerEnd)
            var body = text.substring(headerEnd)

            // The bullet is set aside so its * is not rewritten to _ below.
            val listPrefix = LIST_ITEM_PATTERN.find(body)?.value ?: ""
            body = body.removePrefix(listPrefix)

            val backtickCount = body.count { it == '`' }
            // An unclosed code span loses its last backtick: "x `co" shows as "x co".
            if (backtickCount % 2 == 1) {
                val loneBacktick = body.lastIndexOf("`")
                if (loneBacktick >= 0) {
                    body = body.substring(0, loneBacktick) + body.substring(loneBacktick + 1)
                }
            }

            val doubleStars = "\\*\\*".toRegex().findAll(body).count()
            // An unclosed ** is dropped the same way: "**bo" becomes "bo".
            if (doubleStars % 2 == 1) {
                val loneStar = body.lastIndexOf("**")
                if (loneStar >= 0) {
                    body = body.substring(0, loneStar) + body.substring(loneStar + 2)
                }
            }

            // This also keeps a lone star from breaking BOLD_PATTERN's star-free content.
            body = body.replace(Regex("(?<!\\*)\\*(?!\\*)"), "_")

            processed = header + listPrefix + body
        }

        return toSpannable(processed)
    }
}
