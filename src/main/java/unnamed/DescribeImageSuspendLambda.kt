package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.DescribeImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.DescribeImageResponseScheme

class DescribeImageSuspendLambda(
    private val owner: ImageGeneratorPikasoApiDataSource,
    private val imageBase64: String,
    private val tool: String,
    completion: Continuation4<Any?>?
) : SuspendLambda2(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation4<*>): Continuation4<Unit> =
        DescribeImageSuspendLambda(owner, imageBase64, tool, completion as Continuation4<Any?>) as Continuation4<Unit>

    /**
     * Each call builds a fresh copy that keeps the same image and tool with a new continuation.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation4<*>) as DescribeImageSuspendLambda).invokeSuspend(Unit)

    /**
     * run gives access to the owner's api while the call still resumes into this lambda.
     */
    override fun invokeSuspend(result: Any?): Any? = owner.run {
        val response = api.describeImage(
            DescribeImageRequestScheme(imageBase64),
            tool,
            this@DescribeImageSuspendLambda
        ) as DescribeImageResponseScheme
        // Only description and style from the response output are kept.
        val output = response.output
        ImageOutput(
            description = output.description,
            style = output.style
        )
    }
}
