/*
 * Calls updateEmail with the stored access token, or an empty one. On success it calls
 * updatePassword with that result's data as text; a failure returns unchanged.
 */
package unnamed

class SessionFetcher(
	private val remote: UserInfoRepository,
	private val local:  RepositoryHolder
) {
	suspend operator fun invoke(): ResultWrapper<Boolean> {
		local.repository.apply {
			return remote.updateEmail(accessToken.orEmpty()).let { r ->
				when (r) {
					is ResultWrapper.Success -> remote.updatePassword(accessToken.orEmpty(), r.data.toString())
					is ResultWrapper.Failure -> r
				}
			}
		}
	}
}
