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
class UriFetcher(
    val context: Context,
    private val defaultDispatcher: CoroutineDispatcher,
) : UriResolver {

    /**
     * Switches to defaultDispatcher for the validation; the uri is the usable reference when
     * ValidateImageReference finds no fault, else null.
     */
    override suspend fun resolve(uri: Uri, config: VideoReferenceConstraints): String? = withContext(defaultDispatcher) {
        if (ValidateImageReference(config, this@UriFetcher, uri)() == null) uri.toString() else null
    }
}
