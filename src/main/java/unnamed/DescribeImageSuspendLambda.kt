/*
 * A suspend function object that sends a base64 image to the owner's api describeImage call and
 * copies the response output's description and style into an ImageOutput.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.DescribeImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.DescribeImageResponseScheme

class DescribeImageSuspendLambda(
    private val owner: ImageGeneratorPikasoApiDataSource,
    private val imageBase64: String,
    private val tool: String,
) : suspend () -> ImageOutput {

    /**
     * run gives access to the owner's api.
     */
    override suspend fun invoke(): ImageOutput = owner.run {
        // The tool value goes as a second argument beside the request body, not inside it.
        val response: DescribeImageResponseScheme = api.describeImage(
            DescribeImageRequestScheme(imageBase64),
            tool,
        )
        val output = response.output
        ImageOutput(
            description = output.description,
            style = output.style
        )
    }
}
