/*
 * Sends a base64 image to the edit API's shape generation call and converts the response with
 * toResult.
 */
package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.ShapesRequestScheme

class FetchImageShapesContinuation(
    private val editApiDataSource: EditApiDataSource,
    private val imageBase64: String
) {
    suspend operator fun invoke() = editApiDataSource.apiService.generateShapes(
        ShapesRequestScheme(
            image = imageBase64
        )
    ).toResult()
}
