/*
 * Binds creation items into rows of a RecyclerView grid. createViewHolder inflates the row layout,
 * checks that every required child view exists and wraps the row in a ResourceViewHolder that
 * shares one lazily built ImageLoader. bindViewHolder then sets each child view from the item's
 * state: started, moderated, blocked, and what isAvailable() reports. It also picks compact or
 * regular sizes from spanCount. Each holder keeps state between binds: the selection it showed
 * last, a margin animator, a main-thread Handler with at most one ProgressRunnable, and a pending
 * tooltip HideRunnable. onViewRecycled and each bind cancel the progress and tooltip callbacks
 * before anything new is scheduled, so a reused row starts without the previous item's timers.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.core.math.MathUtils
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Delegate adapter that binds CreationView items into ResourceViewHolder rows. Callbacks default
 * to no-ops. If onModelTooltipClick is null, audioPlayIv stays hidden. isAnimated chooses between
 * the sized largePreview path and a plain preview load.
 */
class CreationResourceAdapter(
    val clickListener: (view: View, item: CreationView) -> Unit,
    val onItemClick: (item: CreationView) -> Unit = { },
    val onErrorClick: (item: CreationView) -> Unit = { },
    val onDownloadClick: (item: CreationView) -> Unit = { },
    val onSpeakerClick: (item: CreationView) -> Unit = { },
    val onRetryClick: (item: CreationView) -> Unit = { },
    val onModelTooltipClick: ((item: CreationView) -> Unit)? = null,
    val isAnimated: Boolean = true
) : DelegateAdapter<CreationView, RecyclerView.ViewHolder>(CreationView::class.java) {

    val onItemLongClick: (item: CreationView) -> Unit = { }
    // Read on every bind: 3 or more selects the compact sizes for the error text, retry button and
    // delete icon, and anything lower selects the regular ones. A change reaches a row only when
    // that row is bound again.
    var spanCount: Int = 2
    // Built on the first createViewHolder call with an SVG decoder, then handed to every later
    // holder, so all rows of this adapter enqueue into one loader. A loader assigned here before
    // that call is used as it is.
    var imageLoader: ImageLoader? = null

    // Row holder that owns the per-row state that bindViewHolder and the two runnables need
    // between binds; its views are looked up once, in createViewHolder.
    inner class ResourceViewHolder(
        val binding: MarginHolder,
        val loader: ImageLoader
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The running margin animation, kept so a new animation or a recycle can cancel it before
         * it writes more margins.
         */
        var marginAnimator: ValueAnimator? = null
        /**
         * Selection this holder displayed at its last bind; bindViewHolder compares the new
         * selection against it to choose the animated or the direct path.
         */
        var isFavorite = false
        /**
         * The one pending progress update; removeCallbacks in cancelProgressCallbacks needs this
         * exact instance.
         */
        var progressRunnable: ProgressRunnable? = null
        /**
         * Main-looper handler created at the first timed bind and then kept for the holder's
         * lifetime.
         */
        var progressHandler: Handler? = null
        /**
         * Set only when a timed progress bar starts. ProgressRunnable reads generationTime and
         * creationDate from it and stops once it is null.
         */
        var item: CreationView? = null

        /**
         * Pending tooltip hide, kept so hideProgress can remove it from the tooltip view's queue.
         */
        var hideRunnable: HideRunnable? = null
        /**
         * Expects six fraction digits before a literal Z and reads the text as UTC; each holder
         * has its own instance.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        /**
         * Both sizes are read once, when the holder is created; the width of the video-editor
         * label in bindViewHolder is derived from them.
         */
        val screenWidth: Int = this.itemView.resources.displayMetrics.widthPixels
        /**
         * 65 dp in pixels: at density 2.75 this is 65 * 2.75 = 178.75, truncated to 178.
         */
        val previewSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 65.0f,
            this.itemView.context.resources.displayMetrics
        ).toInt()

        /**
         * Cancels a pending tooltip hide and hides the model-name tooltip at once; it touches
         * neither loadingPb nor the progress runnable. It is called on every bind, on recycle and
         * before a new tooltip is shown, so an older timer cannot hide a newer tooltip early.
         */
        fun hideProgress() {
            this.hideRunnable?.let { safeRunnable ->
                this.binding.modelNameTooltipTv.removeCallbacks(safeRunnable)
            }
            this.hideRunnable = null
            this.binding.modelNameTooltipTv.visibility = View.GONE
        }

        /**
         * Returns the share of generationTime (in seconds) that has passed since creationDate,
         * from 0 to 100. Example: generationTime 60 and 15000 ms elapsed give 15000 / 60000 * 100
         * = 25. Once the elapsed time reaches the full time, the result is 100, and that includes
         * a generationTime of 0.
         */
        fun calculateProgress(generationTime: Int, creationDate: String): Int {
            return try {
                // The regex cuts a fraction of four or more digits to its first three, so
                // '.123456' becomes '.123' and is read as 123 ms. Left at six digits,
                // SimpleDateFormat would read 123456 ms and shift the time by about two minutes.
                // Shorter fractions do not match and stay as they are.
                val creationTime = this.dateFormat.parse(creationDate.replace(Regex("(\\.\\d{3})\\d+"), "$1"))?.time ?: return 0
                val currentTime = System.currentTimeMillis()
                // A creation time later than the device clock yields 0 rather than a negative
                // share.
                if (creationTime > currentTime) return 0
                // Converted to Long before multiplying, so a large generationTime cannot overflow
                // Int here.
                val generationTimeMs = generationTime * 1000L
                val elapsed = currentTime - creationTime
                if (elapsed < generationTimeMs) {
                    // Truncation means this branch yields at most 99, e.g. 0.999 * 100 gives 99.
                    val progress = ((elapsed.toFloat() / generationTimeMs) * 100f).toInt()
                    MathUtils.clamp(progress, 0, 100)
                } else {
                    100
                }
            } catch (e: Exception) {
                // Any parse or runtime failure yields 0, which a bind shows as an empty
                // determinate bar that keeps being re-read every 3 s.
                0
            }
        }

        /**
         * Removes the pending ProgressRunnable and clears item, so a run already taken off the
         * queue also returns without touching the bar. Each bind calls this before it may post a
         * new runnable, and recycle calls it too.
         */
        fun cancelProgressCallbacks() {
            this.progressRunnable?.let { runnable ->
                this.progressHandler?.removeCallbacks(runnable)
            }
            this.progressRunnable = null
            this.item = null
        }

        /**
         * Lets ConstraintLayout derive the image height from its full width, using width
         * MATCH_PARENT, height 0 and the ratio 'H,w:h'. For 1920 x 1080 the height becomes width *
         * 1080 / 1920. If either side is 0 or negative, the image is made square.
         */
        fun applyAspectRatio(width: Int, height: Int) {
            this.binding.imageResourceIv.apply {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = 0
                params.dimensionRatio = if (width > 0 && height > 0) {
                    "H,$width:$height"
                } else {
                    "H,1:1"
                }
                this.layoutParams = params
                // FIT_CENTER scales the whole image into the ratio box without cropping it.
                this.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        /**
         * Animates all four image margins between 0 and 12 dp over 200 ms, growing when show is
         * true and shrinking otherwise. It always starts from the end value of the opposite
         * direction, not from the current margin.
         */
        fun animateMargin(show: Boolean) {
            // Cancelling first stops an earlier animation that would otherwise keep writing its
            // own margins alongside this one.
            this.marginAnimator?.cancel()
            val start = if (show) 0f else 12f
            val end = if (show) 12f else 0f
            val animator = ValueAnimator.ofInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, start,
                    this.binding.root.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, end,
                    this.binding.root.context.resources.displayMetrics
                ).toInt()
            ).apply {
                duration = 200L
                addUpdateListener { valueAnimator ->
                    val margin = valueAnimator.animatedValue as Int
                    (this@ResourceViewHolder.binding.imageResourceIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(margin, margin, margin, margin)
                        // Reassigning the params each frame requests a new layout; changing the
                        // object alone would not move the view.
                        this@ResourceViewHolder.binding.imageResourceIv.layoutParams = this
                    }
                }
            }
            animator.start()
            // Stored so the next call or onViewRecycled can cancel it.
            this.marginAnimator = animator
        }
    }

    // Stops what the holder may still run for its old item: the margin animation, the progress
    // updates and the tooltip hide timer. The cast assumes this delegate only receives its own
    // ResourceViewHolder.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val resourceViewHolder = holder as ResourceViewHolder
        super.onViewRecycled(resourceViewHolder)
        resourceViewHolder.marginAnimator?.cancel()
        resourceViewHolder.cancelProgressCallbacks()
        resourceViewHolder.hideProgress()
    }

    // Sets every child view of the row from the item, and the order matters at the end: the scrim
    // reads the visibility of the video-time and model-logo containers, so it must stay after both
    // are set. payloads are not read, so each call rebinds the whole row.
    override fun bindViewHolder(
        item: CreationView,
        holder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val resourceViewHolder = holder as ResourceViewHolder
        val isSelected = item.isSelected
        val name = item.name
        val url = item.url
        val generationTime = item.generationTime
        val prompt = item.prompt
        val galleryType = item.galleryType
        val preview = item.preview
        val status = item.status
        val width = item.width
        val height = item.height
        val shouldBlockNsfw = item.shouldBlockNsfw
        val binding = resourceViewHolder.binding
        // A tooltip left from the previous item is cancelled and hidden before the row is
        // refilled.
        resourceViewHolder.hideProgress()
        // One-based position for the content description; while the holder has no adapter position
        // (-1), this reads 0.
        val i = resourceViewHolder.bindingAdapterPosition + 1
        val tool = item.tool
        val displayName = tool?.name ?: "unknown"
        val imageResourceIv = binding.imageResourceIv
        val speakerAvatarIv = binding.speakerAvatarIv
        val videoTimeContainer = binding.videoTimeContainer
        val modelLogoIv = binding.modelLogoIv
        val errorMessageTv = binding.errorMessageTv
        val audioPlayIv = binding.audioPlayIv
        val favoriteStarIv = binding.favoriteStarIv
        val generationTv = binding.generationTv
        val loadingPb = binding.loadingPb
        val retryBtn = binding.retryBtn
        val deleteErrorIv = binding.deleteErrorIv
        val root = binding.root
        val modelLogoContainer = binding.modelLogoContainer
        imageResourceIv.contentDescription = "Item $i: Creation: $displayName, id: ${item.id}"
        // Listeners are set anew on each bind so they capture this item, not the one the row
        // showed before.
        imageResourceIv.setOnClickListener {
            this@CreationResourceAdapter.onItemClick(item)
        }

        // A long press passes the pressed view to clickListener and returns true, which consumes
        // the press so no plain click follows.
        imageResourceIv.setOnLongClickListener { view ->
            this@CreationResourceAdapter.clickListener(view, item)
            true
        }
        // Image content is loaded only when isAvailable() is false and the item is not blocked. In
        // every other case the view is cleared, so a recycled row does not keep the previous
        // image.
        if (!item.isAvailable() && !shouldBlockNsfw) {
            // A started generation shows no image yet, only the progress indicator set further
            // down.
            if (isGenerationStarted(status)) {
                imageResourceIv.setImageDrawable(null)
            } else if (this.isAnimated) {
                // Video uses the item's size and the preview URL. Non-video with a non-blank
                // largePreview uses the item's size and that URL. Anything else is forced square and
                // loads the preview.
                val isGif = galleryType == CreationType.Video
                var requestUrl = item.largePreview
                // Example: a non-video 1024 x 1536 item with a largePreview gets the ratio
                // 'H,1024:1536' and loads that URL.
                if (!isGif && requestUrl != null && !requestUrl.isBlank()) {
                    resourceViewHolder.applyAspectRatio(width, height)
                } else if (isGif) {
                    resourceViewHolder.applyAspectRatio(width, height)
                    requestUrl = preview
                } else {
                    resourceViewHolder.applyAspectRatio(1, 1)
                    requestUrl = preview
                }
                ImageRequestBuilder(imageResourceIv).apply {
                    fetchById(300)
                    setRotation(R.drawable.bg_placeholder_gray)
                    fitCenter()
                    loadImage(requestUrl)
                }
            } else {
                // Without animation the aspect ratio is not touched, so it stays as the layout or
                // the last bind of this holder left it, and only preview is loaded.
                ImageRequestBuilder(imageResourceIv).apply {
                    fetchById(300)
                    setRotation(R.drawable.bg_placeholder_gray)
                    loadImage(preview)
                }
            }
        } else {
            imageResourceIv.setImageDrawable(null)
        }
        // tool is nullable, so an item without a tool is never treated as audio.
        val isAudioGenerator = tool != null && tool.isAudio()
        // isVideoGenerator covers video items from VIDEO_GENERATOR, and the second term covers
        // every other video item, so together they hold for any Video gallery type. The result is
        // true for video or audio items that are neither started nor isAvailable().
        val isVideoOrAudio =
            (isVideoGenerator(item) || (galleryType == CreationType.Video && tool != ContentTypeInfo.VIDEO_GENERATOR) || isAudioGenerator) &&
                !isGenerationStarted(status) && !item.isAvailable()
        val playIv = binding.playIv
        val videoTimeTv = binding.videoTime
        // The container's state goes to setInvisibleIf before its content is set; the scrim at the
        // end reads the visibility that results.
        videoTimeContainer.setInvisibleIf(isVideoOrAudio)
        // Audio rows show the sound icon and item.duration converted with toInt, so 65 gives
        // '01:05'; the container gets no click listener.
        if (isAudioGenerator) {
            playIv.setImageResource(R.drawable.ic_sound_fx)
            videoTimeTv.text = formatDuration(item.duration.toInt())
            videoTimeTv.maxWidth = Int.MAX_VALUE
            videoTimeContainer.setOnClickListener(null)
        } else {
            // When isAvailable() is true, the text is not rewritten here; isVideoOrAudio is then
            // false for the container.
            if (!item.isAvailable()) {
                videoTimeTv.text = formatDuration(item.videoTime)
            }
            // Video-editor items with a name show that name, capped at half the screen width minus
            // 65 dp. On a 1080 px screen at density 2.75 that is 540 - 178 = 362 px.
            if (tool == ContentTypeInfo.VIDEO_EDITOR && name.isNotEmpty()) {
                playIv.setImageResource(R.drawable.ic_video_compositions)
                videoTimeTv.text = name
                videoTimeTv.maxWidth = (resourceViewHolder.screenWidth / 2) - resourceViewHolder.previewSizePx
                videoTimeContainer.setOnClickListener(null)
            } else {
                playIv.setImageResource(R.drawable.ic_tool_video)
                videoTimeTv.maxWidth = Int.MAX_VALUE
                // Only a video-generator item with a URL makes the time label call
                // onDownloadClick. Every other path clears the listener, so a reused row keeps no
                // stale click.
                if (isVideoGenerator(item) && url.isNotEmpty()) {
                    videoTimeContainer.setOnClickListener {
                        this@CreationResourceAdapter.onDownloadClick(item)
                    }
                } else {
                    videoTimeContainer.setOnClickListener(null)
                }
            }
        }
        // Any earlier runnable is removed on every bind, before a new one may be scheduled, so each
        // holder keeps at most one pending ProgressRunnable.
        resourceViewHolder.cancelProgressCallbacks()
        // There are three progress states: isAvailable() hides the bar and the prompt, a started
        // generation shows the bar with its prompt, and anything else hides both.
        if (item.isAvailable()) {
            loadingPb.hide()
            generationTv.visibility = View.GONE
        } else if (isGenerationStarted(status)) {
            val creationDate = item.creationDate
            // A timed bar needs both a positive generationTime and a non-blank creationDate;
            // otherwise the bar spins without a value.
            if (generationTime > 0 && !creationDate.isBlank()) {
                // Stored before any runnable is posted, because ProgressRunnable reads the item
                // from the holder, not from this bind.
                resourceViewHolder.item = item
                val progress = resourceViewHolder.calculateProgress(generationTime, creationDate)
                // At 100 or more the expected time has passed, so the bar turns indeterminate and
                // nothing is posted. Below 100 the current value is shown and read again every
                // 3000 ms.
                if (progress >= 100) {
                    loadingPb.isIndeterminate = true
                } else {
                    loadingPb.isIndeterminate = false
                    loadingPb.progress = progress
                    if (resourceViewHolder.progressHandler == null) {
                        resourceViewHolder.progressHandler = Handler(Looper.getMainLooper())
                    }
                    // A new runnable for each bind, stored so cancelProgressCallbacks can remove
                    // exactly this one.
                    val pr = ProgressRunnable(resourceViewHolder)
                    resourceViewHolder.progressRunnable = pr
                    resourceViewHolder.progressHandler?.postDelayed(pr, 3000L)
                }
                loadingPb.show()
            } else {
                loadingPb.isIndeterminate = true
                loadingPb.show()
            }
            // The prompt is shown only while the generation is started and the prompt is not
            // blank.
            if (!prompt.isBlank()) {
                generationTv.visibility = View.VISIBLE
                generationTv.text = prompt
            } else {
                generationTv.visibility = View.GONE
            }
        } else {
            loadingPb.hide()
            generationTv.visibility = View.GONE
        }
        // The message is visible when isAvailable(), isModerated() or shouldBlockNsfw holds, and
        // it is gone only when all three are false.
        if (!item.isAvailable() && !item.isModerated() && !shouldBlockNsfw) {
            errorMessageTv.visibility = View.GONE
        } else {
            errorMessageTv.visibility = View.VISIBLE
            // Moderated items that are blocked or have an empty preview get the eye icon, the
            // foreground tint and the inappropriate-content text. Every other visible case gets
            // the error icon and the error tint. Both texts append the credits line after a
            // newline and a space.
            if (item.isModerated() && (shouldBlockNsfw || preview.isEmpty())) {
                errorMessageTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_eye_through,
                    0, 0
                )
                errorMessageTv.compoundDrawableTintList = ColorStateList.valueOf(
                    root.context.getColor(R.color.mc_text_foreground_2))
                errorMessageTv.text = root.context.getString(R.string.inappropriate_content) +
                        "\n " + root.context.getString(R.string.error_generate_image_credits_info)
            } else {
                errorMessageTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_error, 0, 0)
                errorMessageTv.compoundDrawableTintList =
                    ColorStateList.valueOf(root.context.getColor(R.color.error_color))
                errorMessageTv.text = "${root.context.getString(R.string.error_generate_image)}\n " +
                        root.context.getString(R.string.error_generate_image_credits_info)
            }
        }
        // The delete icon and its onErrorClick listener appear only when isAvailable() is true or
        // the item is blocked; otherwise the listener is cleared along with the icon.
        if (item.isAvailable() || shouldBlockNsfw) {
            deleteErrorIv.visibility = View.VISIBLE
            deleteErrorIv.setOnClickListener {
                this@CreationResourceAdapter.onErrorClick(item)
            }
        } else {
            deleteErrorIv.visibility = View.GONE
            deleteErrorIv.setOnClickListener(null)
        }
        val isAiEditor = tool == ContentTypeInfo.AI_EDITOR
        // Retry appears only when isAvailable() is true, the item is not blocked and the tool is
        // not AI_EDITOR. A blocked item can therefore show the delete icon without retry.
        if (item.isAvailable() && !shouldBlockNsfw && !isAiEditor) {
            retryBtn.visibility = View.VISIBLE
            retryBtn.setOnClickListener {
                this@CreationResourceAdapter.onRetryClick(item)
            }
        } else {
            retryBtn.visibility = View.GONE
            retryBtn.setOnClickListener(null)
        }
        val displayMetrics = root.context.resources.displayMetrics
        // Both branches set the same margins, autosize range, paddings, icon sizes, button text
        // and delete-icon size and padding, so a row bound under one span count keeps none of the
        // other's values. Sizes are dp converted at the current density: 8 dp at density 3 gives
        // 24 px.
        if (this.spanCount >= 3) {
            (errorMessageTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt()
                marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt()
                marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt()
                errorMessageTv.layoutParams = this
            }
            // Compact text autosizes from 10 to 11 in steps of 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                errorMessageTv.setAutoSizeTextTypeUniformWithConfiguration(10, 11, 1, 2)
            } else {
                errorMessageTv.setAutoSizeTextTypeUniformWithConfiguration(10, 11, 1, TypedValue.COMPLEX_UNIT_SP)
            }
            (retryBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt()
                retryBtn.layoutParams = this
            }
            retryBtn.setPaddingRelative(
                retryBtn.paddingStart,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt(),
                retryBtn.paddingEnd,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt()
            )
            retryBtn.iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, displayMetrics).toInt()
            retryBtn.iconPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt()
            // The compact retry button shows only its icon, with its text emptied.
            retryBtn.text = ""
            (deleteErrorIv.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, displayMetrics).toInt()
                this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, displayMetrics).toInt()
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt()
                marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics).toInt()
                deleteErrorIv.layoutParams = this
            }
            deleteErrorIv.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics).toInt()
            )
        } else {
            (errorMessageTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, displayMetrics).toInt()
                marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics).toInt()
                marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics).toInt()
                errorMessageTv.layoutParams = this
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                errorMessageTv.setAutoSizeTextTypeUniformWithConfiguration(12, 14, 1, 2)
            } else {
                errorMessageTv.setAutoSizeTextTypeUniformWithConfiguration(12, 14, 1, 2)
            }
            (retryBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, displayMetrics).toInt()
                retryBtn.layoutParams = this
            }
            retryBtn.setPaddingRelative(
                retryBtn.paddingStart,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt(),
                retryBtn.paddingEnd,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt()
            )
            retryBtn.iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, displayMetrics).toInt()
            retryBtn.iconPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt()
            // The regular size restores the label that the compact branch empties.
            retryBtn.text = root.context.getString(R.string.retry)
            (deleteErrorIv.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, displayMetrics).toInt()
                this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, displayMetrics).toInt()
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt()
                marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics).toInt()
                deleteErrorIv.layoutParams = this
            }
            deleteErrorIv.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0f, displayMetrics).toInt()
            )
        }
        val checkboxMask = binding.checkboxMask
        val checkIv = binding.checkIv
        // The mask state goes to setInvisibleIf from isSelected on every bind.
        checkboxMask.setInvisibleIf(isSelected)
        // True when the selection differs from what this holder showed last. Example: the last
        // bind was unselected and this one is selected, so the check mark scales in and the margin
        // animates to 12 dp.
        val wasFavorite = isSelected != resourceViewHolder.isFavorite
        // There are four cases. Selected and changed scales the check from 0 to 1 over 200 ms and
        // animates the margin in. Selected and unchanged sets scale 1 and a 12 dp margin at once.
        // Unselected and changed shrinks the check, hides it at the end through HideRunnable and
        // animates the margin out. Unselected and unchanged hides the check at scale 0 with no
        // margin.
        if (isSelected) {
            checkIv.visibility = View.VISIBLE
            if (wasFavorite) {
                checkIv.apply {
                    scaleX = 0.0f
                    scaleY = 0.0f
                    animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start()
                }
            } else {
                checkIv.scaleX = 1.0f
                checkIv.scaleY = 1.0f
            }
            if (wasFavorite) {
                resourceViewHolder.animateMargin(true)
            } else {
                // Gives the same 12 dp that animateMargin reaches, set without animation when the
                // selection did not change.
                val dpToPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, root.context.resources.displayMetrics).toInt()
                (imageResourceIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(dpToPx, dpToPx, dpToPx, dpToPx)
                    imageResourceIv.layoutParams = this
                }
            }
        } else if (wasFavorite) {
            checkIv.apply {
                animate().scaleX(0.0f).scaleY(0.0f).setDuration(200L)
                    .withEndAction(HideRunnable(binding)).start()
            }
            resourceViewHolder.animateMargin(false)
        } else {
            checkIv.apply {
                visibility = View.GONE
                scaleX = 0.0f
                scaleY = 0.0f
            }
            // 0 dp is 0 px at any density; this matches the end of the shrinking animation.
            val dpToPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, root.context.resources.displayMetrics).toInt()
            (imageResourceIv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(dpToPx, dpToPx, dpToPx, dpToPx)
                imageResourceIv.layoutParams = this
            }
        }
        // Saved for the next bind's comparison.
        resourceViewHolder.isFavorite = isSelected
        // Every bind hides the star and clears its listener.
        favoriteStarIv.visibility = View.GONE
        favoriteStarIv.setOnClickListener(null)
        // Audio-generator items that are not started, isAvailable(), moderated or blocked show a
        // bundled logo instead of a loaded one. The logo is chosen by whether audioProvider
        // contains a fixed substring, ignoring case, and the container is not clickable.
        if (tool == ContentTypeInfo.AUDIO_GENERATOR && !isGenerationStarted(status) && !item.isAvailable() && !item.isModerated() && !shouldBlockNsfw) {
            modelLogoContainer.visibility = View.VISIBLE
            val logoRes = if (item.audioProvider.contains("google", true)) {
                R.drawable.ic_model_gemini
            } else {
                R.drawable.ic_model_elevenlabs_v3
            }
            modelLogoIv.setImageResource(logoRes)
            modelLogoContainer.setOnClickListener(null)
        } else {
            // Other items show a remote logo only when modelLogoUrl is set and the same four
            // conditions hold.
            val logoUrl = item.modelLogoUrl
            if (logoUrl.isNotEmpty() && !item.isAvailable() && !item.isModerated() && !shouldBlockNsfw && !isGenerationStarted(status)) {
                // Cleared first, so the previous row's logo is not visible while the new request
                // loads.
                modelLogoIv.setImageDrawable(null)
                modelLogoContainer.visibility = View.VISIBLE
                // Loaded through the holder's shared loader, which has the SVG decoder, with no
                // crossfade.
                val request = ImageRequest.Builder(root.context)
                    .data(logoUrl)
                    .target(modelLogoIv)
                    .crossfade(0)
                    .build()
                resourceViewHolder.loader.enqueue(request)
                if (item.modelName.isNotEmpty()) {
                    // Shows the model name in the tooltip
                    modelLogoContainer.setOnClickListener {
                        // hideProgress first removes a pending hide from an earlier tap, so the
                        // new tooltip stays for its full 2000 ms.
                        resourceViewHolder.hideProgress()
                        binding.modelNameTooltipTv.text = item.modelName
                        binding.modelNameTooltipTv.visibility = View.VISIBLE
                        // The tooltip hides again after 2000 ms; the runnable is kept so
                        // hideProgress can cancel it.
                        val hide = HideRunnable(binding, HideRunnable.TOOLTIP)
                        resourceViewHolder.hideRunnable = hide
                        binding.modelNameTooltipTv.postDelayed(hide, 2000L)
                    }
                } else {
                    modelLogoContainer.setOnClickListener(null)
                }
            } else {
                // Hidden and without a listener otherwise; the scrim check below reads this
                // visibility.
                modelLogoContainer.visibility = View.GONE
                modelLogoContainer.setOnClickListener(null)
            }
        }
        val speakerImageUrl = item.voiceImageUrl
        // The avatar uses the same conditions as the bundled audio logo plus a non-empty
        // voiceImageUrl, and it is loaded only when shown.
        val showSpeaker = tool == ContentTypeInfo.AUDIO_GENERATOR && speakerImageUrl.isNotEmpty() && !isGenerationStarted(status) && !item.isAvailable() && !item.isModerated() && !shouldBlockNsfw
        speakerAvatarIv.setInvisibleIf(showSpeaker)
        if (showSpeaker) {
            ViewCompositionUtils.createImageViewTarget(speakerAvatarIv).loadUrl(speakerImageUrl)
        }
        // Besides a non-null onModelTooltipClick, the play icon needs a non-empty url and an item
        // that is neither started nor isAvailable().
        if (this.onModelTooltipClick != null && url.isNotEmpty() && !isGenerationStarted(status) && !item.isAvailable()) {
            audioPlayIv.visibility = View.VISIBLE
            audioPlayIv.setOnClickListener {
                this@CreationResourceAdapter.onModelTooltipClick?.invoke(item)
            }
        } else {
            audioPlayIv.visibility = View.GONE
            audioPlayIv.setOnClickListener(null)
        }
        // Must run last, because it reads the visibility that this bind gave the two containers.
        val showScrim = videoTimeContainer.visibility == View.VISIBLE || modelLogoContainer.visibility == View.VISIBLE
        binding.bottomOverlayScrim.setInvisibleIf(showScrim)
    }

    // Inflates the row and checks the required child views in a fixed order. The first missing one
    // ends the chain, and its id becomes a NullPointerException naming the resource. Each lookup
    // is cast to the expected view type, so a view of another type throws ClassCastException
    // instead.
    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = viewGroup.inflate(R.layout.creation_resource_item, viewGroup, false)
        // Assigned on exactly one path of the nested checks: the view that is found missing first.
        val missingId: Int
        val audioPlayIv = ViewBindings.findChildViewById<View>(view, R.id.audioPlayIv) as ImageView?
        if (audioPlayIv != null) {
            val bottomOverlayScrim = ViewBindings.findChildViewById<View>(view, R.id.bottomOverlayScrim) as ShapeableImageView?
            if (bottomOverlayScrim != null) {
                val checkIv = ViewBindings.findChildViewById<View>(view, R.id.checkIv) as ImageView?
                if (checkIv != null) {
                    val checkboxMask = ViewBindings.findChildViewById<View>(view, R.id.checkboxMask)
                    if (checkboxMask != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one.
                        val root = view as ConstraintLayout
                        val deleteErrorIv = ViewBindings.findChildViewById<View>(view, R.id.deleteErrorIv) as ImageView?
                        if (deleteErrorIv != null) {
                            // disableMask and modelLogoBadgeBarrier must exist for the holder to
                            // be created, but they are not passed to MarginHolder.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.disableMask) as ShapeableImageView?) != null) {
                                val errorMessageTv = ViewBindings.findChildViewById<View>(view, R.id.errorMessageTv) as MaterialTextView?
                                if (errorMessageTv != null) {
                                    val favoriteStarIv = ViewBindings.findChildViewById<View>(view, R.id.favoriteStarIv) as ImageView?
                                    if (favoriteStarIv != null) {
                                        val generationTv = ViewBindings.findChildViewById<View>(view, R.id.generationTv) as TextView?
                                        if (generationTv != null) {
                                            val imageResourceIv = ViewBindings.findChildViewById<View>(view, R.id.imageResourceIv) as ShapeableImageView?
                                            if (imageResourceIv != null) {
                                                val loadingPb = ViewBindings.findChildViewById<View>(view, R.id.loadingPb) as CircularProgressIndicator?
                                                if (loadingPb != null) {
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.modelLogoBadgeBarrier) as Barrier?) != null) {
                                                        val modelLogoContainer = ViewBindings.findChildViewById<View>(view, R.id.modelLogoContainer) as ConstraintLayout?
                                                        if (modelLogoContainer != null) {
                                                            val modelLogoIv = ViewBindings.findChildViewById<View>(view, R.id.modelLogoIv) as ImageView?
                                                            if (modelLogoIv != null) {
                                                                val modelNameTooltipTv = ViewBindings.findChildViewById<View>(view, R.id.modelNameTooltipTv) as TextView?
                                                                if (modelNameTooltipTv != null) {
                                                                    val playIv = ViewBindings.findChildViewById<View>(view, R.id.playIv) as ImageView?
                                                                    if (playIv != null) {
                                                                        val retryBtn = ViewBindings.findChildViewById<View>(view, R.id.retryBtn) as MaterialButton?
                                                                        if (retryBtn != null) {
                                                                            val speakerAvatarIv = ViewBindings.findChildViewById<View>(view, R.id.speakerAvatarIv) as ShapeableImageView?
                                                                            if (speakerAvatarIv != null) {
                                                                                val videoTime = ViewBindings.findChildViewById<View>(view, R.id.videoTime) as TextView?
                                                                                if (videoTime != null) {
                                                                                    val videoTimeContainer = ViewBindings.findChildViewById<View>(view, R.id.videoTimeContainer) as ConstraintLayout?
                                                                                    if (videoTimeContainer != null) {
                                                                                        val binding = MarginHolder(root, audioPlayIv, bottomOverlayScrim, checkIv, checkboxMask, deleteErrorIv, errorMessageTv, favoriteStarIv, generationTv, imageResourceIv, loadingPb, modelLogoContainer, modelLogoIv, modelNameTooltipTv, playIv, retryBtn, speakerAvatarIv, videoTime, videoTimeContainer)
                                                                                        val context = viewGroup.context
                                                                                        // Built once, with the parent's context, and cached
                                                                                        // on the adapter for later holders.
                                                                                        var imageLoader = this.imageLoader
                                                                                        if (imageLoader == null) {
                                                                                            imageLoader = ImageLoader.Builder(context)
                                                                                                .components { add(SvgDecoder.Factory()) }
                                                                                                .build()
                                                                                            this.imageLoader = imageLoader
                                                                                        }
                                                                                        return ResourceViewHolder(binding, imageLoader)
                                                                                    }
                                                                                    missingId = R.id.videoTimeContainer
                                                                                } else {
                                                                                    missingId = R.id.videoTime
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.speakerAvatarIv
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.retryBtn
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.playIv
                                                                    }
                                                                } else {
                                                                    missingId = R.id.modelNameTooltipTv
                                                                }
                                                            } else {
                                                                missingId = R.id.modelLogoIv
                                                            }
                                                        } else {
                                                            missingId = R.id.modelLogoContainer
                                                        }
                                                    } else {
                                                        missingId = R.id.modelLogoBadgeBarrier
                                                    }
                                                } else {
                                                    missingId = R.id.loadingPb
                                                }
                                            } else {
                                                missingId = R.id.imageResourceIv
                                            }
                                        } else {
                                            missingId = R.id.generationTv
                                        }
                                    } else {
                                        missingId = R.id.favoriteStarIv
                                    }
                                } else {
                                    missingId = R.id.errorMessageTv
                                }
                            } else {
                                missingId = R.id.disableMask
                            }
                        } else {
                            missingId = R.id.deleteErrorIv
                        }
                    } else {
                        missingId = R.id.checkboxMask
                    }
                } else {
                    missingId = R.id.checkIv
                }
            } else {
                missingId = R.id.bottomOverlayScrim
            }
        } else {
            missingId = R.id.audioPlayIv
        }
        // Reached only when a lookup failed; getResourceName turns the id into its full resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * True only for a Video gallery type created by VIDEO_GENERATOR. Other video items fail
         * here but still count as video in bindViewHolder.
         */
        fun isVideoGenerator(creation: CreationView): Boolean {
            return creation.galleryType == CreationType.Video && creation.tool == ContentTypeInfo.VIDEO_GENERATOR
        }

        /**
         * Only STARTED counts; every other LayoutMode is treated as not started.
         */
        fun isGenerationStarted(status: LayoutMode): Boolean {
            return status == LayoutMode.STARTED
        }

        /**
         * Formats seconds as minutes and seconds with at least two digits each. 125 gives '02:05',
         * 3725 gives '62:05' because minutes are not split into hours, and any negative value
         * gives '00:00'.
         */
        fun formatDuration(seconds: Int): String {
            if (seconds < 0) return "00:00"
            // Formatting with the default locale also uses that locale's digits.
            val locale = Locale.getDefault()
            return String.format(locale, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
    /**
     * Hides a view of the row: by default the check mark at the end of its shrink (as in an
     * unselected bind), with [TOOLTIP] the model-name tooltip.
     */
    class HideRunnable(private val binding: MarginHolder, private val kind: Int = CHECK_MARK) : Runnable {
        override fun run() {
            // Any kind other than TOOLTIP hides the check mark.
            if (kind == TOOLTIP) binding.modelNameTooltipTv.visibility = View.GONE
            else binding.checkIv.visibility = View.GONE
        }

        companion object {
            const val CHECK_MARK = 0
            const val TOOLTIP = 1
        }
    }

    /**
     * Advances the timed progress of the holder's item every 3 s, as a bind does; at 100 the bar
     * turns indeterminate and no further update is posted. Stops once the holder lost its item.
     */
    class ProgressRunnable(private val holder: CreationResourceAdapter.ResourceViewHolder) : Runnable {
        override fun run() {
            // cancelProgressCallbacks clears item on rebind and recycle, so a run that is already
            // executing ends here.
            val item = holder.item ?: return
            val loadingPb = holder.binding.loadingPb
            // Recomputed from the stored item, as a bind would do.
            val progress = holder.calculateProgress(item.generationTime, item.creationDate)
            if (progress >= 100) {
                // Reaching 100 ends the chain, because nothing is posted again.
                loadingPb.isIndeterminate = true
            } else {
                loadingPb.progress = progress
                // Posts this same instance again, so the holder's progressRunnable still refers to
                // the pending callback that cancelProgressCallbacks removes.
                holder.progressHandler?.postDelayed(this, 3000L)
            }
        }
    }
}
