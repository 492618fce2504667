/*
 * Loads one creation by id for the audio detail fragment and fills its screen. On success it
 * stores the creation on the fragment, reveals the content, and sets the title, avatar, content
 * image, metadata chips and URL list. It then starts waveform loading and builds and prepares an
 * ExoPlayer. On failure it only hides the progress bar. The MUSIC_GENERATOR type decides which
 * image, tags and URL list appear.
 */
package unnamed

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationAudioDetailFragment
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CreationAudioLoadContinuation(
    private val fragment: CreationAudioDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.getCreationById.repository.getCreation(fragment.creationId)

        when (result) {
            is Result.Success -> {
                val creation: Creation = result.value
                // The binding is read only after the load finishes, so if the view is gone by
                // then, nothing is shown and fragment.creation is left unset.
                val binding = fragment.binding ?: return

                fragment.creation = creation

                // Update UI with creation data
                (binding.divider as ContentLoadingProgressBar).isVisible = false
                binding.contentLayout.isVisible = true
                binding.cardView.isVisible = true

                val creationName = creation.name
                val creationType = creation.type

                (binding.shimmerView as TextView).text = creationName ?: creation.title
                (binding.extraBinding as WaveformView).setProgressColor(fragment.requireContext().getColor(R.color.mc_text_foreground_1))

                // Avatar Image
                creation.avatarUrl?.takeIf {
                    // Blank avatar URLs are skipped, so no image load starts for them.
                    !it.isNullOrBlank()
                }?.let { imageUrl ->
                    binding.avatarImage.imageLoader().load(imageUrl)
                }

                // Content Image (only for non-MUSIC types)
                val referenceImageUrl = if (creationType == ContentTypeInfo.MUSIC_GENERATOR) null
                else creation.referenceImageUrl?.takeIf { !it.isNullOrBlank() }

                // The reference image and its label appear only for non-music creations that have
                // a non-blank reference URL.
                val hasContentImage = referenceImageUrl != null
                (binding.leftImage as TextView).isVisible = hasContentImage
                (binding.inputField as ShapeableImageView).isVisible = hasContentImage

                if (referenceImageUrl != null) {
                    (binding.inputField as ShapeableImageView).imageLoader().load(referenceImageUrl)
                }

                // Metadata tags
                val provider = creation.provider

                // Music tags are a provider or model chip plus a duration chip. For example,
                // provider "google" with a model missing from the catalog gives the Google
                // provider label, and a duration of 12.6 gives 13 seconds.
                val metadataTags: List<String> = if (creationType == ContentTypeInfo.MUSIC_GENERATOR) {
                    buildList {
                        // Provider & Model
                        if (provider != null) {
                            val model = creation.model
                            var modelName: String? = null
                            if (provider.isNotBlank() && model != null && model.isNotBlank()) {
                                // The catalog is consulted only when both provider and model are
                                // non-blank. Otherwise the chip falls back to a provider label:
                                // "google" in any case gets the Google label, and every other
                                // provider gets the ElevenLabs label.
                                modelName = AudioModelCatalog.PROVIDER_MODELS[provider]?.get(model)
                            }
                            add(
                                modelName ?: fragment.getString(
                                    if (provider.equals("google", ignoreCase = true)) R.string.voice_generator_chip_provider_google else R.string.voice_generator_chip_provider_elevenlabs
                                )
                            )
                        }

                        // Duration
                        val duration = creation.duration.takeIf { it > 0 }
                        // A duration of zero or less adds no chip.
                        duration?.let { seconds ->
                            add(fragment.getString(R.string.music_generator_seconds_format, seconds.roundToInt()))
                        }
                    }
                } else {
                    // Non-music tags are provider, speed, voice style derived from stability, and
                    // similarity as a whole percent; for example, a similarity of 0.873 shows as
                    // 87.
                    buildList {
                        // Provider (only for non-MUSIC types)
                        if (provider != null) {
                            add(
                                fragment.getString(
                                    if (provider.equals("google", ignoreCase = true)) R.string.voice_generator_chip_provider_google else R.string.voice_generator_chip_provider_elevenlabs
                                )
                            )
                        }

                        // Speed
                        creation.speed?.toFloat()?.let { speed ->
                            val formattedSpeed = if (speed % 1.0f == 0.0f) speed.toInt().toString() else speed.toString()
                            // Whole speeds drop their decimals: 1.0 shows as "1", while 1.25 stays
                            // "1.25".
                            add(fragment.getString(R.string.voice_generator_chip_speed, formattedSpeed))
                        }
                        // Voice Style
                        creation.stability?.toFloat()?.let { style ->
                            add(
                                fragment.getString(
                                    R.string.voice_generator_chip_voice_style,
                                    fragment.getString(
                                        when {
                                            // Each bound belongs to the lower bucket: 0.25 is
                                            // expressive, 0.5 and 0.75 are neutral, and 0.8 is
                                            // consistent.
                                            style <= 0.25f -> R.string.voice_generator_stability_expressive
                                            style <= 0.75f -> R.string.voice_generator_stability_neutral
                                            else -> R.string.voice_generator_stability_consistent
                                        }
                                    )
                                )
                            )
                        }
                        // Similarity
                        creation.similarity?.let { sim ->
                            add(
                                fragment.getString(
                                    R.string.voice_generator_chip_similarity,
                                    (sim.toFloat() * 100f).roundToInt()
                                )
                            )
                        }
                    }
                }
                // The tag list is stored on the fragment before the chips are rebuilt from it.
                fragment.references = metadataTags

                // Display metadata tags
                (binding.toolbar as ChipGroup).removeAllViews()
                // The group is emptied first so that a repeated load does not duplicate chips.
                // Each chip is inflated without attaching, then added once.
                metadataTags.forEach { tagText ->
                    val chip = fragment.layoutInflater.inflate(
                        R.layout.metadata_tag_item,
                        binding.toolbar as ChipGroup,
                        false
                    ) as TextView
                    chip.text = tagText
                    (binding.toolbar as ChipGroup).addView(chip)
                }

                // Hidden when there are no tags
                binding.actionButton.isVisible = metadataTags.isNotEmpty()

                // URL list (music creations only)
                val listItems = creation.imageUrls.takeIf { creationType == ContentTypeInfo.MUSIC_GENERATOR } ?: emptyList()
                (binding.titleView as TextView).isVisible = listItems.isNotEmpty()
                (binding.listContainer as RecyclerView).isVisible = listItems.isNotEmpty()

                // The horizontal list is configured only when there are URLs, and its item click
                // handler does nothing.
                if (listItems.isNotEmpty()) {
                    val imageAdapter = ImageLinkAdapter { _ -> }
                    (binding.listContainer as RecyclerView).layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                    (binding.listContainer as RecyclerView).adapter = imageAdapter
                    imageAdapter.submitList(
                        listItems.map { item ->
                            ImageLink.create(item, item, ImageLink.Type.DIRECT_URL)
                        }
                    )
                }

                val audioUrl = creation.audioUrl

                // The waveform loads in its own coroutine on the view lifecycle scope, so it runs
                // alongside the player setup and is cancelled with the view.
                if (audioUrl != null) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = WaveformLoadCoroutine(fragment, audioUrl)
                    )
                }

                // Playback
                val audioUrlForPlayback = creation.playbackUrl ?: creation.fileUrl

                // The player and its listener are kept on the fragment, which holds them after
                // this block returns.
                val player = ExoPlayer.Builder(fragment.requireContext()).build()
                fragment.player = player

                // Add listener
                val listener = DispatchLambda4(fragment)
                player.addListener(listener)
                fragment.playerListener = listener

                // The playback URL is used when present, otherwise the file URL. autoPlay decides
                // whether playback starts once preparation completes.
                player.setMediaItem(MediaItem.fromUri(audioUrlForPlayback))
                player.prepare()
                player.playWhenReady = fragment.autoPlay
            }
            is Result.Failure -> {
                (fragment.binding?.divider as ContentLoadingProgressBar?)?.isVisible = false
            }
        }
    }
}
