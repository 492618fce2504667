package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile

/** The user's wallet as the app keeps it: credits, plan status, permissions and profile flags. */
data class UserWalletConfiguration(
    val walletId: String,
    val creditsAvailable: Int,
    val totalCredits: Int,
    val status: String,
    val permissions: Permissions,
    val disabledPermissionsTools: Map<String, Boolean>,
    val profile: Profile,
    val productNameFriendly: String,
)
