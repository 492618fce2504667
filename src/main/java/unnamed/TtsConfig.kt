/*
 * Holds two fixed text-to-speech lookup collections: an ordered list of MP3 and Opus output format
 * names, and a set of model ids.
 */
package unnamed

object TtsConfig {
    val mp3OpusOutputFormats: List<String> = listOf(
        "mp3_22050_32",
        "mp3_44100_32",
        "mp3_44100_64",
        "mp3_44100_96",
        "mp3_44100_128",
        "mp3_44100_192",
        "opus_48000_32",
        "opus_48000_64",
        "opus_48000_96",
        "opus_48000_128",
        "opus_48000_192"
    )

    val elevenModelIds: Set<String> = setOf("eleven_turbo_v2_5", "eleven_v3", "elevenlabs")
}
