/*
 * Passes the base64 seed image to the api's fetchByKey.
 */
package unnamed

internal class SeedUploadTask(
    private val bundle: ServiceBundle2,
    private val input: RetouchImageInput,
) {

    suspend operator fun invoke() = bundle.api.fetchByKey(input.seedImageBase64)
}
