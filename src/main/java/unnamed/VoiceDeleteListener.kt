package unnamed

/** Tap on a cloned voice's delete button. */
fun interface VoiceDeleteListener {
    fun onDeleteClicked(voice: VoiceItem)
}
