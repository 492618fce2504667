package unnamed

/** Tap on a library voice's heart. */
fun interface VoiceFavoriteClick {
    fun onFavoriteClicked(voice: VoiceItem)
}
