package unnamed

class SessionFetcher(
	private val remote: UserInfoRepository,
	private val local:  RepositoryHolder
) {
	suspend operator fun invoke(): Result2 {
		local.repository.apply {
			// The password update runs only after the email update succeeds, using its data.
			// Otherwise the failure is returned unchanged.
			return remote.updateEmail(accessToken).let { r ->
				when (r) {
					is Result2.Success -> remote.updatePassword(accessToken, r.data)
					is Result2.Failure -> r
				}
			}
		}
	}
}
