/*
 * Sends a share invite and records the outcome in the view model's state flow. The state is marked
 * as sending first, then the request is built from the selected users plus the non-team users
 * already listed, and the result is submitted through analyticsSender. Both outcomes clear
 * isSending, but only success clears the selection and calls onInviteSent.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

private suspend fun handleInviteClickedContinuation(
    viewModel: ShareProjectBottomSheetViewModel,
    selectedUsers: List<ChipItem>
) {
    viewModel.state.update { state -> state.copy(isSending = true) }

    val owners = viewModel.state.value.users.filter { !it.isTeam }.map { it.id }

    val usersSelectedIds = selectedUsers.map { it.id }

    // Ids present in both lists collapse here, so each is submitted once.
    val finalIds = (usersSelectedIds + owners)
        .toSet()
        .distinct()

    val message = if (viewModel.state.value.showMessage) {
        viewModel.inviteLink
    } else {
        null
    }

    val processResult = viewModel.analyticsSender.submit(
        requestSource = viewModel.requestSource,
        usersId = finalIds,
        shareLink = message
    )

    when (processResult) {
        is Success -> {
            viewModel.state.update {
                it.copy(
                    isSending = false,
                    selectedUsers = emptyList(),
                    successMessage = viewModel.stringResolver.getStringById(R.string.share_invite_success)
                )
            }

            viewModel.onInviteSent()
        }

        is Failure -> {
            viewModel.state.update {
                it.copy(
                    isSending = false,
                    inviteError = viewModel.stringResolver.getStringById(R.string.share_invite_error)
                )
            }
        }
    }
}
