/*
 * Answers selection per position, while the setter takes only a flag.
 */
package unnamed

interface SelectionListener {

    fun isSelected(position: Int): Boolean

    fun setSelected(selected: Boolean)
}
