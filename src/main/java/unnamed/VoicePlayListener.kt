package unnamed

/** Tap on a voice row's play button (or, as the row's select handler, on the card itself). */
fun interface VoicePlayListener {
    fun onPlayClicked(voice: VoiceItem)
}
