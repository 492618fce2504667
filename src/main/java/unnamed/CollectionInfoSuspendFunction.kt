/*
 * Suspendable body that fetches collection info through the data source's config and can be
 * resumed after one suspension. invoke first makes a fresh copy through create, carrying the same
 * data source, credential, refresh and id, and then runs that copy. invokeSuspend is a two-state
 * machine keyed on label.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.daltarel.freepik.features.collections.framework.remote.UserCollectionsAPIDataSource\$collectionInfo\$2", f = "UserCollectionsAPIDataSource.kt", l = [274], m = "invokeSuspend", v = 2)
class CollectionInfoSuspendFunction(
    private val dataSource: UserCollectionsAPIDataSource,
    private val credential: String,
    private val refresh: String,
    private val id: Int,
    completion: Continuation<*>?,
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<*>, Any?> {

    private var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        CollectionInfoSuspendFunction(this.dataSource, this.credential, this.refresh, this.id, completion) as Continuation<Unit>

    override fun invoke(p1: Continuation<*>): Any? =
        (create(p1) as CollectionInfoSuspendFunction).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                throwOnFailure(result)
                val config: AppConfig = this.dataSource.config
                val credential = this.credential
                val refresh = this.refresh
                val id = this.id
                // label moves to 1 before the call, so that if fetchCollectionInfo suspends and
                // later resumes this object, control enters branch 1 with the fetched value passed
                // in as result.
                this.label = 1
                val info = config.fetchCollectionInfo(credential, refresh, id, this)
                if (info === suspended) {
                    return suspended
                }
                return info
            }
            // Resume path: result is passed through throwOnFailure and then returned as the
            // fetched info.
            1 -> {
                throwOnFailure(result)
                return result
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
