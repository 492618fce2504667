package unnamed

import android.content.Context
import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme
import com.daltarel.freepik.features.resources.framework.local.model.ResourceUsesWrapperScheme
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ResourceUsesLoader(
    private val context: Context
) : ResourceUsesSource {

    /**
     * A missing asset, bad JSON or null data all give the same UNKNOWN error, so callers cannot
     * tell them apart.
     */
    override fun loadResourceUses(): Result2<List<UseCaseScheme>> {
        return try {
            // use closes the reader even when reading throws.
            val json = context.assets.open("resource_uses.json")
                .bufferedReader()
                .use { it.readText() }

            // A new Moshi instance and adapter are built on every call. The schemes are Kotlin
            // classes, which a Moshi without the Kotlin adapter factory refuses to read.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(ResourceUsesWrapperScheme::class.java)
            val wrapperScheme = adapter.fromJson(json)
            val data = wrapperScheme?.data
            if (data != null) {
                Result2.Success(data)
            } else {
                Result2.Failure(ApiError.UNKNOWN)
            }
        } catch (e: Exception) {
            Result2.Failure(ApiError.UNKNOWN)
        }
    }
}
