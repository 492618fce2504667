/*
 * Converts Markdown text into an Android SpannableStringBuilder with bold, italic, monospace and
 * link spans. parseMarkdown walks the lines and switches code mode at each ``` fence line. It
 * collects lines in a pending buffer, which flushBlock renders, appends and clears.
 * parseMarkdownPartial first removes unbalanced markers from streaming input and then delegates to
 * parseMarkdown. For prose, flushBlock first rewrites block constructs and records bold and italic
 * ranges. It then runs inline passes in a fixed order (links, bare URLs, bold, code, italic), each
 * replacing marker text in place.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import java.net.URI

object MarkdownParser2 {
	private val linkPattern    = Regex("\\[([^\\]]+)]\\(([^)\\s]+)\\)")
	private val urlPattern     = Regex("https?://[^\\s<>()\\[\\]]+")
	private val boldPattern    = Regex("\\*\\*([^*]+)\\*\\*")
	/**
	 * The lookbehind rejects a marker preceded by '*' or a word character, so snake_case words are
	 * not italicised; the two markers need not be the same character.
	 */
	private val italicPattern  = Regex("(?<![*\\w])[*_]([^*_\\n]+)[*_]")
	private val codePattern    = Regex("`([^`]+)`")
	/**
	 * Used with matches(), so the whole trimmed line must fit; "#tag" is not a heading because
	 * whitespace must follow the hashes.
	 */
	private val headingPattern = Regex("#{1,6}\\s+\\S.*")
	private val listItemPattern = Regex("^\\s*[-*]\\s+")
	private val rulePattern    = Regex("(-{3,}|\\*{3,}|_{3,})")
	private val tableRowPattern       = Regex("\\|.*\\|")
	/**
	 * Matches separator rows such as "| --- | :---: |".
	 */
	private val tableSeparatorPattern = Regex("\\|?(\\s*:?-{3,}:?\\s*\\|)+\\s*(:?-{3,}:?\\s*)?\\|?")

	fun parseMarkdown(markdown: String): SpannableStringBuilder {
		val result  = SpannableStringBuilder()
		val pending = ArrayList<String>()
		var inCodeBlock = false

		for (line in markdown.lines()) {
			// The fence line itself is discarded, including any language tag after the backticks;
			// pending lines are flushed in the mode that was active before the toggle.
			if (line.trim().startsWith("```")) {
				flushBlock(pending, result, isCode = inCodeBlock)
				inCodeBlock = !inCodeBlock
				continue
			}
			pending.add(line)
		}

		// If a fence is never closed, inCodeBlock is still true here, so the remaining lines
		// render as code.
		flushBlock(pending, result, isCode = inCodeBlock)
		return result
	}

	fun parseMarkdownPartial(input: String, isStreaming: Boolean): SpannableStringBuilder {
		var text = input

		if (isStreaming) {
			// An odd fence count means the text ends inside an open code block, and then it is
			// passed on unchanged.
			val codeFences = text.lines().count { it.trim().startsWith("```") }
			// Outside an open code fence, drop unbalanced inline markers so unfinished text renders cleanly.
			if (codeFences % 2 != 1) {
				// With no newline, indexOf gives -1, so firstLineEnd is 0 and the whole text is
				// sanitized; otherwise the first line, with its '\n', is kept as is.
				val firstLineEnd = text.indexOf('\n') + 1
				val firstLine    = text.substring(0, firstLineEnd)
				val rest         = text.substring(firstLineEnd)

				// The pattern has no multiline flag, so only a bullet at the very start of rest is
				// set aside.
				val prefix = listItemPattern.find(rest, 0)?.value ?: ""
				val content = rest.removePrefix(prefix)

				val backtickCount = content.count { it == '`' }
				// An odd count removes only the last backtick, leaving the rest paired.
				val closedContent = if (backtickCount % 2 == 1) {
					val idx = content.lastIndexOf("`")
					if (idx >= 0) content.substring(0, idx) + content.substring(idx + 1) else content
				} else content

				// findAll does not overlap, so "***" counts once; for "a **b" the count is 1 and
				// the result is "a b".
				val boldCount   = Regex("\\*\\*").findAll(closedContent).count()
				val sanitizedBold = if (boldCount % 2 == 1) {
					val idx = closedContent.lastIndexOf("**")
					if (idx >= 0) closedContent.substring(0, idx) + closedContent.substring(idx + 2) else closedContent
				} else closedContent

				// Strips runs of '*' and '_' from both ends of the remainder, e.g. "_partial"
				// becomes "partial".
				val sanitizedItalic = sanitizedBold.trim('*', '_')
				text = firstLine + prefix + sanitizedItalic
			}
		}

		return parseMarkdown(text)
	}

	private fun flushBlock(
		lines: ArrayList<String>,
		dest: SpannableStringBuilder,
		isCode: Boolean
	) {
		// Empty pending lists add nothing, so back-to-back fences add no blank lines.
		if (lines.isEmpty()) return

		// Blocks are joined by a single newline, and the first block gets none.
		if (dest.isNotEmpty()) dest.append('\n')

		val blockText = lines.joinToString("\n")

		if (isCode) {
			val start = dest.length
			dest.append(blockText)
			// Code blocks get one monospace span and skip all inline parsing.
			dest.setSpan(TypefaceSpan("monospace"), start, dest.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		} else {
			val boldRanges       = ArrayList<IntRange>()
			val italicRanges     = ArrayList<IntRange>()
			val preProcessedLines = ArrayList<String>()
			var previousLineWasTable = false
			// Start of the current output line in preProcessedText; each kept line adds its length
			// plus one for the joining newline.
			var offset = 0

			for (rawLine in blockText.lines()) {
				// The trimmed line is used for classification; plain lines keep rawLine with its
				// indentation.
				val line = rawLine.trim()

				val isTableRow = tableRowPattern.matches(line)
				val isTableSep = isTableRow && tableSeparatorPattern.matches(line)
				// Table separator rows are dropped entirely.
				if (isTableSep) {
					continue
				}

				val newLine = when {
					isTableRow -> {
						// Separator rows are skipped without resetting the flag, so "|A|B|",
						// "|---|---|", "|1|2|" gives a bold "A  ·  B" and a plain "1  ·  2".
						val isHeader = !previousLineWasTable
						val cells = line.removePrefix("|").removeSuffix("|").split('|')
						val processed = cells.joinToString("  ·  ") { it.trim() }
						if (isHeader) boldRanges.add(offset until offset + processed.length)
						previousLineWasTable = true
						processed
					}
					headingPattern.matches(line) -> {
						val content = line.dropWhile { it == '#' }.trim()
						boldRanges.add(offset until offset + content.length)
						previousLineWasTable = false
						content
					}
					// A rule still leaves an empty line, so the offset advances by one.
					rulePattern.matches(line) -> { previousLineWasTable = false; "" }
					line.startsWith("- ") || line.startsWith("* ") -> {
						// Replaces only the marker character: "- item" becomes "• item".
						previousLineWasTable = false
						"•${line.substring(1)}"
					}
					line.startsWith(">") -> {
						// All leading '>' are stripped, so ">> x" becomes an italic "x".
						val content = line.dropWhile { it == '>' }.trim()
						italicRanges.add(offset until offset + content.length)
						previousLineWasTable = false
						content
					}
					else -> { previousLineWasTable = false; rawLine }
				}

				preProcessedLines.add(newLine)
				offset += newLine.length + 1
			}

			val preProcessedText = preProcessedLines.joinToString("\n")
			var currentText      = SpannableStringBuilder(preProcessedText)

			// The ranges use exclusive until, so last + 1 is the end; spans set now move with the
			// text when later passes replace markers.
			for (range in boldRanges) {
				currentText.setSpan(StyleSpan(Typeface.BOLD), range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			for (range in italicRanges) {
				currentText.setSpan(StyleSpan(Typeface.ITALIC), range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}

			var match = linkPattern.find(currentText, 0)
			while (match != null) {
				val (text, rawUrl) = match.destructured
				val start = match.range.first
				val end   = match.range.last
				currentText.replace(start, end + 1, text)
				// If URI parsing throws or LinkValidator.isAllowed returns false, the link text
				// stays as plain text; the search resumes after the inserted text.
				val uri = runCatching { URI(rawUrl) }.getOrNull()
				if (uri != null && LinkValidator.isAllowed(uri)) {
					currentText.setSpan(LinkSpan(rawUrl), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
				match = linkPattern.find(currentText, start + text.length)
			}

			// Bare URLs become links unless a link span already covers them.
			for (matchResult in urlPattern.findAll(currentText).toList()) {
				val matchedText = matchResult.value
				val cleanSuffix = matchedText.trimEnd { it in ".,;:!?'\"" }
				val start = matchResult.range.first
				val end   = start + cleanSuffix.length
				// Only URLSpan instances in the range count as an existing link.
				val existingSpans = currentText.getSpans(start, end, URLSpan::class.java)
				if (existingSpans.isEmpty()) {
					currentText.setSpan(LinkSpan(cleanSuffix), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}

			match = boldPattern.find(currentText, 0)
			while (match != null) {
				val (text) = match.destructured
				val start  = match.range.first
				val end    = match.range.last
				currentText.replace(start, end + 1, text)
				currentText.setSpan(StyleSpan(Typeface.BOLD), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				match = boldPattern.find(currentText, start + text.length)
			}

			// Runs after the bold pass, so "**" inside backticks has already become bold.
			match = codePattern.find(currentText, 0)
			while (match != null) {
				val (text) = match.destructured
				val start  = match.range.first
				val end    = match.range.last
				currentText.replace(start, end + 1, text)
				currentText.setSpan(TypefaceSpan("monospace"), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				match = codePattern.find(currentText, start + text.length)
			}

			// Italic runs last, after "**" pairs are gone, so bold markers are not read as italic.
			match = italicPattern.find(currentText, 0)
			while (match != null) {
				val (text) = match.destructured
				val start  = match.range.first
				val end    = match.range.last
				currentText.replace(start, end + 1, text)
				currentText.setSpan(StyleSpan(Typeface.ITALIC), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				match = italicPattern.find(currentText, start + text.length)
			}

			dest.append(currentText)
		}

		// Clearing the shared buffer lets parseMarkdown keep collecting the next block into the
		// same list.
		lines.clear()
	}

}
