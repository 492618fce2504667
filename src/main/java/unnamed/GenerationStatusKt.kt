/*
 * Shows the state of a generation: a status line, optional secondary text, and a timed progress
 * bar shown only while generating. GenerationStatus picks the texts and always lays out a fixed
 * 223×4 dp box. GenerationProgress fills that box with elapsed time measured against the status's
 * duration. It recomputes the elapsed time every frame in a coroutine keyed to the status and
 * animates the bar toward it. The start time and the fraction are remembered per status, so a
 * status that is not equal to the previous one restarts the timing.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.GenerationStatus

@Composable
fun GenerationStatus(
    status: GenerationStatus,
    modifier: Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The when below has no else branch, so it depends on QueuedStatus and GeneratingStatus
        // being the only subtypes. A new subtype needs its own branch.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Main status text (Queued, Generating)
            val statusText =
                when (status) {
                    is GenerationStatus.QueuedStatus -> stringResource(R.string.video_generation_queued)
                    is GenerationStatus.GeneratingStatus -> stringResource(R.string.generation_status_generating)
                }
            Text(
                text = statusText,
                color = colorResource(R.color.mc_text_foreground_1),
                style = AppTypography.typography.lgNormal.copy(fontWeight = FontWeight.Medium)
            )

            // Secondary text - only show if not null
            val secondaryText = status.resId.takeIf { it != 0 }?.let { LocalContext.current.getString(it) }
            // Omitted entirely when there is no secondary text.
            if (secondaryText != null) {
                // A resId of 0 means there is no secondary text, so this Text appears only for a
                // nonzero string resource.
                Text(
                    text = secondaryText,
                    color = colorResource(R.color.mc_text_foreground_3),
                    style = AppTypography.typography.lgNormal
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Progress bar - only show if generating
        Box(
            modifier = Modifier.width(223.dp).height(4.dp)
        ) {
            // The box keeps its size even while queued, so the layout does not shift when the bar
            // appears.
            if (status is GenerationStatus.GeneratingStatus) {
                GenerationProgress(status = status, modifier = Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * Draws nothing when the duration is not positive or when the elapsed time has reached the
 * duration.
 */
@Composable
fun GenerationProgress(
    status: GenerationStatus.GeneratingStatus,
    modifier: Modifier
) {
    // durationSeconds is in seconds and is multiplied by 1000 below to match millisecond
    // timestamps.
    val duration = status.durationSeconds

    // Nothing to show without a positive duration
    if (duration <= 0L) return

    // Start time of the generation, falling back to now when none is recorded
    val startTime =
        remember(status) {
            // progress is used as a start timestamp in milliseconds. A value of 0 or below falls
            // back to the moment this status is first composed.
            status.progress.takeIf { it > 0L } ?: System.currentTimeMillis()
        }

    // Elapsed fraction of the duration (0f to 1f) - persists across recompositions
    val progress =
        remember(status) {
            val currentTimeMillis = System.currentTimeMillis()
            // Gives the initial fraction. For example, a start 30000 ms ago with a 60 s duration
            // gives 30000 / 60000 = 0.5. The coercion keeps it within 0 to 1.
            mutableFloatStateOf(
                if (duration > 0L) {
                    ((currentTimeMillis - startTime).toFloat() / (duration * 1000L)).coerceIn(0f, 1f)
                } else {
                    0f
                }
            )
        }

    // Keeps the elapsed fraction up to date while the generation runs
    LaunchedEffect(status) {
        // Each pass waits for one frame, so the fraction updates at most once per frame. The loop
        // ends once the fraction reaches 1. The coroutine is cancelled when the status changes or
        // the composable leaves composition.
        while (progress.floatValue < 1f) {
            withFrameMillis { }
            progress.floatValue =
                ((System.currentTimeMillis() - startTime).toFloat() / (status.durationSeconds * 1000L)).coerceIn(0f, 1f)
        }
    }

    // Only show progress bar if we haven't reached 100%
    if (progress.floatValue < 1f) {
        // The bar moves toward each new fraction over 250 ms at a linear rate instead of jumping
        // to it.
        val animatedProgress by animateFloatAsState(
            targetValue = progress.floatValue,
            animationSpec = tween(durationMillis = 250, easing = LinearEasing),
            label = "generationTimer"
        )
        // The outer box is the track, clipped to rounded ends. The inner box fills its height and
        // the animated fraction of its width.
        Box(
            modifier =
                modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(colorResource(R.color.mc_generation_progress_track))
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(animatedProgress)
                        .background(colorResource(R.color.mc_text_foreground_1))
            )
        }
    }
}
