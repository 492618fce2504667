/*
 * Binds voice rows for a delegate adapter. createViewHolder inflates the row, and bindViewHolder
 * hands each VoiceItem to the holder's bind. bind shows either a shimmer placeholder while the
 * voice is processing, or its language and accent line, play or pause state, delete or favorite
 * action, and selection stroke. Clicks are routed to four handlers. The select handler is a
 * VoicePlayListener, so card taps go through onPlayClicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import androidx.core.content.ContextCompat
import com.daltarel.freepik.core.extension.loadImage
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class VoiceDelegateAdapter (
    val playHandler: VoicePlayListener,
    val favoriteHandler: VoiceFavoriteClick,
    val deleteHandler: VoiceDeleteListener,
    val selectHandler: VoicePlayListener
) : DelegateAdapter<VoiceItem, RecyclerView.ViewHolder>(VoiceItem::class.java) {

    override fun bindViewHolder(
        model: VoiceItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val voice = model
        // The cast holds because createViewHolder only ever returns VoiceViewHolder.
        val viewHolder = holder as VoiceViewHolder
        viewHolder.bind(voice)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceViewHolder(binding)
    }

    inner class VoiceViewHolder(val binding: ItemVoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(voice: VoiceItem) {
            val context = binding.root.context
            binding.nameTv.text = voice.name
            // The name and avatar are set before the processing check, so processing rows still
            // show them; a null preview URL loads an empty string.
            binding.avatarIv.loadImage(voice.previewImageUrl.orEmpty())
            if (voice.isProcessing) {
                bindProcessing()
                return
            }
            // This undoes bindProcessing, because a reused holder may last have shown a processing
            // voice.
            binding.loadingShimmer.stopShimmer()
            binding.loadingShimmer.visibility = View.GONE
            binding.playBtn.visibility = View.VISIBLE
            // Multiple languages format the count and primary name into one string, for example 3
            // and "English". A single language shows its name, and all languages use a fixed
            // string.
            val langText = when (val langDisplay = voice.languageDisplay) {
                LanguageFilter.AllLanguages -> context.getString(R.string.voices_language_all)
                is LanguageFilter.Single -> langDisplay.name
                is LanguageFilter.Multiple -> context.getString(
                    R.string.voices_language_count,
                    langDisplay.count,
                    langDisplay.primary
                )
                else -> throw NoWhenBranchMatchedException()
            }
            // A null accent is skipped and blank parts are removed. "English" with accent
            // "British" becomes "English · British", and with no accent it becomes "English".
            val meta = listOfNotNull(langText, voice.accentName)
                .filterNot { it.isBlank() }
                .joinToString(" · ")
            binding.metaTv.text = meta
            // INVISIBLE keeps the line's space, so rows with and without metadata keep the same
            // height.
            if (binding.metaTv.text.isBlank()) {
                binding.metaTv.visibility = View.INVISIBLE
            } else {
                binding.metaTv.visibility = View.VISIBLE
            }
            if (voice.isPlaying) {
                binding.playBtn.setImageResource(R.drawable.ic_pause)
                binding.playBtn.contentDescription = context.getString(R.string.accessibility_voice_pause)
            } else {
                binding.playBtn.setImageResource(R.drawable.ic_play)
                binding.playBtn.contentDescription = context.getString(R.string.accessibility_voice_play)
            }
            // Play stays tappable only when an example MP3 URL is present. Otherwise it is
            // disabled and dimmed to 0.4 alpha.
            binding.playBtn.setOnClickListener { playHandler.onPlayClicked(voice) }
            binding.playBtn.isEnabled = !voice.exampleMp3Url.isNullOrBlank()
            binding.playBtn.alpha = if (binding.playBtn.isEnabled) 1f else 0.4f
            // Cloned voices get a delete button instead of a favorite toggle; the other button is
            // hidden so a reused row does not show both.
            if (voice.isCloned) {
                binding.favoriteBtn.visibility = View.GONE
                binding.deleteBtn.visibility = View.VISIBLE
                binding.deleteBtn.setOnClickListener { deleteHandler.onDeleteClicked(voice) }
            } else {
                binding.deleteBtn.visibility = View.GONE
                binding.favoriteBtn.visibility = View.VISIBLE
                if (voice.isFavorite) {
                    binding.favoriteBtn.setImageResource(R.drawable.ic_heart_filled)
                    // Clearing the tint lets the filled heart keep its own colors, while the
                    // outline heart is tinted.
                    binding.favoriteBtn.imageTintList = null
                    binding.favoriteBtn.contentDescription = context.getString(R.string.accessibility_voice_favorite_remove)
                } else {
                    binding.favoriteBtn.setImageResource(R.drawable.ic_heart)
                    binding.favoriteBtn.imageTintList = ContextCompat.getColorStateList(context, R.color.mc_text_foreground_2)
                    binding.favoriteBtn.contentDescription = context.getString(R.string.accessibility_voice_favorite_add)
                }
                binding.favoriteBtn.setOnClickListener { favoriteHandler.onFavoriteClicked(voice) }
            }
            // Selected voices get a stroke from the dimension resource; others get 0, which clears
            // the stroke on reused rows.
            val strokeWidth = if (voice.isSelected) {
                context.resources.getDimensionPixelSize(R.dimen.frame_selection_stroke_normal)
            } else {
                0
            }
            binding.voiceCard.strokeWidth = strokeWidth
            binding.voiceCard.isClickable = true
            // The card is made clickable again here because bindProcessing turns it off.
            binding.voiceCard.setOnClickListener { selectHandler.onPlayClicked(voice) }
        }

        /**
         * Hides every control and the metadata, removes the selection stroke and detaches the card
         * listener, so a processing voice cannot be played, favorited, deleted or selected.
         */
        private fun bindProcessing() {
            binding.loadingShimmer.visibility = View.VISIBLE
            binding.loadingShimmer.startShimmer()
            binding.metaTv.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            binding.favoriteBtn.visibility = View.GONE
            binding.deleteBtn.visibility = View.GONE
            binding.voiceCard.strokeWidth = 0
            binding.voiceCard.isClickable = false
            binding.voiceCard.setOnClickListener(null)
        }
    }
}
