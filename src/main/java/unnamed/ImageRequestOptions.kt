/*
 * Bundles the settings of one image request and gives it value equality. equals compares all
 * fifteen fields, and hashCode folds the same fields in declaration order, so two option sets
 * built from equal parts compare equal.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import java.util.Arrays

class ImageRequestOptions(
	val context: Context,
	val config: Bitmap.Config,
	val colorSpace: ColorSpace?,
	val transformation: RequestTransform,
	val resizeOption: ResizeMode,
	val allowHardware: Boolean,
	val allowRgb565: Boolean,
	val premultiplied: Boolean,
	val cacheKey: String?,
	val placeholder: PlaceholderData,
	val error: ErrorData,
	val fallback: FallbackData,
	val memoryPolicy: CacheMode,
	val diskPolicy: CacheMode,
	val networkPolicy: CacheMode
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageRequestOptions) return false
		val imageRequestOptions: ImageRequestOptions = other
		if (context != imageRequestOptions.context) return false
		// config is a Bitmap.Config enum, so reference comparison matches equals. resizeOption and
		// the three cache policies are also compared by reference, and the other fields with ==.
		if (config !== imageRequestOptions.config) return false
		if (colorSpace != imageRequestOptions.colorSpace) return false
		if (transformation != imageRequestOptions.transformation) return false
		if (resizeOption !== imageRequestOptions.resizeOption) return false
		if (allowHardware != imageRequestOptions.allowHardware) return false
		if (allowRgb565 != imageRequestOptions.allowRgb565) return false
		if (premultiplied != imageRequestOptions.premultiplied) return false
		if (cacheKey != imageRequestOptions.cacheKey) return false
		if (placeholder != imageRequestOptions.placeholder) return false
		if (error != imageRequestOptions.error) return false
		if (fallback != imageRequestOptions.fallback) return false
		if (memoryPolicy !== imageRequestOptions.memoryPolicy) return false
		if (diskPolicy !== imageRequestOptions.diskPolicy) return false
		return if (networkPolicy !== imageRequestOptions.networkPolicy) false else true
	}

	override fun hashCode(): Int {
		// Each step adds one field's hash to the running value and multiplies by 31, and a null
		// colorSpace or cacheKey counts as 0. For example, the first two fields give
		// (config.hashCode() + context.hashCode() * 31) * 31. Int overflow wraps silently.
		val contextHash: Int = context.hashCode() * 31
		val configHash: Int = (config.hashCode() + contextHash) * 31
		val colorSpaceHash: Int = (configHash + (colorSpace?.hashCode() ?: 0)) * 31
		val transformationHash: Int = (transformation.hashCode() + colorSpaceHash) * 31
		// The three flags go through CommonHelpers.hashBoolean in order, and each call gets the
		// running hash, 31 and the flag.
		val flagsHash: Int = CommonHelpers.hashBoolean(
			CommonHelpers.hashBoolean(
				CommonHelpers.hashBoolean((resizeOption.hashCode() + transformationHash) * 31, 31, allowHardware),
				31, allowRgb565
			),
			31, premultiplied
		)
		val cacheKey: String? = this.cacheKey
		// placeholder is hashed by the contents of its values array, and error and fallback by
		// their value fields through CommonHelpers.hashValue.
		val dataHash: Int = CommonHelpers.hashValue(
			CommonHelpers.hashValue(
				((flagsHash + (cacheKey?.hashCode() ?: 0)) * 31 + Arrays.hashCode(placeholder.values)) * 31,
				31, error.value
			),
			31, fallback.value
		)
		val memoryHash: Int = (memoryPolicy.hashCode() + dataHash) * 31
		val diskHash: Int = (diskPolicy.hashCode() + memoryHash) * 31
		// The last field is added without a further multiply by 31.
		return networkPolicy.hashCode() + diskHash
	}
}
