/*
 * Passes the base64 mask PNG to the api's fetchByKey.
 */
package unnamed

internal class MaskUploadTask(
    private val bundle: ServiceBundle2,
    private val input: RetouchImageInput
) {

    suspend operator fun invoke() = bundle.api.fetchByKey(input.maskPngBase64)
}
