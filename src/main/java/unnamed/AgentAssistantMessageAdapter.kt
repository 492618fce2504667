/*
 * Renders one assistant message of the agent chat as a RecyclerView row: an optional collapsible
 * thinking section, a typing indicator, the reply text with a fade-in for newly streamed
 * characters, and a footer with time and a copy button. Each bind reads the item's text, thinking
 * and isStreaming flag and sets visibility, listeners and text from them. Three adapter-level
 * collections carry state across binds: expandedIds for opened thinking sections, lastLengths for
 * each message's last rendered length, and animators for the running fade per view.
 */
package unnamed

import android.content.ClipData
import android.graphics.Color
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentMessageAssistantBinding

class AgentAssistantMessageAdapter : DelegateAdapter<AgentAssistantMessageItem, AgentAssistantMessageAdapter.ViewHolder>(
	AgentAssistantMessageItem::class.java
) {

	/**
	 * Message ids whose thinking section the user expanded; keyed by id rather than holder, so the
	 * state outlives view recycling.
	 */
	val expandedIds = mutableSetOf<String>()

	/**
	 * Rendered reply length per message id at the last bind; the next streaming bind fades in only
	 * the characters past this length.
	 */
	val lastLengths = mutableMapOf<String, Int>()
	/**
	 * Running fade per TextView, keyed by view because holders are reused for other messages.
	 */
	val animators = mutableMapOf<TextView, android.animation.ValueAnimator>()

	override fun createViewHolder(parent: ViewGroup): ViewHolder {
		val binding = ItemAgentMessageAssistantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding)
	}

	override fun bindViewHolder(
		item: AgentAssistantMessageItem,
		holder: ViewHolder,
		payloads: List<DelegateAdapterItem.Payload>,
	): Unit = with(holder.binding) {
		val messageId = item.messageId
		val hasText = item.text.isNotBlank()
		val hasThinking = !item.thinking.isNullOrBlank()

		agentThinkingHeader.visibility = when {
			!hasThinking -> View.GONE
			else -> View.VISIBLE
		}
		if (hasThinking) {
			agentAssistantBodyTv.text = MarkdownParser.toSpannableForStreaming(item.thinking ?: "", item.isStreaming)
			// Expanded when the user opened it, or automatically while the message streams and no
			// reply text exists yet.
			setThinkingExpanded(holder.binding, messageId in expandedIds || (item.isStreaming && !hasText))
			agentThinkingHeader.setOnClickListener {
				// The body view's current visibility decides the toggle direction, so a click
				// flips whatever state is shown.
				val nowExpanded = agentAssistantBodyTv.visibility == View.GONE
				if (nowExpanded) expandedIds.add(messageId) else expandedIds.remove(messageId)
				setThinkingExpanded(holder.binding, nowExpanded)
			}
		} else {
			agentAssistantBodyTv.visibility = View.GONE
			agentThinkingHeader.setOnClickListener(null)
		}

		agentTypingRow.visibility = if (item.isStreaming && !hasText) View.VISIBLE else View.GONE

		agentThinkingContentTv.visibility = if (hasText) View.VISIBLE else View.GONE
		if (hasText) {
			agentThinkingContentTv.movementMethod = LinkMovementMethod.getInstance()

			// Cancels a fade still running on this reused view before its text is replaced, since
			// that fade's listener would otherwise keep writing its own span into the view.
			animators.remove(agentThinkingContentTv)?.cancel()
			agentThinkingContentTv.scrollTo(0, 0)

			val prevLen = lastLengths[messageId] ?: 0
			val spannable = MarkdownParser.toSpannableForStreaming(item.text, item.isStreaming)
			lastLengths[messageId] = spannable.length

			// While streaming, fade in only the newly appended part of the text
			if (item.isStreaming && spannable.length > prevLen && prevLen > 0) {
				// The check prevLen > 0 leaves the first chunk unfaded. Example: previous length
				// 40, new length 55, so characters 40 to 54 fade in over 220 ms.
				val span = android.text.SpannableString(spannable)
				val textColor = agentThinkingContentTv.currentTextColor
				span.setSpan(
					ForegroundColorSpan(textColor),
					prevLen,
					spannable.length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				agentThinkingContentTv.text = span

				val animator = android.animation.ValueAnimator.ofInt(0, Color.alpha(textColor)).apply {
					duration = 220
					addUpdateListener { anim ->
						val alpha = anim.animatedValue as Int
						// Keeps the RGB of textColor and replaces only its alpha; textColor
						// 0xFF333333 at alpha 128 gives 0x80333333.
						val c = (alpha shl 24) or (textColor and 0x00FFFFFF)
						val existing = span.getSpans(prevLen, spannable.length, ForegroundColorSpan::class.java)
						// Removes the previous frame's span so that spans do not pile up with each
						// animation frame.
						if (existing.isNotEmpty()) span.removeSpan(existing[0])
						span.setSpan(ForegroundColorSpan(c), prevLen, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
						agentThinkingContentTv.text = span
					}
				}
				animators[agentThinkingContentTv] = animator
				animator.start()
			} else {
				agentThinkingContentTv.text = spannable
			}
		}

		// The footer appears only after streaming ends and only when there is reply text.
		val showFooter = hasText && !item.isStreaming
		agentMessageFooter.visibility = if (showFooter) View.VISIBLE else View.GONE
		agentFooterCopyBtn.setImageResource(R.drawable.ic_copy)

		if (showFooter) {
			agentFooterTimeTv.visibility = if (item.timestampMs > 0) View.VISIBLE else View.GONE
			if (item.timestampMs > 0) {
				val ctx = root.context
				// Today's messages show only the time; older ones show an abbreviated month and
				// day without the year.
				agentFooterTimeTv.text = android.text.format.DateUtils.formatDateTime(
					ctx,
					item.timestampMs,
					if (android.text.format.DateUtils.isToday(item.timestampMs))
						android.text.format.DateUtils.FORMAT_SHOW_TIME
					else
						android.text.format.DateUtils.FORMAT_ABBREV_MONTH or
							android.text.format.DateUtils.FORMAT_SHOW_DATE or
							android.text.format.DateUtils.FORMAT_NO_YEAR
				)
			}
			agentFooterCopyBtn.setOnClickListener {
				// If no clipboard service is returned, the tap does nothing.
				androidx.core.content.ContextCompat.getSystemService(
					agentFooterCopyBtn.context,
					android.content.ClipboardManager::class.java
				)?.setPrimaryClip(ClipData.newPlainText("agent_message", item.text))
			}
		}
	}

	class ViewHolder(val binding: ItemAgentMessageAssistantBinding) : RecyclerView.ViewHolder(binding.root)

	companion object {
		/**
		 * Chevron rotation is 0 when expanded and -90 degrees when collapsed.
		 */
		fun setThinkingExpanded(binding: ItemAgentMessageAssistantBinding, expanded: Boolean) {
			binding.agentAssistantBodyTv.visibility = if (expanded) View.VISIBLE else View.GONE
			binding.agentThinkingChevron.rotation = if (expanded) 0f else -90f
		}
	}
}
