/*
 * Turns an integer resource id into an android.resource URI under the app's package, or null when
 * no such resource exists.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri

internal class ResourceIdToUriMapper : Mapper<Int, Uri> {
    override fun map(data: Int, options: ImageRequestOptions): Uri? {
        val context = options.context
        return try {
            // Reading the entry name checks that the id exists.
            context.resources.getResourceEntryName(data) ?: return null
            val packageName = context.packageName
            Uri.parse("android.resource://$packageName/$data")
        } catch (_: Resources.NotFoundException) {
            null
        }
    }
}
