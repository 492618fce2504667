/*
 * Declares suspend calls for member, group, invite, whitelist, profile, failure-report and email
 * operations. Every call returns Any?, so callers must inspect or cast the result themselves. Each
 * must be called from a coroutine.
 */
package unnamed

interface RemoteSource {
    suspend fun deleteMember(request: DeleteMemberRequest): Any?
    suspend fun updateMember(request: UpdateMemberRequest): Any?
    suspend fun getInvites(groupId: String): Any?
    suspend fun info(): Any?
    suspend fun byId(id: String): Any?
    suspend fun fetchWhitelist(request: WhitelistRequest): Any?
    suspend fun getByProperty(request: PropertyRequest): Any?
    suspend fun reportFailure(report: FailureReport): Any?
    suspend fun tagInvite(
        accountId: String,
        invite: InviteRequest,
    ): Any?
    suspend fun restoreFields(request: RestoreFieldsRequest): Any?
    suspend fun submitRequest(request: SubmitRequestBody): Any?
    suspend fun fetchUserProfile(request: UserProfileRequest): Any?
    suspend fun get(id: Int): Any?
    suspend fun updateGroup(request: UpdateGroupRequest): Any?
    suspend fun fetchEmails(email: String): Any?
}
