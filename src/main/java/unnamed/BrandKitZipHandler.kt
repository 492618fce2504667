/*
 * Holds the Android context, file store and task dispatcher it is given alongside a
 * BrandKitZipExpander.
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.features.brandkit.framework.local.BrandKitZipExpander

class BrandKitZipHandler(
    @JvmField val context: Context,
    @JvmField val fileStore: FileStore,
    expander: BrandKitZipExpander,
    @JvmField val dispatcher: TaskDispatcher
)
