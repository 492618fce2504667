/*
 * Binds one user chat message into its row of the agent conversation list. The item's text,
 * timestamp, failed flag and gate decision decide the bubble text and which of the actions row,
 * failed label, copy button and time label are shown, and the copy and resend buttons are wired on
 * each bind. A copy puts the raw text on the clipboard and reports its length to messageListener,
 * while a resend hands the whole item back to callback.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentMessageUserBinding

class AgentUserMessageBinder(
    // Resends a failed message (the agent view model's RetryFailedSend).
    private val callback: (AgentUserMessageItem) -> Unit,
    // Reports a copy with the copied text's length (AgentCallback case 1: MessageCopied).
    private val messageListener: (Int) -> Unit,
) : DelegateAdapter<AgentUserMessageItem, AgentUserMessageBinder.ViewHolder>(AgentUserMessageItem::class.java) {

    override fun createViewHolder(group: ViewGroup): ViewHolder {
        val binding = ItemAgentMessageUserBinding.inflate(LayoutInflater.from(group.context), group, false)
        return ViewHolder(binding)
    }

    /**
     * The payload is ignored, so every view and listener is rebound in full even on a partial
     * update.
     */
    override fun bindViewHolder(
        model: AgentUserMessageItem,
        viewHolder: ViewHolder,
        payload: List<DelegateAdapterItem.Payload>,
    ) {
        val text = model.text
        val timestampMs = model.timestampMs
        val failed = model.failed

        with(viewHolder.binding) {
            val ctx = root.context
            val decision = model.gateDecision

            // A gate decision replaces the user's text with a fixed label, and only a null
            // decision shows the message text itself.
            val displayText = when (decision) {
                ApprovalResult.APPROVED -> ctx.getString(R.string.agent_gate_approved_label)
                ApprovalResult.CANCELLED -> ctx.getString(R.string.agent_gate_cancelled_label)
                null -> text
            }

            agentUserMessageTv.text = displayText

            // Copy is offered only for plain user text; the actions row also shows when sending failed.
            val showCopy = decision == null && text.isNotBlank()
            agentUserActions.visibility = if (showCopy || failed) View.VISIBLE else View.GONE
            agentUserFailedTv.visibility = if (failed) View.VISIBLE else View.GONE
            agentUserCopyBtn.visibility = if (showCopy) View.VISIBLE else View.GONE

            // The time stays hidden for failed messages and for a timestamp of zero or less, so
            // timestampMs = 0 never shows a time.
            val showTime = timestampMs > 0L && !failed
            agentUserTimeTv.visibility = if (showTime) View.VISIBLE else View.GONE

            // The text is still set while a failure hides the view. A message from today shows
            // only the time, and an older one shows an abbreviated month and day with no year.
            if (timestampMs > 0L) {
                val flags = if (DateUtils.isToday(timestampMs)) {
                    DateUtils.FORMAT_SHOW_TIME
                } else {
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
                }
                agentUserTimeTv.text = DateUtils.formatDateTime(ctx, timestampMs, flags)
            }

            agentUserCopyBtn.apply {
                setImageResource(R.drawable.ic_copy)
                // This copies the raw text rather than displayText, and the two match whenever the
                // button is visible because copy only shows for a null decision.
                setOnClickListener {
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                    messageListener(text.length)
                }
            }

            // The button's own visibility is never set here, so it shows whenever its layout and
            // the actions row allow.
            agentUserResendBtn.setOnClickListener {
                callback(model)
            }
        }
    }

    class ViewHolder(
        val binding: ItemAgentMessageUserBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
