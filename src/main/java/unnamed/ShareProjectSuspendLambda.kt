package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.ShareProjectRequestScheme

/** Shares the project [reference] with [userIds] and the team [teamId]; throws when the request fails. */
internal suspend fun ProjectsApi.shareProject(
  reference: String,
  userIds: List<Long>,
  teamId: String?,
  lang: String,
  userId: Long?,
) {
  val shareProjectRequest = ShareProjectRequestScheme(userIds, teamId)
  // Success returns without reading the body.
  val response = shareFolder(reference, shareProjectRequest, lang, userId)

  // error() throws IllegalStateException carrying the HTTP status code.
  if (!response.isSuccessful) {
    error("Failed to share project: ${response.code()}")
  }
}
