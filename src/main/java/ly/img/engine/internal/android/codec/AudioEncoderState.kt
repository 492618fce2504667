package ly.img.engine.internal.android.codec

import androidx.annotation.Keep

@Keep
internal class AudioEncoderState : EncoderStateBase(isAudio = true) {

    /**
     * Returns the name of the next audio codec (if any) which supports the given sample rate for
     * the given [mimeType].
     */
    @Keep
    fun getNextCodecName(mimeType: String, sampleRate: Int) = internalGetNextCodecName(mimeType) { mediaCodecList ->
        mediaCodecList.firstOrNull { codec ->
            codec.getCapabilitiesForType(mimeType).audioCapabilities.isSampleRateSupported(sampleRate)
        }?.name
    }
}
