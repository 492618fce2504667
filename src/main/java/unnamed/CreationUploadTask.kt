/*
 * Calls the uploader's createCreation with the seed image, two null arguments and the provider
 * item id.
 */
package unnamed

internal class CreationUploadTask(
    private val bundle: ServiceBundle2,
    private val input: RetouchImageInput,
) {

    suspend operator fun invoke() = bundle.uploader.createCreation(
        input.seedImageBase64,
        null,
        null,
        input.providerItemId
    )
}
