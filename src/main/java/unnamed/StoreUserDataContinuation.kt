package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo

/** Stores [userInfo] in the session when it is present. */
class StoreUserDataContinuation(
    private val userInfo: UserInfo?,
    private val owner: BasicLoginFragmentViewModel
) {
    suspend operator fun invoke() {
        // A null userInfo leaves the session store untouched.
        userInfo?.let {
            owner.sessionStore.save(it)
        }
    }
}
