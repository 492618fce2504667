/*
 * Both loads start in the caller's scope before either is awaited, so they overlap. The image
 * result is checked first, and the first failure seen ends the function. Each of the four maps
 * keeps only entries whose key and value are both non-empty.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Loads the text-to-image features and the video models in parallel and maps
 * image slugs and video `api/mode` keys to their logos and display names.
 * A failed load is returned as it is.
 */
suspend fun ResolveCreationModelLogoUseCase.resolveModelLogo(
    scope: CoroutineScope,
): Result2<CreationModelLogoResolver> {
    val imageDeferred: Deferred<Result2<List<AiFeatureScheme>>> =
        scope.async {
            toolModels("text-to-image")
        }

    val videoDeferred: Deferred<Result2<List<VideoGenMode>>> =
        scope.async {
            fileUploadApi.fetchVideoAiModels()
        }

    // An image failure returns here, before the video result is awaited.
    val imageResult: Result2<List<AiFeatureScheme>> = imageDeferred.await()
    val images: List<AiFeatureScheme> = when (imageResult) {
        is Result2.Success -> imageResult.value
        is Result2.Failure -> return imageResult
    }

    val videoResult: Result2<List<VideoGenMode>> = videoDeferred.await()
    val videos: List<VideoGenMode> = when (videoResult) {
        is Result2.Success -> videoResult.value
        is Result2.Failure -> return videoResult
    }

    // If slugs repeat, associate keeps the last entry; orEmpty only unwraps values the filter has
    // already shown to be non-empty.
    val imageLogoMap: Map<String, String> = images.filter {
        it.slug.isNullOrEmpty() == false && it.logo.isNullOrEmpty() == false
    }.associate {
        it.slug.orEmpty() to it.logo.orEmpty()
    }

    val imageNameMap: Map<String, String> = images.filter {
        it.slug.isNullOrEmpty() == false && it.metadata?.name.isNullOrEmpty() == false
    }.associate {
        it.slug.orEmpty() to it.metadata?.name.orEmpty()
    }

    // Models from every video mode go into one list; a null models list adds nothing.
    val videoModels = videos.flatMap { it.models.orEmpty() }
    // Keys join api and mode with a slash, so api "x" and mode "y" give "x/y", the same key the
    // name map uses.
    val videoLogoMap: Map<String, String> = videoModels.filter {
        it.api.isNotEmpty() && it.mode.isNotEmpty() && it.logo.isNotEmpty()
    }.associate {
        "${it.api}/${it.mode}" to it.logo
    }

    val videoNameMap: Map<String, String> = videoModels.filter {
        it.api.isNotEmpty() && it.mode.isNotEmpty()
    }.mapNotNull {
        val displayName = it.localization?.info.orEmpty()
        if (displayName.isEmpty()) null
        else "${it.api}/${it.mode}" to displayName
    }.toMap()

    return Result2.Success(
        CreationModelLogoResolver(
            imageLogoMap,
            videoLogoMap,
            imageNameMap,
            videoNameMap,
        ),
    )
}
