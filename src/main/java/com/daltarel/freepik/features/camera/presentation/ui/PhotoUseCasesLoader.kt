package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import com.daltarel.freepik.features.home.framework.remote.toDomain
import com.daltarel.freepik.features.tti.framework.remote.model.PhotoUseCaseBodyScheme
import java.util.Locale
import kotlinx.coroutines.CancellationException
import unnamed.ApiError
import unnamed.BitmapLoader
import unnamed.FreepikApi
import unnamed.Result2
import unnamed.SectionConfig

/**
 * The use cases the AI service suggests for a photo (POST mobile/ai/usecases/from-image): the photo
 * goes as a data uri, the answer's categories come back as the sections the bottom sheet lists.
 */
class PhotoUseCasesLoader(
    private val api: FreepikApi,
    private val bitmapLoader: BitmapLoader,
) {
    /** A photo that cannot be read gives InvalidFormat; a failed call gives a GenericError. */
    suspend fun loadBitmap(uri: Uri): Result2<List<SectionConfig>> {
        val image = bitmapLoader.toDataUri(uri) ?: return Result2.Failure(ApiError.InvalidFormat)
        return try {
            val response = api.getUseCaseFromImage(PhotoUseCaseBodyScheme(image), Locale.getDefault().language, USE_CASES_VERSION)
            Result2.Success(response.data?.categories.orEmpty().map { it.toDomain() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(ApiError.GenericError(e.message.orEmpty()))
        }
    }

    private companion object {
        /** The use-case catalogue version the app reads, as the home screen sends it. */
        const val USE_CASES_VERSION = 9
    }
}
