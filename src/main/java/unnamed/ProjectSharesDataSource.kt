/*
 * Implements ProjectFolderApi by forwarding calls to ApiEndpoints, and most methods return the
 * result of a tryCall wrapper unchanged. addFolderItems also checks the wrapped response and turns
 * it into Result2<Unit>. getProjectShares calls the endpoint directly, maps the response with
 * ProjectSharesMapper, and logs both the raw and the mapped users. buildFolderItem builds a
 * CreationItem locally, with no network call.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme

class ProjectSharesDataSource(
    val config: ApiService2,
    val api: ApiEndpoints,
  per: RepositoryHolder,
  dep: AnalyticsTracking,
    val mapper: ProjectSharesMapper
) : ProjectFolderApi {

  override suspend fun createFolder(
          body: CreateFolderRequestScheme
      ): ApiResponse? =
      tryCall { api.createFolder(body) }

  override suspend fun getFolder(
          reference: String,
          lang: String,
          userId: Long?
      ): ApiResponse? =
      tryCall { api.getFolder(reference, lang, userId) }

  override suspend fun updateFolder(
          reference: String,
          body: UpdateFolderRequestScheme
      ): ApiResponse? =
      tryCall { api.updateFolder(reference, body) }

  override suspend fun deleteFolder(reference: String): ApiResponse? =
      tryCall { api.deleteFolder(reference) }

  override suspend fun listFolderItems(
          reference: String,
          page: Int,
          pageSize: Int,
          lang: String,
          userId: Long?
      ): ApiResponse? =
      tryCall { api.listFolderItems(reference, page, pageSize, lang, userId) }

  override suspend fun addFolderItems(
          reference: String,
          body: List<String>
      ): Result2<Unit> {
    // A Success from tryCall is not enough on its own: response.a.k() must also be true. Otherwise
    // the result is a Failure built by ErrorMapper.fromHttpCode(response.a.d). A Failure from
    // tryCall is passed on unchanged.
    val result = tryCall { api.addFolderItems(reference, body) }
    return when (result) {
      is Result2.Success -> {
        val response = result.value
        if (response.a.k()) {
          Result2.Success(Unit)
        } else {
          Result2.Failure(ErrorMapper.fromHttpCode(response.a.d))
        }
      }
      is Result2.Failure -> result
    }
  }

  override suspend fun moveFolder(
          reference: String
      ): ApiResponse? =
      tryCall { api.moveFolder(reference) }

  /**
   * The arguments are reordered for the endpoint: userId goes second, then a fixed null, types,
   * the constant "desc" and teamId.
   */
  override suspend fun listFolders(
          lang: String,
          types: List<String>,
          teamId: String,
          userId: Int?
      ): ApiResponse? =
      tryCall { api.listFolders(lang, userId, null, types, "desc", teamId) }

  override suspend fun shareProject(
          reference: String,
          userIds: List<Long>,
          teamId: String,
          lang: String,
          userId: Long?
      ): ApiResponse? {
    Log.d("Nimbus Debug", "Nimbus debug - shareProject API: reference=$reference, userIds=$userIds, teamId=$teamId, lang=$lang, userId=$userId")
    return tryCall { api.shareProject(reference, userIds, teamId, lang, userId) }
  }

  override suspend fun searchUsers(
          reference: String,
          keyword: String,
          page: Int,
          pageSize: Int,
          lang: String,
          userId: Long?
      ): ApiResponse? {
    Log.d(
        "Nimbus Debug",
        "Nimbus debug - searchUsers API: teamId=$reference, query=$keyword, lang=$lang, userId=$userId"
    )
    return tryCall { api.searchUsers(reference, keyword, page, pageSize, lang, userId) }
  }

  // Unknown or missing types fall back to a folder
  fun buildFolderItem(
      s: String,
      title: String? = null,
      type: String? = null,
      teamId: String? = null
  ): CreationItem =
      CreationItem(
          0L,
          s,
          teamId ?: "",
          0L,
          null,
          title,
          "",
          "",
          null,
          false,
          0,
          0,
          when (type) {
            "folder" -> CreationFolder.FOLDER
            "project" -> CreationFolder.PROJECT
            else -> CreationFolder.FOLDER
          },
          false
      )

  override suspend fun listFolderMembers(
          reference: String,
          page: Int,
          pageSize: Int,
          lang: String,
          userId: Long?
      ): ApiResponse? =
      tryCall { api.listFolderMembers(reference, page, pageSize, lang, userId) }

  /**
   * Bypasses tryCall. Any Exception except cancellation, including one from the mapper, becomes MessageError, with
   * "Unknown error" when the message is null.
   */
  override suspend fun getProjectShares(
      reference: String,
      lang: String,
      userId: Long?
  ): Result2<ProjectShares> {
    Log.d("Nimbus Debug", "Nimbus debug - ProjectsApiDataSource.getProjectShares: reference=$reference, lang=$lang, userId=$userId")
    return try {
      Log.d("Nimbus Debug", "Nimbus debug - Calling pikasoEndpoints.getProjectShares...")
      // This call is made outside tryCall, so its exceptions reach the catch clauses below instead
      // of coming back as a tryCall result.
      val response = api.listFolderShares(reference, lang, userId)
      Log.d("Nimbus Debug", "Nimbus debug - API response received: wrapperTeamId=${response.teamId}, dataTeamId=${response.data.teamId}, users=${response.data.users.size}")
      response.data.users.forEachIndexed { idx, u ->
        Log.d("Nimbus Debug", "Nimbus debug - Raw user[$idx]: id=${u.id}, email=${u.email}, role=${u.role}, avatar=${u.avatar}")
      }
      val mapped = mapper.toSharesModel(response)
      Log.d("Nimbus Debug", "Nimbus debug - Mapped to domain: teamId=${mapped.teamId}, users=${mapped.users.size}")
      mapped.users.forEachIndexed { idx, u ->
        Log.d("Nimbus Debug", "Nimbus debug - Domain user[$idx]: id=${u.id}, email=${u.email}, avatar=${u.avatar}")
      }
      Result2.Success(mapped)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Log.e("Nimbus Debug", "Nimbus debug - getProjectShares EXCEPTION: ${e.message}", e)
      val msg = e.message ?: "Unknown error"
      Result2.Failure(ApiError.MessageError(msg))
    }
  }

  /**
   * fetchPage and fetchNextPage pass the same three nullable arguments on, to two different
   * endpoints.
   */
  override suspend fun fetchPage(
      page: Int?,
      maxPages: Int?,
      cursor: String?
  ): ApiResponse? =
      tryCall { api.fetchPage(page, maxPages, cursor) }

  override suspend fun fetchNextPage(
      page: Int?,
      maxPages: Int?,
      cursor: String?
  ): ApiResponse? =
      tryCall { api.fetchNextPage(page, maxPages, cursor) }
}
