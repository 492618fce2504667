/*
 * Declares a single suspending contract that turns an SfxRequest into an SfxResponse.
 */
package unnamed

interface RequestHandler {
    suspend fun handle(request: SfxRequest): SfxResponse
}
