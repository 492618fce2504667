/*
 * Binds one comment row of a RecyclerView through the delegate adapter: bindViewHolder fills an
 * ItemCommentBinding with the author, time, mention-highlighted text, reply indent, avatar,
 * reaction chips and action buttons, and sends every tap back through a constructor callback
 * together with the bound CommentView. When a comment is pinned to a video second or to a point on
 * an image, the row also shows a preview loaded with Glide, or with Coil for SVG images. Once that
 * image is in place, CommentViewHolder.placePinPreview lays a marker over it. Holders are
 * recycled, so each bind sets every section's visibility again and rebuilds the chip and emoji
 * containers instead of relying on what an earlier bind left.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.textview.MaterialTextView

import kotlin.math.min

/**
 * previewUrl serves comments pinned to a video second and imageUrl serves those pinned to an image
 * point, for every row this delegate binds. Each callback receives the CommentView of the tapped
 * row, plus the chip's reaction, the emoji string or the pinned second where its signature has
 * one.
 */
internal class CommentItemDelegate(
    private val previewUrl: String?,
    private val imageUrl: String?,
    private val onReactionClick: (CommentView, CommentReactionView) -> Unit,
    private val onReplyClick: (CommentView) -> Unit,
    private val onAddReactionClick: (CommentView) -> Unit,
    private val onEmojiClick: (CommentView, String) -> Unit,
    private val onMoreReactionsClick: (CommentView) -> Unit,
    private val onPinPreviewClick: (Int?, CommentView) -> Unit,
    private val onLongPress: (CommentView) -> Unit,
    private val onLikeClick: (CommentView) -> Unit,
    private val onEditClick: (CommentView) -> Unit,
) : DelegateAdapter<CommentView, CommentItemDelegate.CommentViewHolder>(CommentView::class.java) {

    companion object {
        /**
         * Avatar start margin, in pixels, for top-level comments.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * avatarColorRes indexes this palette by author id, so changing its length or order
         * changes the colour every author gets.
         */
        private val AVATAR_COLORS = intArrayOf(
            R.color.mc_brand_blue_mid, R.color.mc_brand_green_mid, R.color.mc_brand_maroon_mid,
            R.color.mc_brand_magnific_magenta, R.color.mc_brand_blue_dark, R.color.mc_brand_green_dark,
        )

        /** The reaction the row's like button toggles (the heart of EmojiReactions). */
        const val LIKE_EMOJI = "❤\uFE0F"
    }

    /**
     * Inflates without attaching, since RecyclerView attaches the row itself; the parent's context
     * is kept for the string, colour and inflater lookups made while binding.
     */
    override fun createViewHolder(parent: ViewGroup): CommentViewHolder =
        CommentViewHolder(
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context
        )

    /**
     * payloads is not read, so a partial update rebinds the whole row.
     */
    override fun bindViewHolder(
        item: CommentView,
        viewHolder: CommentViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val authorId = item.authorId

        viewHolder.apply {
            val context = viewHolder.context
            binding.timeTv.text = context.getString(R.string.comments_header_time, item.relativeTime)
            binding.authorNameTv.text = item.authorName

            // Highlight every mention found in the comment text
            val mentionRanges =
                MentionUtils.buildMentionPattern(item.mentions)
                    ?.findAll(item.text)
                    ?.map { it.range }
                    ?.toList()
                    ?: emptyList()
            // If buildMentionPattern returns null or finds no match, the text is set as the plain
            // String.
            var commentText: CharSequence = item.text
            if (mentionRanges.isNotEmpty()) {
                val mentionColor = context.getColor(R.color.mc_brand_blue_mid)
                val spannable = SpannableString(commentText)
                for (range in mentionRanges) {
                    // Regex ranges are inclusive but span ends are exclusive, hence last + 1: a
                    // mention matched at 6..10 is coloured from 6 to 11. EXCLUSIVE_EXCLUSIVE keeps
                    // the colour from spreading to text inserted at either edge.
                    spannable.setSpan(
                        ForegroundColorSpan(mentionColor),
                        range.first,
                        range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                commentText = spannable
            }
            binding.commentTextTv.text = commentText

            // Replies get the indent dimension and top-level comments get 0; both cases are set so
            // that a recycled holder drops an old indent.
            val replyIndentPx = if (item.isReply) {
                context.resources.getDimensionPixelSize(R.dimen.comment_reply_indent)
            } else {
                DEFAULT_VALUE
            }
            (binding.avatarIv.layoutParams as ViewGroup.MarginLayoutParams).let { margins ->
                margins.marginStart = replyIndentPx
                // Assigning layoutParams again requests a layout, so the changed margin takes
                // effect.
                binding.avatarIv.layoutParams = margins
            }
            val pinnedSeconds = item.pinnedSeconds
            val pinX = item.pinnedImageX
            val pinY = item.pinnedImageY
            // An image anchor needs both coordinates; a comment with only one of them and no
            // pinned second gets no preview.
            val isImageAnchor = pinX != null && pinY != null
            if (pinnedSeconds != null || isImageAnchor) {
                with(binding) {
                    pinPreviewContainer.isVisible = true
                    pinPreviewTimeBadge.isVisible = pinnedSeconds != null
                    pinnedSeconds?.let { seconds ->
                        val safeSeconds = seconds.coerceAtLeast(0)
                        // Negative seconds count as 0, and minutes are not wrapped into hours: 75
                        // s gives "01:15", 3725 s gives "62:05" and -4 gives "00:00".
                        val mins = safeSeconds / 60
                        val secs = safeSeconds % 60
                        pinPreviewTimeTv.text = String.format("%02d:%02d", mins, secs)
                    }
                    if (isImageAnchor) {
                        val commentAvatarUrl = item.authorAvatar?.takeIf { it.isNotEmpty() }
                        val avatarPlaceholder =
                            if (commentAvatarUrl.isNullOrEmpty()) {
// floorMod keeps the index in 0..5 even for negative ids: id 7 picks index 1 and id -1 picks index
// 5.
avatarColorRes(authorId)
                            } else {
                                0
                            }
                        loadAvatar(pinPreviewMarkerAvatarIv, commentAvatarUrl, avatarPlaceholder)
                    }
                    // The marker stays hidden until the image has loaded and it can be positioned.
                    // The shimmer is visible until a load callback calls stopShimmer().
                    pinPreviewMarker.isGone = true
                    pinPreviewShimmer.apply {
                        isVisible = true
                        startShimmer()
                    }
                    // A pinned second selects the video previewUrl even when image coordinates are
                    // also set; only comments without a second use imageUrl.
                    val rawUrl = if (pinnedSeconds != null) {
                        previewUrl
                    } else {
                        imageUrl
                    }
                    // This local previewUrl shadows the constructor property. It is null when the
                    // chosen source URL is missing or empty.
                    val previewUrl = rawUrl?.takeIf { it.isNotEmpty() }

                    // Only SVG URLs of image-anchored comments go to Coil, because Glide has no
                    // SVG decoder. Any Glide request on the view is cleared first, so an earlier
                    // load of a recycled holder cannot land on top of the SVG.
                    if (previewUrl != null && pinnedSeconds == null && previewUrl.isSvg()) {
                        Glide.with(context).clear(pinPreviewIv)
                        ImageLoader.loadSvg(pinPreviewIv, previewUrl, R.drawable.bg_skeleton, { pinPreviewShimmer.stopShimmer() }) {
                            pinPreviewShimmer.stopShimmer()
                            if (isImageAnchor) {
                                pinPreviewMarker.isVisible = true
                                // pinX and pinY are non-null here because isImageAnchor checked
                                // both; doOnLayout waits until the marker, just made visible, has
                                // real width and height.
                                pinPreviewMarker.doOnLayout { placePinPreview(pinX!!, pinY!!) }
                            }
                        }
                    } else {
                        // Any Coil request that an earlier SVG bind left on this view is disposed
                        // before Glide takes it over. A null URL is still handed to Glide.
                        coil.util.CoilUtils.dispose(pinPreviewIv)
                        Glide.with(context).load(previewUrl).placeholder(R.drawable.bg_skeleton)
                            .let { request ->
                                // Video previews show the frame at the pinned second (in microseconds)
                                if (pinnedSeconds != null) {
                                    // frame takes microseconds, so second 75 becomes 75_000_000;
                                    // multiplying by a Long literal keeps long videos from
                                    // overflowing Int.
                                    request.frame(pinnedSeconds * 1_000_000L)
                                } else {
                                    request
                                }
                            }
                            .listener(
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // On failure only the shimmer stops and the marker stays
                                        // hidden; returning false leaves the failure to the target
                                        // as usual.
                                        pinPreviewShimmer.stopShimmer()
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        pinPreviewShimmer.stopShimmer()
                                        if (isImageAnchor) {
                                            // The listener runs before Glide sets the drawable on
                                            // the view (returning false lets the target do that),
                                            // so the marker work is posted to run once the
                                            // drawable is in place. placePinPreview reads that
                                            // drawable and does nothing without it; doOnLayout
                                            // then waits for the marker's measured size.
                                            pinPreviewIv.post {
                                                pinPreviewMarker.isVisible = true
                                                pinPreviewMarker.doOnLayout { placePinPreview(pinX!!, pinY!!) }
                                            }
                                        }
                                        return false
                                    }
                                }
                            )
                            .into(pinPreviewIv)
                    }

                    // The callback gets pinnedSeconds, which is null for image-anchored comments.
                    pinPreviewContainer.setOnClickListener {
                        onPinPreviewClick(pinnedSeconds, item)
                    }
                }
            } else {
                // Stops any shimmer that a recycled holder may still be running from a pinned
                // comment.
                binding.pinPreviewContainer.isGone = true
                binding.pinPreviewShimmer.stopShimmer()
            }

            val avatarPlaceholder =
                if (item.authorAvatar.isNullOrEmpty()) {
                    avatarColorRes(authorId)
                } else {
                    0
                }
            // When the comment has an avatar URL, avatarPlaceholder is 0, so that request sets no
            // error or fallback colour.
            loadAvatar(binding.avatarIv, item.authorAvatar?.takeIf { it.isNotEmpty() }, avatarPlaceholder)

            // Chips are rebuilt on every bind; without removeAllViews a recycled row would keep
            // the previous comment's chips.
            binding.reactionsContainer.removeAllViews()
            val reactions = item.reactions
            if (reactions.isEmpty()) {
                binding.reactionsContainer.isVisible = false
            } else {
                binding.reactionsContainer.isVisible = true
                for (reaction in reactions) {
                    val chip =
                        (LayoutInflater.from(context)
                            .inflate(R.layout.item_reaction_chip, binding.reactionsContainer, false) as MaterialTextView)
                            .apply {
                                text = context.getString(R.string.comments_reaction_chip, reaction.emoji, reaction.count)
                                setBackgroundResource(
                                    if (reaction.reactedByMe) {
                                        R.drawable.bg_reaction_chip_selected
                                    } else {
                                        R.drawable.bg_reaction_chip
                                    }
                                )
                                // Each chip's listener captures its own loop reaction, so a tap
                                // reports that chip's reaction.
                                setOnClickListener {
                                    onReactionClick(item, reaction)
                                }
                            }
                    binding.reactionsContainer.addView(chip)
                }
            }

            // Replies have no reply button, so replying is offered only on top-level comments.
            binding.replyBtn.isGone = item.isReply
            binding.replyBtn.setOnClickListener { onReplyClick(item) }
            binding.addReactionBtn.setOnClickListener { onAddReactionClick(item) }
            // The like button shows as selected only when the current user has reacted with the
            // LIKE_EMOJI heart; what a tap does is left to onLikeClick.
            binding.likeBtn.isSelected = reactions.any { it.emoji == LIKE_EMOJI && it.reactedByMe }
            binding.likeBtn.setOnClickListener { onLikeClick(item) }
            // Only the author may edit a comment.
            binding.editBtn.isVisible = item.canEdit
            binding.editBtn.setOnClickListener { onEditClick(item) }

            val showActions = item.showActions
            binding.emojiPickerScroll.isVisible = showActions
            binding.emojiPickerContainer.apply {
                removeAllViews()
                if (showActions) {
                    // The picker holds the first six of EmojiReactions.emojis (all of them if the
                    // list is shorter), followed by a "more" entry that calls
                    // onMoreReactionsClick.
                    EmojiReactions.emojis.take(6).forEach { emoji ->
                        addView(
                            (LayoutInflater.from(context)
                                .inflate(R.layout.item_reaction_emoji, this, false) as MaterialTextView)
                                .apply {
                                    text = emoji
                                    setOnClickListener {
                                        onEmojiClick(item, emoji)
                                    }
                                }
                        )
                    }
                    addView(
                        (LayoutInflater.from(context)
                            .inflate(R.layout.item_reaction_emoji, this, false) as MaterialTextView)
                            .apply {
                                text = context.getString(R.string.comments_reaction_more)
                                contentDescription = context.getString(R.string.comments_reaction_more_description)
                                setTextColor(context.getColor(R.color.mc_text_foreground_3))
                                setOnClickListener {
                                    onMoreReactionsClick(item)
                                }
                            }
                    )
                }
            }
            // The same showActions flag drives both the emoji row and the row's selected state.
            binding.root.isSelected = showActions
            binding.root.setOnLongClickListener {
                onLongPress(item)
                // Returns false, so the long click is reported as not consumed.
                false
            }
        }
    }

    /** A colour of the brand palette, the same one for every comment of an author. */
    private fun avatarColorRes(authorId: Long): Int =
        AVATAR_COLORS[Math.floorMod(authorId, AVATAR_COLORS.size.toLong()).toInt()]

    /** Loads [url] into [view] over the skeleton; [errorRes] (when not 0) shows when it fails or is missing. */
    private fun loadAvatar(view: ImageView, url: String?, errorRes: Int) {
        // Glide shows the error drawable when a load fails and the fallback when url is null, so
        // with a colour both cases show the author colour. With errorRes 0 neither is set and only
        // the skeleton placeholder is requested.
        Glide.with(view).load(url).placeholder(R.drawable.bg_skeleton)
            .let { if (errorRes != 0) it.error(errorRes).fallback(errorRes) else it }
            .into(view)
    }

    /**
     * Holds the binding and context that bindViewHolder reads; placePinPreview works only on this
     * holder's views.
     */
    inner class CommentViewHolder(
        val binding: ItemCommentBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Puts the marker's left edge at xRatio and its bottom edge at yRatio of the visible
         * image, assuming the image is scaled to fit and centred in pinPreviewIv. Example: a
         * 1000x500 drawable in a 400x400 view scales by 0.4 to 400x200, with insets 0 and 100.
         * Ratios 0.5, 0.5 with a 24x24 marker then give x 200 and y 176.
         */
        fun placePinPreview(xRatio: Float, yRatio: Float) {
            val imageView = binding.pinPreviewIv
            val drawable: Drawable? = imageView.drawable
            if (drawable == null) return
            val intrinsicWidth = drawable.intrinsicWidth.toFloat()
            val intrinsicHeight = drawable.intrinsicHeight.toFloat()
            val containerWidth = imageView.width.toFloat()
            val containerHeight = imageView.height.toFloat()
            // Returns before layout, or for drawables without an intrinsic size, leaving the
            // marker where it was.
            if (intrinsicWidth <= 0f || intrinsicHeight <= 0f || containerWidth <= 0f || containerHeight <= 0f) return
            // min picks the fit-inside scale, so one axis fills the view and the other gets equal
            // insets on both sides.
            val scale = min(containerWidth / intrinsicWidth, containerHeight / intrinsicHeight)
            val displayedWidth = intrinsicWidth * scale
            val displayedHeight = intrinsicHeight * scale
            val leftInset = (containerWidth - displayedWidth) / 2f
            val topInset = (containerHeight - displayedHeight) / 2f
            val markerView = binding.pinPreviewMarker
            val targetX = (leftInset + displayedWidth * xRatio)
            val targetY = (topInset + displayedHeight * yRatio) - markerView.height
            // Clamping keeps the whole marker inside the view even for ratios at or beyond the
            // image edges.
            markerView.x = targetX.coerceIn(0f, containerWidth - markerView.width)
            markerView.y = targetY.coerceIn(0f, containerHeight - markerView.height)
        }
    }
}

/** One Coil loader for SVG previews, built on first use with the application context. */
private var svgLoader: coil.ImageLoader? = null

/**
 * Loads the SVG at [url] into [view] through Coil's SVG decoder (Glide has none), showing
 * [placeholder] meanwhile; [onLoaded] runs once the image is shown, [onFailed] when it cannot be loaded.
 */
private fun ImageLoader.Companion.loadSvg(view: ImageView, url: String, placeholder: Int, onFailed: () -> Unit, onLoaded: () -> Unit) {
    // Built once with the application context and reused afterwards, so the shared loader does not
    // hold on to the view's activity.
    val loader = svgLoader ?: coil.ImageLoader.Builder(view.context.applicationContext)
        .components { add(coil.decode.SvgDecoder.Factory()) }
        .build()
        .also { svgLoader = it }
    // enqueue returns at once and the callbacks run when the request finishes. target(view) lets
    // Coil set the image and lets CoilUtils.dispose on that view cancel it in a later bind.
    loader.enqueue(
        coil.request.ImageRequest.Builder(view.context)
            .data(url)
            .placeholder(placeholder)
            .target(view)
            .listener(onError = { _, _ -> onFailed() }, onSuccess = { _, _ -> onLoaded() })
            .build()
    )
}
