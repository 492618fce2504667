/*
 * Wraps the email list in a ValidateEmailsRequestScheme, sends it to the organization API's
 * invitation validation call for the given team, and returns the API's response unchanged.
 */
package unnamed

import com.daltarel.freepik.features.organization.framework.remote.model.ValidateEmailsRequestScheme

class ValidateInvitationEmailsContinuation(
    private val organizationApiDataSource: OrganizationApiDataSource,
    private val teamId: String,
    private val emails: List<String>
) {
    suspend operator fun invoke() = organizationApiDataSource.apiService.validateTeamInvitations(
        teamId = teamId,
        request = ValidateEmailsRequestScheme(
            emails = emails
        )
    )
}
