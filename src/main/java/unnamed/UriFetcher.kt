package unnamed

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of [UriResolver] that resolves a [Uri] against the given
 * constraints on [defaultDispatcher].
 *
 * @property context Context passed on to the resolving work.
 * @property defaultDispatcher Dispatcher the work runs on.
 */
internal class UriFetcher(
    private val context: Context,
    private val defaultDispatcher: CoroutineDispatcher,
) : UriResolver {

    /**
     * Switches to defaultDispatcher for the validation and returns the result of
     * ValidateImageReference unchanged.
     */
    override suspend fun resolve(uri: Uri, config: VideoReferenceConstraints): Result2<ImageReference> = withContext(defaultDispatcher) {
        ValidateImageReference(
            config = config,
            context = context,
            uri = uri,
        )
    }
}
