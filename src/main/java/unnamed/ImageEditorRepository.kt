package unnamed

/**
 * The image editor's data layer: the model configurations of its tools, read from the
 * AI models catalogue (GET mobile/ai/models?tool=...). Implemented by [ImageEditorRepositoryImpl].
 */
interface ImageEditorRepository {
    /** The retouch tool's models (schemes of "retouch" that support the replace mode). */
    suspend fun getRetouchModels(): Either<ApiError, List<EditModel>>

    /** The restyle tool's models (schemes of "image-restyle" curated for the editor). */
    suspend fun getRestyleModels(): Either<ApiError, List<EditModel>>

    /** The expand tool's models. */
    suspend fun getExpandModels(): Either<ApiError, List<EditModel>>

    /** The prompt-edit models (text-to-image models that take an image reference). */
    suspend fun getEditModels(): Either<ApiError, List<EditModel>>

    /** The relight tool's configuration; null when the catalogue has no relight scheme. */
    suspend fun getRelightConfig(): Either<ApiError, RelightConfig?>

    /** The change-camera tool's configuration; null when the catalogue has none. */
    suspend fun getChangeCameraConfig(): Either<ApiError, ChangeCameraConfig?>

    /** The adjust tool's LUT presets (GET video/feature/luts of the image type). */
    suspend fun getAdjustLuts(): Either<ApiError, List<LutPreset>>

    /** One LUT's table (GET video/feature/luts/{id}/data). */
    suspend fun getLutData(id: Int): Either<ApiError, LutData>

    /** The upscaler's modes: one config per "enhance" model, on its creative or precision tab. */
    suspend fun getUpscaleModes(): Either<ApiError, List<UpscaleConfig>>
}
