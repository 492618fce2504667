/*
 * Shows VoiceItem rows in a delegate adapter. createViewHolder inflates item_voice, looks up each
 * required child view and bundles them into a VoiceBinding. bindViewHolder then draws either a
 * loading placeholder or the full row. Taps on the card and on the play, favorite and delete
 * buttons pass the item to the matching listener given at construction. Holders are recycled, so
 * each bind path sets the visibility, stroke and card click state it depends on rather than
 * relying on defaults.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

class VoiceItemAdapter(
    val onClickListener: VoiceClickListener,
    val onFavoriteClickListener: VoiceFavoriteListener,
    val onPlayClickListener: VoicePlayListener,
    val onDeleteClickListener: VoiceDeleteListener
) : DelegateAdapter<VoiceItem, VoiceItemAdapter.VoiceViewHolder>(VoiceItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): VoiceViewHolder {
        val view: View = LayoutInflation.inflate(parent, R.layout.item_voice, parent, false)
        // id always names the child about to be looked up, so when a lookup returns null the error
        // below reports that child.
        var id = R.id.avatarIv
        val avatarIv = ViewLookup.findChildViewById(R.id.avatarIv, view) as ShapeableImageView?
        if (avatarIv != null) {
            // The layout root must be a ConstraintLayout; any other root type makes this cast
            // throw.
            val root = view as ConstraintLayout
            id = R.id.deleteBtn
            val deleteBtn = ViewLookup.findChildViewById(R.id.deleteBtn, view) as ImageView?
            if (deleteBtn != null) {
                id = R.id.favoriteBtn
                val favoriteBtn = ViewLookup.findChildViewById(R.id.favoriteBtn, view) as ImageView?
                if (favoriteBtn != null) {
                    id = R.id.loadingShimmer
                    val loadingShimmer = ViewLookup.findChildViewById(R.id.loadingShimmer, view) as ShimmerFrameLayout?
                    if (loadingShimmer != null) {
                        id = R.id.metaTv
                        val metaTv = ViewLookup.findChildViewById(R.id.metaTv, view) as TextView?
                        if (metaTv != null) {
                            id = R.id.nameTv
                            val nameTv = ViewLookup.findChildViewById(R.id.nameTv, view) as TextView?
                            if (nameTv != null) {
                                id = R.id.playBtn
                                val playBtn = ViewLookup.findChildViewById(R.id.playBtn, view) as ImageView?
                                if (playBtn != null) {
                                    id = R.id.voiceCard
                                    val voiceCard = ViewLookup.findChildViewById(R.id.voiceCard, view) as MaterialCardView?
                                    if (voiceCard != null) {
                                        // Reached only when all eight child views were found.
                                        val binding = VoiceBinding(
                                            root, avatarIv, deleteBtn, favoriteBtn, loadingShimmer, metaTv,
                                            nameTv, playBtn, voiceCard
                                        )
                                        return VoiceViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to this point; a missing favoriteBtn, for example, leaves
        // id at R.id.favoriteBtn. fail must not return, since nothing follows it.
        ViewBindingErrors.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun bindViewHolder(
        item: VoiceItem,
        viewHolder: VoiceViewHolder,
        payloads: List<Any?>
    ) = with(viewHolder.binding) {
        val context = root.context
        nameTv.text = item.name
        // A null avatar URL loads an empty string instead.
        avatarIv.imageLoader().load(item.avatarUrl.orEmpty())

        // Loading rows show only the name, avatar and shimmer. The card loses its stroke and click
        // listener, and the early return skips the rest of the bind.
        if (item.loading) {
            loadingShimmer.isVisible = true
            loadingShimmer.b()
            metaTv.isVisible = false
            playBtn.isVisible = false
            favoriteBtn.isVisible = false
            deleteBtn.isVisible = false
            voiceCard.strokeWidth = 0
            voiceCard.isClickable = false
            voiceCard.setOnClickListener(null)
            return@with
        }

        // The non-loading path undoes the loading state: the shimmer is hidden and play is shown
        // again.
        loadingShimmer.c()
        loadingShimmer.isVisible = false
        playBtn.isVisible = true

        // Counted formats language and count into voices_language_count, Named uses its name as
        // is, and All uses a fixed string.
        val languageText = when (val language = item.language) {
            LanguageFilter.All -> context.getString(R.string.voices_language_all)
            is LanguageFilter.Counted -> context.getString(
                R.string.voices_language_count,
                language.language,
                language.count
            )

            is LanguageFilter.Named -> language.name
        }
        // A null extra and any blank part are dropped. Language text with a blank extra leaves
        // just the language; two non-blank parts join with a middle dot.
        val meta = listOfNotNull(languageText, item.extra).filterNot { it.isBlank() }
        metaTv.text = meta.joinToString(" · ")
        // INVISIBLE rather than GONE keeps the meta line's space in the layout when it has no
        // text.
        if (metaTv.text.isBlank()) {
            metaTv.visibility = View.INVISIBLE
        } else {
            metaTv.visibility = View.VISIBLE
        }

        if (item.playing) {
            playBtn.setImageResource(R.drawable.ic_pause)
            playBtn.contentDescription = context.getString(R.string.accessibility_voice_pause)
        } else {
            playBtn.setImageResource(R.drawable.ic_play)
            playBtn.contentDescription = context.getString(R.string.accessibility_voice_play)
        }
        playBtn.setOnClickListener { onPlayClickListener(item) }
        // Without a preview URL, play stays visible but is disabled and dimmed to 0.4 alpha.
        val hasPreview = !item.previewUrl.isNullOrBlank()
        playBtn.isEnabled = hasPreview
        playBtn.alpha = if (playBtn.isEnabled) 1f else 0.4f

        // Exactly one of delete and favorite is visible per row; deletable rows never show the
        // favorite button.
        if (item.deletable) {
            favoriteBtn.isVisible = false
            deleteBtn.isVisible = true
            deleteBtn.setOnClickListener { onDeleteClickListener(item) }
        } else {
            deleteBtn.isVisible = false
            favoriteBtn.isVisible = true
            if (item.favorite) {
                favoriteBtn.setImageResource(R.drawable.ic_heart_filled)
                // A null tint keeps the filled heart's own colors; the outline heart is tinted
                // with the foreground color instead.
                favoriteBtn.imageTintList = null
                favoriteBtn.contentDescription =
                    context.getString(R.string.accessibility_voice_favorite_remove)
            } else {
                favoriteBtn.setImageResource(R.drawable.ic_heart)
                favoriteBtn.imageTintList =
                    ContextColorResolver.colorStateList(context, R.color.mc_text_foreground_2)
                favoriteBtn.contentDescription =
                    context.getString(R.string.accessibility_voice_favorite_add)
            }
            favoriteBtn.setOnClickListener { onFavoriteClickListener(item) }
        }

        // Selected rows get a stroke sized from frame_selection_stroke_normal; other rows reset it
        // to 0 in case this holder last showed a selected item.
        voiceCard.strokeWidth =
            if (item.selected) context.resources.getDimensionPixelSize(R.dimen.frame_selection_stroke_normal) else 0
        // Clickability is turned back on because the loading path may have turned it off on this
        // recycled holder.
        voiceCard.isClickable = true
        voiceCard.setOnClickListener { onClickListener(item) }
    }

    inner class VoiceViewHolder(val binding: VoiceBinding) : RecyclerView.ViewHolder(binding.root)
}
