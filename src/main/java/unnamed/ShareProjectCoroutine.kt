/*
 * Shares a project with the given user ids within a team through api.shareFolder. It logs the
 * request body and the response code under a debug tag. An unsuccessful response is turned into an
 * exception, so callers must handle failure.
 */
package unnamed

import android.util.Log
import com.daltarel.freepik.features.projects.framework.remote.schemes.ShareProjectRequestScheme

class ShareProjectCoroutine(
    private val userIds: List<Long>,
    private val teamId: String,
    private val api: EditVideoApi,
    private val reference: String,
    private val lang: String,
    private val userId: Long?
) {
    suspend operator fun invoke() {
        val scheme = ShareProjectRequestScheme(userIds, teamId)
        Log.d(
            "Acme Debug",
            "Acme debug - shareProject request body: userIds=${scheme.userIds}, teamId=${scheme.teamId}"
        )
        api.shareFolder(
            reference, scheme, lang, userId
        ).let { response ->
            Log.d(
                "Acme Debug",
                "Acme debug - shareProject response code: ${response.code()}"
            )
            // Throws IllegalStateException carrying the HTTP code; errors from the call itself
            // also propagate.
            if (!response.isSuccessful) throw IllegalStateException("Failed to share project: ${response.code()}")
        }
    }
}
