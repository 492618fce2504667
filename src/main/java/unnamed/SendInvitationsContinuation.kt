/*
 * Runs the invite flow for a team. First it verifies the emails with the members repository, then
 * sends invitations for the ones that remain valid, and finally reports the outcome through view
 * model events, messages and analytics. Each failure path returns early, so the dialog is
 * dismissed only after a successful send.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope

class SendInvitationsContinuation(
    private val viewModel: MemberViewModel,
    private val access: AccessLevel,
    private val email: List<String>,
    private val invalid: List<InvalidEmails>,
    private val dialogState: MemberViewModel.DialogState,

    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // If verification fails, the loading indicator is hidden and an invite error is shown;
        // nothing is sent.
        when (
            val checkEmail = viewModel.repository.members.verifyEmail(
                teamId = access.id,
                emails = email
            )
        ) {
            is Either.Failure -> {

                viewModel.emit {
                    MemberViewModel.MemberUiEvent.HideLoading
                }
                viewModel.showError(
                    appError = checkEmail.error,
                    errorResId = R.string.organization_invite_error_message,
                )
            }

            is Either.Success -> {

                // Server-reported invalid emails are merged with the invalid list passed in, and
                // both drive the filtering and the later messages.
                val invalidEmails = checkEmail.data.invalidEmails + invalid

                // Matching ignores case; for example, ["a@x","B@y"] with an invalid "b@Y" leaves
                // ["a@x"].
                val validEmails = email.filterNot { emails ->
                    invalidEmails.any { invalid ->
                        invalid.email.equals(emails, ignoreCase = true)
                    }

                }

                // When no address survives the filter, the view shows the invalid entries as
                // already in the team and no request is made.
                if (validEmails.isEmpty()) {
                    viewModel.emit {
                        MemberViewModel.MemberUiEvent.ShowAlreadyInTeam(
                            invalidMembers = invalidEmails
                        )
                    }
                    return
                }

                // Each valid address is sent with the dialog's chosen role, and all of them share
                // the dialog's expiry.
                when (
                    val result = viewModel.invitationsRepository.sendInvitations(
                        teamId = access.id,
                        invitations = validEmails.map {
                            InviteData(
                                email = it,
                                role = dialogState.role
                            )
                        },
                        expiresAt = dialogState.expiresAt
                    )
                ) {
                    is Either.Failure -> {

                        viewModel.emit {
                            MemberViewModel.MemberUiEvent.ShowInvalid(
                                invalidMembers = invalidEmails
                            )
                        }

                        viewModel.showError(
                            appError = result.error,
                            errorResId = R.string.organization_invite_error_message,
                        )
                    }

                    is Either.Success -> {

                        // A response whose success flag is false counts as a failed send: the
                        // invalid entries are shown, and nothing is logged or dismissed.
                        if (!result.data.success) {
                            viewModel.emit {
                                MemberViewModel.MemberUiEvent.ShowInvalid(
                                    invalidMembers = invalidEmails
                                )
                            }
                            return
                        }

                        viewModel.analytics.logTeamInvited(
                            action = "invite",
                            role = dialogState.role.key,
                            count = validEmails.size
                        )

                        // The partial-success text is chosen if either the send response or the
                        // earlier checks reported any invalid email.
                        val messageRes = if (
                            result.data.invalidEmails.isNotEmpty() ||
                            invalidEmails.isNotEmpty()
                        ) {
                            R.string.organization_invite_some_invalid
                        } else {
                            R.string.organization_invite_success_message
                        }

                        val message = ResourceMessage(
                            stringResId = messageRes
                        )

                        viewModel.postMessage {
                            message
                        }

                        viewModel.dismiss()
                    }
                }
            }
        }
    }
}
