package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.AgentAccessTokenScheme
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call suspends and returns Any?, so callers must check and cast the result themselves. All
 * calls except sync take the team id as their first argument.
 */
interface ApiService {
    suspend fun fetchItems(
        teamId: String,
        members: Long,
        request: List<*>
    ): Any?

    suspend fun submitList(
        teamId: String,
        items: List<*>
    ): Any?

    suspend fun fetchById(
        teamId: String,
        id: Long
    ): Any?

    suspend fun fetchOwner(
        teamId: String,
        name: String
    ): Any?

    suspend fun fetchPage(
        teamId: String,
        inviter: Long,
        isTeamMember: String
    ): Any?

    suspend fun updateItems(
        teamId: String,
        items: List<*>
    ): Any?

    suspend fun fetchByName(
        teamId: String,
        name: String
    ): Any?

    suspend fun fetchByKey(
        teamId: String,
        members: String,
        page: String
    ): Any?

    suspend fun removeItem(
        teamId: String
    ): Any?

    suspend fun removeItems(
        teamId: String,
        items: List<*>
    ): Any?

    suspend fun uploadFiles(
        teamId: String,
        members: ArrayList<*>,
        exclude: Long?
    ): Any?

    suspend fun queryPaged(
        teamId: String,
        page: Int,
        pageSize: Int,
        query: String
    ): Any?

    suspend fun searchFiltered(
        teamId: String,
        page: Int,
        pageSize: Int,
        query: String,
        filter: String,
        sortBy: String,
        order: String
    ): Any?

    suspend fun sync(): Any?

    suspend fun createCollection(tags: List<String>, sessionId: String, remoteUrl: String, fileType: Any): Any?

    /** Token for the agent service (read by AgentAccessTokenProvider). */
    @POST("assistant/chat/agent/token")
    suspend fun getAgentAccessToken(@Body body: Map<String, String>): AgentAccessTokenScheme
}
