package unnamed

/** Told when the empty row's button is tapped (EmptyViewAdapter). */
fun interface EmptyViewCallback {
    fun onTryAgainClicked()
}
