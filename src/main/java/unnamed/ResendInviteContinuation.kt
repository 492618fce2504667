/*
 * Asks the repository to resend a member's invite and clears that member's loading mark in both
 * outcomes. Success also tracks an analytics event and flags the invite as resent, while failure
 * shows the reinvite error.
 */
package unnamed

import com.daltarel.freepik.R

internal suspend fun OrganizationMembersViewModel.resend(
    access: FeatureResult,
    member: TeamMember,
) {
    val memberId = member.id
    when (val result = resendInviteUseCase.memberRepository.resend(access.id, memberId)) {
        is LoadResult.Success -> {
            setLoading(memberId, shouldAdd = false)
            analytics.trackEvent("resend_email")
            updateState { it.copy(inviteResent = true) }
        }

        is LoadResult.Failure -> {
            setLoading(memberId, shouldAdd = false)
            showError(result.error, R.string.organization_reinvite_error)
        }
    }
}
