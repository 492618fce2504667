@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints
import com.daltarel.freepik.features.agent.framework.remote.CreateSessionRequest
import com.daltarel.freepik.features.agent.framework.remote.SessionSnapshotScheme
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.agent.data.datasource.AgentApiDataSource\$createSession\$2", f = "AgentApiDataSource.kt", l = [57], m = "invokeSuspend", v = 2)
class CreateSessionCoroutine(
    private val sender: AgentApiDataSource,
    private val appContext: Map<String, Any?>,
    private val agentId: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<*>, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val response: Any?
        when (label) {
            0 -> {
                // A failure handed in at start is rethrown before any request is sent.
                result.getOrThrow()
                val endpoints: AgentEndpoints = sender.endpoints
                val request = CreateSessionRequest(appContext = appContext, agentId = agentId)
                // Set before the call, so a later resume takes branch 1 instead of repeating the
                // request.
                label = 1
                response = endpoints.createSession(request, this)
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // After a suspension the reply arrives in result, and getOrThrow rethrows a failed
            // call.
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both branches end here, and a reply of any other type throws ClassCastException.
        return (response as SessionSnapshotScheme).toDomain()
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CreateSessionCoroutine(sender, appContext, agentId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override operator fun invoke(`object`: Continuation<*>): Any? {
        return (create(`object`) as CreateSessionCoroutine).invokeSuspend(Result.success(Unit))
    }
}
