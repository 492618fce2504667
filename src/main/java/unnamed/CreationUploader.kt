/*
 * Registers creations through a remote source. uploadImage first uploads a local image on the IO
 * dispatcher and then registers the upload's result with no metadata and no parent. createCreation
 * registers an already known asset id.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationMetadataScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class CreationUploader(
	val api: CreationRemoteSource,
	// An R8-merged slot, never read.
	imageFileUtils: Any?,
	val uploadSource: ImageUploadSource,
) {
	suspend fun uploadImage(imageUri: Uri): ApiResult<Creation> {
		// A null upload result returns UploadFailed at once, so the API is never called for it.
		val resourceType =
			withContext(Dispatchers.IO) { uploadSource.upload(imageUri) }
				?: return ApiResult.Failure(ApiError.UploadFailed)

		return api.createCollection(
			CreateCreationRequestScheme(
				resourceType,
				UUID.randomUUID().toString(),
				"upload",
			),
			null,
		)
	}

	suspend fun createCreation(
		assetId: String,
		idempotencyKey: String? = null,
		type: String = "upload",
		seed: Long? = null,
		isFreeform: Boolean? = null,
		model: String? = null,
		parentId: String? = null,
	): ApiResult<Creation> {
		// Metadata is sent only when at least one of seed, isFreeform or model is given, and its
		// fourth field is always 0.
		val metadata =
			if (seed != null || isFreeform != null || model != null) {
				CreateCreationMetadataScheme(
					model,
					seed,
					isFreeform,
					0,
				)
			} else {
				null
			}
		val body =
			CreateCreationRequestScheme(
				assetId,
				idempotencyKey ?: UUID.randomUUID().toString(),
				type,
				metadata,
			)
		return api.createCollection(body, parentId)
	}
}
