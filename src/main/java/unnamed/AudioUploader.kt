package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Uploads a local audio file (POST video/upload/audio) and gives the URL the service stores it under. */
class AudioUploader(
    private val api: EditVideoApi,
    private val userInfoRepository: UserInfoRepository,
) {

    /** A response without success or without a URL fails with the service's message. */
    suspend fun upload(file: File): Result2<String> {
        val result = safeApiCall {
            val userId = userInfoRepository.loadUserInfo().id
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                ?: "application/octet-stream"
            val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
            api.uploadAudio(
                Locale.getDefault().language,
                userId,
                MultipartBody.Part.createFormData("audio", file.name, body),
            )
        }
        return when (result) {
            is Result2.Success -> {
                val response = result.value
                val url = response.audioUrl
                if (response.success == true && !url.isNullOrEmpty()) {
                    Result2.Success(url)
                } else {
                    Result2.Failure(ApiError.MessageError(response.message.orEmpty()))
                }
            }
            is Result2.Failure -> result
        }
    }
}
