package unnamed

/** A page that follows the selected chip tab of its host (the author screen's resource types). */
interface ChipTabSelectedListener {
    fun onTabSelected(position: Int)
}
