package unnamed

/** Told of a tap on a tool tile of the use-case grid (the Create screen's holder opens the tool). */
fun interface UseCaseGridListener {
    fun onUseCaseClicked(item: UseCaseView)
}
