/*
 * Callback for selecting a shot and for setting an index.
 */
package unnamed

interface ShotChipListener {

    fun onSelected(shot: ShotModel.Shot)

    fun setIndex(index: Int)
}
