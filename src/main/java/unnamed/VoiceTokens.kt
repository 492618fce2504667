/*
 * Lists the tokens offered for emotions, pauses and sound effects, each pairing a string resource
 * with the raw token text. The lists are fixed at load time and keep the order written here.
 */
package unnamed

import com.daltarel.freepik.R

/**
 * Voice tokens for emotions, pauses and sound effects.
 */
internal object VoiceTokens {

    /**
     * Seven emotion tokens whose raw text is the single emotion word.
     */
    val emotionTokens = listOf(
        VoiceToken(R.string.voice_token_emotion_laughs, "laughs"),
        VoiceToken(R.string.voice_token_emotion_whispers, "whispers"),
        VoiceToken(R.string.voice_token_emotion_sarcastic, "sarcastic"),
        VoiceToken(R.string.voice_token_emotion_crying, "crying"),
        VoiceToken(R.string.voice_token_emotion_singing, "singing"),
        VoiceToken(R.string.voice_token_emotion_excited, "excited"),
        VoiceToken(R.string.voice_token_emotion_curious, "curious"),
    )

    /**
     * Each raw value carries its length: 0.5s, 1s and 2s for short, medium and long.
     */
    val pauseTokens = listOf(
        VoiceToken(R.string.voice_token_pause_short, "pause 0.5s"),
        VoiceToken(R.string.voice_token_pause_medium, "pause 1s"),
        VoiceToken(R.string.voice_token_pause_long, "pause 2s"),
    )

    /**
     * Six sound-effect tokens; the raw text is the plain effect word.
     */
    val sfxTokens = listOf(
        VoiceToken(R.string.voice_token_sfx_applause, "applause"),
        VoiceToken(R.string.voice_token_sfx_gunshot, "gunshot"),
        VoiceToken(R.string.voice_token_sfx_laughter, "laughter"),
        VoiceToken(R.string.voice_token_sfx_clapping, "clapping"),
        VoiceToken(R.string.voice_token_sfx_swallows, "swallows"),
        VoiceToken(R.string.voice_token_sfx_gulps, "gulps"),
    )

}
