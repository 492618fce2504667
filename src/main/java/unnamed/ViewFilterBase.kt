/*
 * Holds one of two layouts, chosen by the constructor. Type 2 keeps included and excluded view
 * class names in two CopyOnWriteArraySets, and any other type keeps a two-Int range buffer. Each
 * method casts the fields to the layout it expects and fails under the other one.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

abstract class ViewFilterBase {
	// Holds either the included class names or the text, depending on the constructor used
	@JvmField
	var primary: Serializable? = null
	// Holds either the excluded class names or the reused range buffer
	@JvmField
	var secondary: Any? = null

	constructor() {}

	constructor(type: Byte) {
		when (type) {
			2.toByte() -> {
				primary = CopyOnWriteArraySet<String>()
				secondary = CopyOnWriteArraySet<String>()
			}
			else -> {
				secondary = IntArray(2)
			}
		}
	}

	abstract fun mapStart(index: Int): IntArray
	abstract fun mapEnd(index: Int): IntArray

	fun getText(): String {
		return primary as String?
			?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
	}

	/**
	 * Moves the class name into one set and out of the other, so after the call it is never in
	 * both. setTextViewEnabled does the same for TextView.
	 */
	fun setImageViewEnabled(enable: Boolean) {
		val excluded = secondary as CopyOnWriteArraySet<String>?
		val included = primary as CopyOnWriteArraySet<String>?
		if (!enable) {
			excluded!!.add("android.widget.ImageView")
			included!!.remove("android.widget.ImageView")
		} else {
			included!!.add("android.widget.ImageView")
			excluded!!.remove("android.widget.ImageView")
		}
	}

	fun setTextViewEnabled(enable: Boolean) {
		val excluded = secondary as CopyOnWriteArraySet<String>?
		val included = primary as CopyOnWriteArraySet<String>?
		if (!enable) {
			excluded!!.add("android.widget.TextView")
			included!!.remove("android.widget.TextView")
		} else {
			included!!.add("android.widget.TextView")
			excluded!!.remove("android.widget.TextView")
		}
	}

	/**
	 * Returns null for a negative or empty range. Otherwise it fills and returns the shared
	 * buffer, so each call overwrites the previous result.
	 */
	fun rangeOf(start: Int, end: Int): IntArray? {
		if (start < 0 || end < 0 || start == end) {
			return null
		}
		val range = secondary as IntArray?
		range!![0] = start
		range[1] = end
		return range
	}

	open fun onReset() {}

	/**
	 * Adds name to the included set and drops it from the excluded one, as the enable methods do.
	 */
	fun allowName(name: String) {
		(primary as CopyOnWriteArraySet<String>?)!!.add(name)
		(secondary as CopyOnWriteArraySet<String>?)!!.remove(name)
	}
}
