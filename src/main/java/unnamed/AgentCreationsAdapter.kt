/*
 * Rebuilds a group's rows from scratch on every bind: it clears the container, then inflates one
 * row per creation and adds an actions strip after each completed one. One row at a time can hold
 * the shared player. Bind attaches the player to the row whose key equals activeKey and detaches
 * it from the row that held it before. player and audioOnly are only read here, and activeKey is
 * only cleared here. updatePlayIcons sets the active row's icon and indicator from the player's
 * state, and releasePlayer stops playback and puts that row back to its idle look.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.viewbinding.ViewBindings
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.Locale

/**
 * Renders one group of agent creations as a stack of rows rebuilt on every bind. One shared
 * ExoPlayer serves the whole adapter, so at most one row, identified by activeKey, is attached to
 * it. The row's callbacks: [actionHandler] opens a video full screen, [shareHandler] shares a creation's media,
 * [referenceClickHandler] adds a creation as a reference, [regenerateHandler] retries a failed one and
 * [creationClickHandler] opens a finished one.
 */
class AgentCreationsAdapter(
    val cacheFactory: CacheDataSource.Factory,

    val referenceLoader: VideoPreloadManager,

    val actionHandler: (String) -> Unit,

    val shareHandler: (String) -> Unit,

    val referenceClickHandler: (String) -> Unit,

    val regenerateHandler: (String) -> Unit,

    val creationClickHandler: (AgentCreation) -> Unit,

) : DelegateAdapter<AgentCreationsItem, AgentCreationsAdapter.AgentViewHolder>(AgentCreationsItem::class.java) {

    /**
     * Bind gives this player to the active row's PlayerView only when that row has a video, so
     * audio playback has no visible surface.
     */
    var player: ExoPlayer? = null
    /**
     * Built as "groupId|creationId", so group "g1" and creation "42" give "g1|42". Only a finished
     * row with media and this exact key becomes active.
     */
    var activeKey: String? = null
    /**
     * When true, updatePlayIcons shows only the play drawable and hides it while playWhenReady is
     * set, whatever the playback state.
     */
    var audioOnly = false
    /**
     * Binding of the row that holds the player now. Bind replaces it when a different row becomes
     * active, and releasePlayer clears it.
     */
    var activeHolder: AgentCreationItemBinding? = null

    /**
     * Reads activeHolder when it runs, not when it is posted, so it hides the bar of whichever row
     * is active at that moment. releasePlayer removes it from the bar's queue before resetting.
     */
    val hideProgressRunnable = Runnable { activeHolder?.progressBar?.visibility = View.GONE }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflated LinearLayout is both the binding's root and the container that bind fills
        // with rows.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_agent_creations, parent, false) as LinearLayout
        return AgentViewHolder(
            binding = ItemAgentCreationsBinding(layout, layout)
        )
    }

    override fun bindViewHolder(
        item: AgentCreationsItem,
        holder: AgentViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val groupId = item.groupId
        val list = item.items
        val binding = holder.binding
        val container = binding.container
        // Without this, a recycled holder would keep its old rows and the new ones would stack
        // under them. Removed rows also detach, which stops their ETA ticks.
        container.removeAllViews()
        val layoutInflater = LayoutInflater.from(container.context)
        for (agentCreation in list) {
            val itemBinding = AgentCreationItemBinding.inflate(layoutInflater, container)
            val root = itemBinding.root
            // Unique within the group's holder. It is compared with activeKey below.
            val key = "$groupId|${agentCreation.id}"

            val hasActions = agentCreation.isCompleted
            val videoUrl = agentCreation.mediaUrl
            val audioUrl = agentCreation.audioUrl
            val isFailed = agentCreation.isFailed
            val isAudioOnly = agentCreation.isAudioOnly
            val thumbUrl = agentCreation.thumbnailUrl
            // A finished creation is shown once it has a thumbnail or a media URL
            val showCreation = hasActions && (!thumbUrl.isNullOrBlank() || videoUrl != null)
            // A creation that is completed but has neither a thumbnail nor a media URL is not
            // failed either, so it still counts as generating here.
            val showGenerating = !showCreation && !isFailed

            // Audio creations have a mediaUrl too, so videoUrl is non-null for them while hasVideo
            // stays false.
            val hasVideo = videoUrl != null && !isAudioOnly

            val playIcon = itemBinding.playIcon

            itemBinding.audioBadge.visibility =
                if (isAudioOnly) View.VISIBLE else View.GONE

            itemBinding.loadingOverlay.visibility = if (!showCreation && !isFailed) View.VISIBLE else View.GONE

            // Audio creations also get the play icon, because their media URL is read as videoUrl
            // as well.
            playIcon.visibility = if (showCreation && videoUrl != null) View.VISIBLE else View.GONE

            val statusText = itemBinding.statusText
            val progressBar = itemBinding.progressBar

            if (!showGenerating) {
                statusText.visibility = View.GONE
                progressBar.visibility = View.GONE
            } else {
                statusText.visibility = View.VISIBLE
                if (agentCreation.isQueued) {
                    statusText.text = root.context.getString(R.string.agent_status_queued)
                    progressBar.visibility = View.GONE
                } else {
                    // Returns true only when bindEtaStatus could build an estimate. Only then is a
                    // one-second refresh set up.
                    val hasProgress = bindEtaStatus(itemBinding, agentCreation)
                    if (hasProgress) {
                        val runnable = object : Runnable {
                            override fun run() {
                                // Once the row is removed, the next tick finds the bar detached
                                // and stops re-posting, so the loop cannot outlive the row.
                                if (!progressBar.isAttachedToWindow) return
                                bindEtaStatus(itemBinding, agentCreation)
                                progressBar.postDelayed(this, 1000L)
                            }
                        }
                        // Restarts the tick when the bar is attached again and drops the pending
                        // tick on detach, so rebinding does not leave callbacks queued.
                        progressBar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) { v.postDelayed(runnable, 1000L) }
                            override fun onViewDetachedFromWindow(v: View) { v.removeCallbacks(runnable) }
                        })
                        // The listener only reacts to future attach events, so a bar that is
                        // already attached needs its first tick posted directly.
                        if (progressBar.isAttachedToWindow) {
                            progressBar.postDelayed(runnable, 1000L)
                        }
                    }
                }
            }

            val aspectRatio =
                if (agentCreation.aspectRatio > 0.0f && !isAudioOnly) agentCreation.aspectRatio else null
            // Limits the ratio to the range from 9:16 to 16:9, with 1:1 as the fallback. For
            // example, 2.4 becomes "H,1.7777778:1", and an audio creation or a ratio of 0 gives
            // "H,1.0:1".
            val dimensionRatio = aspectRatio?.let { MathUtils.clamp(it, 0.5625f, 1.7777778f) } ?: 1.0f
            val thumb = itemBinding.thumbnail
            val params = thumb.layoutParams as ConstraintLayout.LayoutParams
            val target = "H,${dimensionRatio}:1"
            // Assigning layoutParams again requests a layout, so it happens only when the ratio
            // string actually changes.
            if (params.dimensionRatio != target) {
                params.dimensionRatio = target
                thumb.layoutParams = params
            }

            itemBinding.retryButton.visibility =
                if (isFailed && agentCreation.isRetryable) View.VISIBLE else View.GONE

            // The listener is set even when the button is hidden, but a click can only reach it
            // while the button is visible.
            itemBinding.retryButton.setOnClickListener { regenerateHandler(agentCreation.id) }

            if (showCreation) {
                // A non-blank thumbnail wins. An audio creation without one gets the placeholder,
                // and anything else is cleared so no stale image is left.
                if (!thumbUrl.isNullOrBlank()) {
                    Glide.with(thumb)
                        .load(thumbUrl)
                        .into(thumb)
                } else if (isAudioOnly) {
                    thumb.setImageResource(R.drawable.audio_reference_placeholder)
                } else {
                    thumb.setImageDrawable(null)
                }
            } else {
                thumb.setImageDrawable(null)
            }

            // The audio URL comes first. For audio creations both values are the same mediaUrl.
            val shareUrl = audioUrl ?: videoUrl
            val shareButton = itemBinding.shareButton
            shareButton.visibility = if (showCreation && shareUrl != null) View.VISIBLE else View.GONE
            shareButton.setOnClickListener { if (shareUrl != null) shareHandler(shareUrl) }

            val playerView = itemBinding.playerView
            // Falls back to the thumbnail when there is neither a video nor an audio URL
            val referenceUrl = if (hasVideo) videoUrl else audioUrl ?: thumbUrl
            val referenceButton = itemBinding.referenceButton
            referenceButton.visibility =
                if (showCreation && !isAudioOnly && referenceUrl != null) 0 else 8
            referenceButton.setOnClickListener { referenceClickHandler(agentCreation.id) }

            if (showCreation && hasVideo && videoUrl != null) {
                // Only finished video rows are preloaded. Audio, generating and failed rows are
                // skipped.
                referenceLoader.preload(videoUrl)
            }

            val isActive = showCreation && videoUrl != null && key == activeKey
            playerView.visibility = if (isActive && hasVideo) View.VISIBLE else View.GONE
            itemBinding.playingIndicator.visibility = View.GONE

            if (isActive) {
                val prevHolder = activeHolder
                // Detaches the player from the previous row's PlayerView so that two views never
                // render the same player.
                if (prevHolder != null && prevHolder !== itemBinding) {
                    prevHolder.playerView.player = null
                }
                activeHolder = itemBinding
                // The active row shows its progress bar. hideProgressRunnable can hide it later.
                progressBar.visibility = View.VISIBLE
                if (hasVideo) {
                    playerView.player = player
                }
                // Runs after activeHolder is updated, because updatePlayIcons works on
                // activeHolder.
                updatePlayIcons()
            } else if (videoUrl != null) {
                // An inactive row with media shows the plain play drawable, not a pause state.
                playIcon.setImageResource(R.drawable.ic_play_filled)
            }

            // Click routing: a row with media passes its URL to actionHandler, a finished row
            // without media passes the creation to creationClickHandler, and generating or failed
            // rows ignore clicks.
            if (showCreation && videoUrl != null) {
                root.setOnClickListener { actionHandler(videoUrl) }
            } else if (showCreation) {
                root.setOnClickListener { creationClickHandler(agentCreation) }
            } else {
                root.setOnClickListener(null)
            }

            container.addView(root)

            // The strip is added right after its row, so each completed creation is followed by
            // its own actions.
            if (hasActions) {
                val actionsView = layoutInflater.inflate(R.layout.view_agent_creation_actions, container, false)
                run {
                    val addReferenceBtn = ViewBindings.findChildViewById<ImageView>(actionsView, R.id.agentAddReferenceBtn)
                    if (addReferenceBtn != null) {
                        val recreateBtn = ViewBindings.findChildViewById<ImageView>(actionsView, R.id.agentRecreateBtn)
                        if (recreateBtn != null) {
                            val linearLayout = actionsView as LinearLayout
                            val canRegenerate = agentCreation.recreateRequest != null
                            // With no recreate request the button is hidden, but its click still
                            // goes to regenerateHandler.
                            recreateBtn.visibility = if (canRegenerate) View.VISIBLE else View.GONE
                            recreateBtn.setOnClickListener { regenerateHandler(agentCreation.id) }
                            addReferenceBtn.setOnClickListener { referenceClickHandler(agentCreation.id) }
                            container.addView(linearLayout)
                        } else {
                            val resourceName = actionsView.resources.getResourceName(R.id.agentRecreateBtn)
                            BindingFailures.report("Missing required view with ID: ".plus(resourceName))
                            // This return leaves the whole bind, so the creations after this one
                            // are not shown at all.
                            return
                        }
                    } else {
                        val resourceName = actionsView.resources.getResourceName(R.id.agentAddReferenceBtn)
                        BindingFailures.report("Missing required view with ID: ".plus(resourceName))
                        // This return also ends the bind for the remaining creations.
                        return
                    }
                }
            }
        }
    }

    /**
     * Stops playback and empties the playlist but keeps the player instance, then puts the active
     * row back to its idle look: play icon shown, player view hidden and detached.
     */
    fun releasePlayer() {
        player?.apply {
            stop()
            clearMediaItems()
        }
        activeKey = null
        activeHolder?.let { holder ->
            holder.progressBar.apply {
                // Drops a pending hide first, so it cannot run later against a row that is no
                // longer active.
                removeCallbacks(hideProgressRunnable)
                visibility = View.GONE
            }
            holder.playingIndicator.visibility = View.GONE
            holder.playerView.apply {
                player = null
                visibility = View.GONE
            }
            holder.playIcon.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_play_filled)
            }
        }
        // After this, updatePlayIcons returns early until bind makes another row active.
        activeHolder = null
    }

    fun updatePlayIcons() {
        // Returns with no change when there is no active row or no player.
        val holder = activeHolder ?: return
        val iconView = holder.playIcon
        val currentPlayer = player ?: return

        // The indicator shows only while playback is requested and the player is in
        // STATE_READY.
        val isPlaying = currentPlayer.playWhenReady && currentPlayer.playbackState == Player.STATE_READY
        holder.playingIndicator.visibility = if (isPlaying) View.VISIBLE else View.GONE

        // Example: with playWhenReady true while the player is buffering, a video row shows the
        // pause icon and no indicator. An audio row in the same state hides the icon.
        if (audioOnly) {
            iconView.visibility = if (currentPlayer.playWhenReady) View.GONE else View.VISIBLE
            iconView.setImageResource(R.drawable.ic_play_filled)
        } else {
            iconView.visibility = if (isPlaying) View.GONE else View.VISIBLE
            val resId = if (currentPlayer.playWhenReady) R.drawable.ic_pause else R.drawable.ic_play_filled
            iconView.setImageResource(resId)
        }
    }

    /**
     * Holds the single container binding. The rows inside it are rebuilt on every bind.
     */
    class AgentViewHolder(val binding: ItemAgentCreationsBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // Shows the generating status with an ETA; returns whether a progress estimate exists
        @JvmStatic
        fun bindEtaStatus(itemBinding: AgentCreationItemBinding, agentCreation: AgentCreation): Boolean {
            val context = itemBinding.root.context
            val statusText = itemBinding.statusText
            val progressBar = itemBinding.progressBar
            val expectedSeconds = agentCreation.expectedSeconds
            val startedAtMillis = agentCreation.startedAtMillis
            val nowMillis = System.currentTimeMillis()
            var progressEst: ProgressEstimate? = null
            if (expectedSeconds > 0 && startedAtMillis > 0L) {
                // Integer division truncates. 1999 ms elapsed counts as 1 second.
                val elapsedSeconds = ((nowMillis - startedAtMillis) / 1000L).toInt()
                // A start time in the future gives negative elapsed time and therefore no
                // estimate.
                if (elapsedSeconds >= 0) {
                    val remainingSeconds = expectedSeconds - elapsedSeconds
                    progressEst = ProgressEstimate(
                        percent = MathUtils.clamp(elapsedSeconds * 100 / expectedSeconds, 3, 97),
                        secondsRemaining = if (remainingSeconds < 0) 0 else remainingSeconds
                    )
                }
            }
            val statusTextValue: String
            // When no time remains, the plain generating text is shown, but the bar still shows
            // the clamped percent.
            if (progressEst == null || progressEst.secondsRemaining <= 0) {
                statusTextValue = context.getString(R.string.agent_status_generating)
            } else {
                val seconds = progressEst.secondsRemaining
                // 90 seconds is shown as "1.5" minutes using the device locale's decimal
                // separator. 45 seconds is shown as "45".
                val etaText = if (seconds >= 60) {
                    val secondsFloat = seconds.toFloat()
                    context.getString(R.string.agent_eta_minutes, String.format(Locale.getDefault(), "%.1f", secondsFloat / 60.0f))
                } else {
                    context.getString(R.string.agent_eta_seconds, seconds.toString())
                }
                statusTextValue = context.getString(R.string.agent_status_generating_eta, etaText)
            }
            statusText.text = statusTextValue
            progressBar.visibility = if (progressEst != null) View.VISIBLE else View.GONE
            if (progressEst != null) {
                progressBar.max = 100
                progressBar.progress = progressEst.percent
            }
            // The caller uses this result to decide whether to start the one-second refresh.
            return progressEst != null
        }
    }
}

/**
 * percent is already clamped to 3..97, and secondsRemaining is never negative.
 */
private class ProgressEstimate(val percent: Int, val secondsRemaining: Int)

// The chat's creation (AgentViewModel.toCreationItem) under the names this row reads: an audio creation's media is its
// audio; it carries no recreate request and no expected duration, so no ETA is shown.
private val AgentCreation.isCompleted get() = isDone
private val AgentCreation.isAudioOnly get() = isAudio
private val AgentCreation.audioUrl get() = mediaUrl.takeIf { isAudio }
private val AgentCreation.isRetryable get() = canRetry
private val AgentCreation.startedAtMillis get() = createdAt
private val AgentCreation.expectedSeconds get() = 0
private val AgentCreation.recreateRequest: Any? get() = null
