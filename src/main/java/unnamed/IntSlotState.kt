/*
 * Holds ten int slots plus a bitmask of which were set, ignoring indices outside 0..9. getOverride
 * returns slot 7 once it is set, and 65535 before then.
 */
package unnamed

class IntSlotState() {

    var mask:Int = 0

    private val values:IntArray = IntArray(10)

    fun getOverride():Int {
        if ((mask and 0x80) != 0) {
            return values[7]
        }
        return 65535
    }

    fun setValue(index:Int, value:Int) {
        if (index in 0..<values.size) {
            mask.let { mask = it or (1 shl index) }
            values[index] = value
        }
    }
}
