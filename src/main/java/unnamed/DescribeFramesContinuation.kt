/*
 * Sends the frame URLs, language and user id to api's describeFrames call and wraps the reply in a
 * FrameDescription, turning a null description or image list into an empty one.
 */
package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.DescribeFramesRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.DescribeFramesResponseScheme

suspend fun VideoGenerationApiDataSource.describeFrames(
    frameUrls: List<String>,
    language: String,
    userId: Int
): FrameDescription {
    val response: DescribeFramesResponseScheme = api.describeFrames(
        DescribeFramesRequestScheme(frameUrls),
        language,
        userId
    )
    val images: List<String> = response.images.orEmpty()
    return FrameDescription(
        response.description.orEmpty(),
        images
    )
}
