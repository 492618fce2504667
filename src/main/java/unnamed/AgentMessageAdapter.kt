/*
 * Binds assistant chat messages into a RecyclerView row: createViewHolder inflates the layout and
 * gathers its required views into a binding, and bindViewHolder fills the thinking section, body,
 * typing row and footer from each item. Three adapter-wide collections keep state across rebinds.
 * expandedKeys remembers which messages the user opened, previousLengths holds each message's last
 * parsed body length so a streaming update fades in only the new tail, and animators holds the
 * running fade per body view so the next bind can cancel it. Once a message stops streaming, its
 * links are rewritten as titled chips and favicons load asynchronously through Glide.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import java.net.URI
import java.util.Locale

/**
 * Delegate for assistant messages in the agent space chat.
 * Uses [AgentMessageViewHolder] and layout `item_agent_message_assistant`.
 *
 * Features:
 * - Thinking row (collapsible) with header click toggle
 * - Markdown body
 * - Typing indicator when streaming
 * - Per-message footer with Copy button and timestamp
 * - Animated color span on text appended while streaming
 * - Links shown as chips with a title and an icon once streaming is done
 */
class AgentMessageAdapter(
    val agentHost: AgentEventHandler,
) : DelegateAdapter<AgentAssistantMessageItem, AgentMessageAdapter.AgentMessageViewHolder>(
    AgentAssistantMessageItem::class.java,
) {

    /**
     * Kept static so it needs only a binding; the header click listener in bindViewHolder calls it
     * too.
     */
    companion object {
        /**
         * Set thinking expansion state programmatically without triggering user action.
         * Updates visibility and chevron rotation directly.
         */
        fun setThinkingExpanded(binding: AgentAssistantMessageBinding, expanded: Boolean) {
            // The header click reads this visibility back to pick the next state, so visibility is
            // the single source of truth for expansion.
            binding.thinkingContent.isVisible = expanded
            // 0 degrees when expanded and -90 when collapsed, a quarter turn apart.
            binding.chevron.rotation = if (expanded) 0f else -90f
        }
    }

    /** Persisted expanded state for thinking content across rebinds (expanded messageIds) */
    val expandedKeys = mutableSetOf<String>()

    /** Track previous body length per messageId for tail-append animation */
    val previousLengths = mutableMapOf<String, Int>()

    /** Running tail-append animators per body view, cancelled on rebind */
    val animators = mutableMapOf<android.widget.TextView, android.animation.ValueAnimator>()

    /**
     * Holds only the binding built by createViewHolder; all per-message state lives in the
     * adapter's maps.
     */
    class AgentMessageViewHolder(
        val binding: AgentAssistantMessageBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Looks up each required view in turn, writing the ID being sought into missingId before each
     * lookup, so a failure reports the first view that was absent.
     */
    override fun createViewHolder(parent: ViewGroup): AgentMessageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_agent_message_assistant, parent, false)
        // Starts at the body ID because that is the first lookup.
        var missingId = R.id.agentAssistantBodyTv
        val body = view.findViewById<TextView>(R.id.agentAssistantBodyTv)
        if (body != null) {
            missingId = R.id.agentFooterCopyBtn
            val copyButton = view.findViewById<ImageView>(R.id.agentFooterCopyBtn)
            if (copyButton != null) {
                missingId = R.id.agentFooterTimeTv
                val timeText = view.findViewById<TextView>(R.id.agentFooterTimeTv)
                if (timeText != null) {
                    missingId = R.id.agentMessageFooter
                    val footer = view.findViewById<LinearLayout>(R.id.agentMessageFooter)
                    if (footer != null) {
                        missingId = R.id.agentThinkingChevron
                        val chevron = view.findViewById<ImageView>(R.id.agentThinkingChevron)
                        if (chevron != null) {
                            missingId = R.id.agentThinkingContentTv
                            val thinkingContent = view.findViewById<TextView>(R.id.agentThinkingContentTv)
                            if (thinkingContent != null) {
                                missingId = R.id.agentThinkingHeader
                                val thinkingHeader = view.findViewById<LinearLayout>(R.id.agentThinkingHeader)
                                if (thinkingHeader != null) {
                                    missingId = R.id.agentTypingRow
                                    val typingRow = view.findViewById<LinearLayout>(R.id.agentTypingRow)
                                    if (typingRow != null) {
                                        // Reached only when all eight views were found; the root
                                        // must be a LinearLayout or the cast throws.
                                        val binding = AgentAssistantMessageBinding(
                                            view as LinearLayout,
                                            body,
                                            copyButton,
                                            timeText,
                                            footer,
                                            chevron,
                                            thinkingContent,
                                            thinkingHeader,
                                            typingRow,
                                        )
                                        return AgentMessageViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    /**
     * Rebinds every section from the item in a fixed order: thinking, body, typing row, then
     * footer.
     */
    override fun bindViewHolder(
        item: AgentAssistantMessageItem,
        holder: AgentMessageViewHolder,
        payloads: List<Any>,
    ) {
        val binding = holder.binding
        val messageId = item.messageId
        val isStreaming = item.isStreaming

        val thinking = item.thinking
        // False for null, empty or whitespace-only thinking, which hides the header and collapses
        // the content.
        val hasThinking = !thinking.isNullOrBlank()
        // Whitespace-only text counts as empty, hiding the body and deciding the typing row and
        // footer below.
        val isTextEmpty = item.text.isBlank()

        // ── Bind thinking ──
        binding.thinkingHeader.isVisible = hasThinking
        if (hasThinking) {
            binding.thinkingContent.text = (thinking ?: "").parseMarkdownPartial(isStreaming)
            // Auto-expand during streaming while waiting for text response
            val shouldExpand = expandedKeys.contains(messageId)
                    || (isStreaming && isTextEmpty)
            // A message the user expanded stays open; a streaming message with no text yet opens
            // even if never clicked, and collapses again once text arrives unless its ID is in
            // expandedKeys.
            setThinkingExpanded(binding, shouldExpand)
            // Set on every bind so a recycled holder toggles the message it now shows, not one it
            // showed before.
            binding.thinkingHeader.setOnClickListener {
                val next = !binding.thinkingContent.isVisible
                setThinkingExpanded(binding, next)
                // Keys persist for the adapter's lifetime; collapsing removes the key, so that
                // message is not reopened on rebind.
                if (next) expandedKeys.add(messageId) else expandedKeys.remove(messageId)
            }
        } else {
            binding.thinkingContent.isVisible = false
            // Clears a listener left by a previous message, so a recycled row without thinking
            // cannot toggle hidden content.
            binding.thinkingHeader.setOnClickListener(null)
        }

        // ── Bind body text ──
        binding.body.isVisible = !isTextEmpty
        if (!isTextEmpty) {
            // Lets URL spans in the body respond to taps.
            binding.body.movementMethod = LinkMovementMethod.getInstance()

            // Cancel any previous animator before rebinding the text
            val prevAnimator = animators.remove(binding.body)
            // Stops a fade from an earlier bind before it writes more spans into text this view no
            // longer shows.
            prevAnimator?.cancel()
            // Clears any scroll offset the previous fade left on the view.
            binding.body.scrollTo(0, 0)

            // 0 when this message is bound for the first time.
            val prevLen = previousLengths[messageId] ?: 0
            val parsed = item.text.parseMarkdownPartial(isStreaming)
            // Stored before the branch below, so the next bind compares against this length
            // whether or not this one animates.
            previousLengths[messageId] = parsed.length

            // With prevLen 40 and a new parsed length of 55 while streaming, characters 40 to 54
            // fade in; a first bind (prevLen 0), an equal or shorter text, or a finished message
            // takes the plain path.
            val isTailAppend = isStreaming && parsed.length > prevLen && prevLen > 0

            if (isTailAppend) {
                // Copies the parsed text so the fade span can be added without changing parsed
                // itself.
                val spannable = SpannableString(parsed)
                // The fade ends at this colour's own alpha.
                val fullColor = binding.body.currentTextColor

                // Color span over the appended text, animated below
                var colorSpan = android.text.style.ForegroundColorSpan(fullColor)
                // Starts at the full colour so a span exists for the first frame's removeSpan to
                // take out.
                spannable.setSpan(
                    colorSpan,
                    prevLen, parsed.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.body.text = spannable
                // With a movement method the view shows its own copy, so the animator changes that
                val shown = binding.body.text as android.text.Spannable

                // For opaque text this runs alpha from 0 to 255 over 220 ms.
                val animator = android.animation.ValueAnimator.ofInt(0, Color.alpha(fullColor))
                animator.duration = 220L
                // Each frame swaps in a fresh span with the same RGB and the current alpha, then
                // redraws and scrolls.
                animator.addUpdateListener { anim ->
                    val alpha = anim.animatedValue as Int
                    // Each frame's span takes the place of the previous one
                    shown.removeSpan(colorSpan)
                    // Keeps the RGB bits and puts the current alpha in the top byte: 0xFF202020 at
                    // alpha 128 gives 0x80202020.
                    colorSpan = android.text.style.ForegroundColorSpan(
                        (fullColor and 0x00FFFFFF) or (alpha shl 24),
                    )
                    shown.setSpan(
                        colorSpan,
                        prevLen, parsed.length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    // A changed span alone does not redraw the view, so it is invalidated every
                    // frame.
                    binding.body.invalidate()
                    // Layout is null before the first layout pass; in that case the frame only
                    // recolours and does not scroll.
                    binding.body.layout?.let { layout ->
                        val transparentStart = prevLen
                        val line = layout.getLineForOffset(transparentStart)
                        val lastLine = layout.getLineForOffset(parsed.length - 1)
                        // Distance by which the last appended line's top lies below the view
                        // height: a line top at 900 in a 600-pixel view gives 300, and at alpha
                        // 128 the view scrolls to 150.
                        val scrollTarget = layout.getLineTop(lastLine) - binding.body.measuredHeight
                        // Scrolls only when the appended text starts after the first line and its
                        // last line lies below the view's height.
                        if (scrollTarget > 0 && line > 0) {
                            binding.body.scrollTo(
                                0,
                                (scrollTarget * ((alpha / 255f).coerceAtMost(1f)))
                                    .toInt(),
                            )
                        }
                    }
                }
                // Keyed by view, so the next bind of this row finds and cancels it.
                animators[binding.body] = animator
                animator.start()
            } else {
                // After streaming completes, turn URLSpans into chips and load their favicons
                val finalText = if (!isStreaming) {
                    // Links are read from parsed, whose offsets stay fixed while builder below is
                    // edited.
                    val urlSpans = parsed.getSpans(0, parsed.length, android.text.style.URLSpan::class.java)
                    // A message without links keeps parsed as it is.
                    if (urlSpans.isNotEmpty()) {
                        val ctx = binding.body.context
                        // Icons are loaded once per bind and shared by every chip in this message.
                        val chipIcons = ChipIcons.from(ctx)

                        // Edits go into a copy so each link's offsets can still be read from
                        // parsed while sorting.
                        val builder = SpannableStringBuilder(parsed)

                        // Handle links in the order they appear in the text
                        urlSpans.sortedWith(compareBy { parsed.getSpanStart(it) }).forEach { span ->
                            val start = builder.getSpanStart(span)
                            val end = builder.getSpanEnd(span)
                            // Offsets come from builder because each replacement shifts later
                            // text: swapping a 30-character URL for a 10-character title moves
                            // every later link 20 characters left. A span with an empty or invalid
                            // range is skipped.
                            if (start >= 0 && end > start) {
                                // Agent space links all share one localized title instead of a
                                // title built from the URL.
                                val isAgentSpace = LinkValidator.isAgentSpaceUrl(span.url)
                                val displayText = if (isAgentSpace) {
                                    ctx.getString(R.string.agent_space_link_title)
                                } else {
                                    // Title from the host, followed by the most telling path segment
                                    var title: String = span.url
                                    // An unparseable URL yields null, and the raw URL stays as the
                                    // title.
                                    val uri = runCatching { URI(title) }.getOrNull()
                                    if (uri != null) {
                                        // A URI without a host leaves the raw URL as the title.
                                        val host = uri.host
                                        if (host != null) {
                                            // The host is lowercased and whatever hostTrimRegex
                                            // matches is removed.
                                            title = LinkValidator.hostTrimRegex.replace(
                                                host.lowercase(Locale.ROOT).removePrefix(""),
                                                "",
                                            )
                                            // Path split into segments with single-character ones
                                            // dropped: "/docs/a/getting-started/" gives ["docs",
                                            // "getting-started"].
                                            val segments = (uri.path ?: "").trim('/')
                                                .split('/')
                                                .filter { it.length > 1 }
                                            val pathTitle: String? = if (segments.isEmpty()) {
                                                null
                                            } else {
                                                // Picks the longest segment over two characters, the
                                                // earliest winning ties; for ["docs",
                                                // "getting-started"], with neither regex matching,
                                                // that is "getting-started".
                                                var best = ""
                                                for (segment in segments) {
                                                    // A segment matching ignoredSegmentRegex is never
                                                    // chosen.
                                                    if (LinkValidator.ignoredSegmentRegex.matches(segment)) continue
                                                    // A fallbackSegmentRegex match is skipped only when
                                                    // other segments exist, so a lone such segment can
                                                    // still be used.
                                                    if (LinkValidator.fallbackSegmentRegex.matches(segment) &&
                                                        segments.size > 1
                                                    ) continue
                                                    if (segment.length > best.length && segment.length > 2) {
                                                        best = segment
                                                    }
                                                }
                                                // When nothing qualified, the last segment is used
                                                // so a non-empty path always gives a path title.
                                                if (best.isEmpty()) best = segments.last()
                                                best
                                            }
                                            // Capitalizes only the first character of the host
                                            // title, e.g. "abc" becomes "Abc".
                                            if (title.isNotEmpty()) {
                                                title = title[0].toString().uppercase(Locale.ROOT) +
                                                    title.substring(1)
                                            }
                                            if (!pathTitle.isNullOrEmpty()) {
                                                // Dashes and underscores become spaces, the
                                                // camelCaseRegex replacement inserts a space between
                                                // its two captured groups, and "+" and "%20" become
                                                // spaces before splitting.
                                                val words = LinkValidator.camelCaseRegex
                                                    .replace(pathTitle.replace('-', ' ').replace('_', ' '), "\$1 \$2")
                                                    .replace('+', ' ')
                                                    .replace("%20", " ")
                                                    .split(' ')
                                                    .filter { it.isNotEmpty() }
                                                // "getting-started" yields "Abc - Getting Started",
                                                // each word's first character uppercased.
                                                title = "$title - " + words.joinToString(" ") { word ->
                                                    word.replaceFirstChar { it.uppercase() }
                                                }
                                            }
                                        }
                                    }
                                    // Either the raw URL or the host-based title built above.
                                    title
                                }

                                // Replace raw URL with clean display text
                                builder.removeSpan(span)
                                // Captured before replace so the new range starts where the URL
                                // began.
                                val spanStart = start
                                // Shifts all later text and the spans on it, which is why later
                                // links read their offsets from builder.
                                builder.replace(start, end, displayText)
                                // The old end no longer applies once the URL is replaced; the
                                // range now covers the display text only.
                                val spanEnd = spanStart + displayText.length

                                // Re-apply the URL span on the clean text range
                                builder.setSpan(
                                    ChipUrlSpan(span.url!!),
                                    spanStart, spanEnd,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )

                                // Apply chip span on top
                                // Select chip icon: Agent Space logo > internal link icon > external link icon
                                val isInternalLink = LinkValidator.isInternalUrl(span.url)
                                // Agent space takes priority, so a URL that is both agent space
                                // and internal gets the agent space icon.
                                val chipIcon = when {
                                    isAgentSpace -> chipIcons.agentSpaceIcon
                                    isInternalLink -> chipIcons.internalLinkIcon
                                    else -> chipIcons.externalLinkIcon
                                }
                                // Kept in a local so the favicon load below can update this chip
                                // when the image arrives.
                                val chipSpan = ChipSpan(displayText, chipIcon, chipIcons)
                                builder.setSpan(
                                    chipSpan,
                                    spanStart, spanEnd,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )

                                // Async load the site's favicon into the chip for non-internal links
                                if (!isInternalLink) {
                                    // A favicon URL is built only for web URIs with a host that
                                    // blockedHostRegex does not match.
                                    val url = span.url
                                    var faviconUrl: String? = null
                                    if (!LinkValidator.isInternalUrl(url)) {
                                        val uri = runCatching { URI(url) }.getOrNull()
                                        if (uri != null && LinkValidator.isWebUri(uri)) {
                                            val scheme = uri.scheme.lowercase(Locale.ROOT)
                                            val host = uri.host
                                            if (host != null) {
                                                val lowerHost = host.lowercase(Locale.ROOT)
                                                // Brackets are stripped so an IPv6 literal host is
                                                // checked without them.
                                                if (!LinkValidator.blockedHostRegex.containsMatchIn(
                                                        lowerHost.trim('[', ']'),
                                                    )
                                                ) {
                                                    // The port is kept only when the URI states one,
                                                    // since a URI without a port reports -1.
                                                    val port = if (uri.port > 0) ":${uri.port}" else ""
                                                    faviconUrl = "$scheme://$lowerHost$port/favicon.ico"
                                                }
                                            }
                                        }
                                    }
                                    // Null when any check above failed; the chip then keeps its
                                    // built-in icon.
                                    if (faviconUrl != null) {
                                        val size = chipIcons.faviconSize
                                        // Glide ties the load to the body view, and the image goes
                                        // to ChipFaviconTarget with the chip span, the favicon
                                        // size and the view.
                                        Glide.with(binding.body)
                                            .load(faviconUrl)
                                            .into(ChipFaviconTarget(size, chipSpan, binding.body))
                                    }
                                }
                            }
                        }

                        // The rewritten text with chips replaces parsed.
                        builder
                    } else {
                        parsed
                    }
                } else {
                    // Streaming text that is not a tail append, such as the first chunk, is shown
                    // with its links unchanged.
                    parsed
                }
                // Setting new text drops any chips from an earlier bind.
                binding.body.text = finalText
            }
        }

        // ── Typing indicator (surface when streaming but body empty) ──
        binding.typingRow.isVisible = isStreaming && isTextEmpty

        // ── Per-message footer (only visible for completed, non-empty messages) ──
        val shouldShowFooter = !isTextEmpty && !isStreaming
        // Shown only when the message has finished streaming and has non-blank text.
        binding.footer.isVisible = shouldShowFooter
        // Reset on every bind so a recycled row starts from the copy icon.
        binding.copyButton.setImageResource(R.drawable.ic_copy)
        if (shouldShowFooter) {
            // Timestamp from item (epoch ms), shown when positive
            val ts = item.timestampMs
            // A timestamp of zero or less hides the time text.
            binding.timeText.isVisible = ts > 0
            if (ts > 0) {
                val ctx = binding.root.context
                // Today's messages show only the time; older ones show the date without the year,
                // with an abbreviated month.
                val isToday = android.text.format.DateUtils.isToday(ts)
                val timeStr = if (isToday) {
                    android.text.format.DateUtils.formatDateTime(
                        ctx,
                        ts,
                        android.text.format.DateUtils.FORMAT_SHOW_TIME,
                    )
                } else {
                    android.text.format.DateUtils.formatDateTime(
                        ctx,
                        ts,
                        android.text.format.DateUtils.FORMAT_SHOW_DATE or
                            android.text.format.DateUtils.FORMAT_NO_YEAR or
                            android.text.format.DateUtils.FORMAT_ABBREV_MONTH,
                    )
                }
                binding.timeText.text = timeStr
            }

            // Copy button
            binding.copyButton.setOnClickListener {
                // Copies the text of the item captured at this bind; the next bind replaces the
                // listener.
                agentHost.onAssistantCopy(item.text)
            }

        }
    }
}
