package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

/**
 * Android-specific implementation of [PointerIcon].
 *
 * @property type The Android pointer icon type value
 */
class AndroidPointerIcon(type: Int) : PointerIcon {

	/**
	 * Narrowed to Short, so values outside its range wrap, e.g. 65536 becomes 0.
	 */
	val type: Short = type.toShort()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as AndroidPointerIcon
		return type == other.type
	}

	/**
	 * Widened short keeps hashCode consistent with equals on type.
	 */
	override fun hashCode(): Int = type.toInt()

	override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
