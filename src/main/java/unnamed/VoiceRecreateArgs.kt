package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a finished voice-over carried, handed to VoiceGeneratorActivity (extra
 * "freepik:voice_recreate") to fill the generator again: the script, the voice, and the first two
 * speaker indices and settings when known.
 */
@Parcelize
data class VoiceRecreateArgs(
    val prompt: String,
    val voiceId: String?,
    val text: String,
    val firstSpeakerIndex: Int?,
    val secondSpeakerIndex: Int?,
    val stability: Float?,
    val similarity: Float?,
    val exaggeration: Float?,
) : Parcelable
