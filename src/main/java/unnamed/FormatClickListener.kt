package unnamed

/** A tap on one download format of the format list. */
fun interface FormatClickListener {
    fun onFormatClick(item: FormatDetailItem)
}
