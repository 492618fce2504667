/*
 * Reads resource uses from the bundled asset resource_uses.json and parses it with Moshi into
 * ResourceUsesWrapperScheme. The data list is returned as Right. A missing file, invalid JSON, a
 * null parse result or null data each give Left(LocalDataError).
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.features.resources.framework.local.model.ResourceUsesWrapperScheme
import com.squareup.moshi.Moshi

class ResourceUsesRepository(private val context: Context) : ResourceUsesSource {

    override fun loadResourceUses(): Either<ErrorInfo, List<UsesScheme>> {
        try {
            val json = context.assets
                .open("resource_uses.json")
                .bufferedReader()
                .use { it.readText() }

            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(ResourceUsesWrapperScheme::class.java)
            val wrapper = adapter.fromJson(json)

            return wrapper?.data?.let { Either.Right(it) } ?: Either.Left(ApiError.LocalDataError)
        } catch (e: Exception) {
            return Either.Left(ApiError.LocalDataError)
        }
    }
}
