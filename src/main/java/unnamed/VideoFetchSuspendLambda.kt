/*
 * Fetches the video by id and converts it via asDomainModel.
 */
package unnamed

internal suspend fun VideoApi.fetchVideo(id: Int) = getVideo(id).asDomainModel()
