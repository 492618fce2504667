package unnamed

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Base of the app's Glide bitmap transformations; [kind] tells them apart (0 is the blur).
 */
abstract class BaseBitmapTransform(@JvmField val kind: Byte) : BitmapTransformation()
