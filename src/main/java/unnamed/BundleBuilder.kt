package unnamed

import android.os.Bundle

/** Builds fragment arguments and results from key/value pairs. */
object BundleBuilder {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair2<String, Any?>): Bundle =
        androidx.core.os.bundleOf(*pairs.map { it.first to it.second }.toTypedArray())

    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun of(vararg pairs: Pair2<String, Any?>): Bundle = bundleOf(*pairs)
}
