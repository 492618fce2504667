/*
 * Maps request data by kind. Kind 0 wraps a ByteArray in a ByteBuffer. Any other kind treats the
 * data as a Uri and rewrites an android.resource URI naming a resource by type and name into one
 * carrying its numeric id, giving null otherwise.
 */
package unnamed

import android.net.Uri
import java.nio.ByteBuffer

class ByteArrayOrUriMapper(
        val kind: Byte,
    ) : DataMapper {
        override fun map(
            data: Any,
            options: ImageRequestOptions,
        ): Any? {
            if (kind == 0.toByte()) return ByteBuffer.wrap(data as ByteArray)

            val uri = data as Uri

            return if (uri.scheme != "android.resource" || uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) {
                null
            } else {
                val authority = uri.authority.orEmpty()

                val resourceId =
                    options.context.packageManager
                        .getResourcesForApplication(authority)
                        .getIdentifier(uri.pathSegments[1], uri.pathSegments[0], authority)

                // getIdentifier returns 0 when no such resource exists.
                if (resourceId != 0) {
                    Uri.parse("android.resource://$authority/$resourceId")
                } else {
                    Diagnostics.report(
                        UriText.prefixed(uri, "Invalid android.resource URI: "),
                    )
                    null
                }
            }
        }
    }
