/*
 * Implements OrganizationRepository on top of ApiService: each method calls remoteApi, maps a
 * successful response into domain models and passes a Left error back unchanged. Nullable response
 * fields are given fixed defaults: empty strings, zero counts and false flags. Team info and team
 * settings are kept in two volatile fields, which non-forced fetches reuse and clearCache empties.
 * Only inviteMembers turns an error into a success value, and only createGroup turns a success
 * response into an error.
 */
package unnamed

class TeamOrganizationRepository(
    private val remoteApi: ApiService,
) : OrganizationRepository {

    @Volatile private var cachedTeamInfo: OrganizationTeamInfo? = null
    /**
     * Settings stored with the team id they were fetched for, so a request for another team
     * misses; only one team's settings are held at a time.
     */
    @Volatile private var cachedTeamSettings: Pair<String, TeamSettings>? = null

    override suspend fun fetchTeamInfo(forceRefresh: Boolean): Either<AnalysisResult, OrganizationTeamInfo> {
        // The field is read once into a local, so the null check and the returned value are the
        // same snapshot even if clearCache runs in between.
        val cached = cachedTeamInfo
        if (!forceRefresh && cached != null) {
            return Either.Right(cached)
        }
        // On Left the cache is left as it was, so a value from an earlier success is still served
        // to later non-forced calls.
        return when (val response = remoteApi.sync()) {
            is Either.Right -> {
                val r = response.value
                // A missing id or title becomes "". View strings with no matching AllowedView are
                // dropped, so ["a","x"] with only "a" known gives a one-element set. The group is
                // set only when its id is non-null, and each permission flag is true only when the
                // server sent true.
                val info = OrganizationTeamInfo(
                    teamId = r.teamId.orEmpty(),
                    teamTitle = r.teamTitle.orEmpty(),
                    userRole = MemberRole.fromValue(r.role),
                    allowedViews = r.allowedViews.orEmpty()
                        .mapNotNull { v -> AllowedView.all.firstOrNull { it.value == v } }
                        .toSet(),
                    group = r.group?.let { g -> g.id?.let { GroupRef(it, g.name.orEmpty()) } },
                    canManageTeam = r.permissions?.canManageTeam == true,
                    canViewSensitiveData = r.permissions?.canViewSensitiveData == true,
                    canEditTeamInfo = r.permissions?.canEditTeamInfo == true,
                )
                cachedTeamInfo = info
                Either.Right(info)
            }
            is Either.Left -> response
        }
    }

    override suspend fun fetchTeamSettings(teamId: String, forceRefresh: Boolean): Either<AnalysisResult, TeamSettings> {
        // Same single-read snapshot as in fetchTeamInfo, so the team-id check and the returned
        // settings come from one pair.
        val cached = cachedTeamSettings
        // Cached settings are only reused for the same team.
        if (!forceRefresh && cached != null && cached.first == teamId) {
            return Either.Right(cached.second)
        }
        // A success overwrites the cache for this team id and evicts whatever team was cached
        // before.
        return when (val response = remoteApi.removeItem(teamId)) {
            is Either.Right -> {
                val r = response.value
                // Missing data or features yields false for both flags.
                val settings = TeamSettings(
                    groupsEnabled = r.data?.features?.groups == true,
                    groupAdminRoleEnabled = r.data?.features?.groupAdminRole == true,
                )
                cachedTeamSettings = teamId to settings
                Either.Right(settings)
            }
            is Either.Left -> response
        }
    }

    /**
     * After this, the next fetchTeamInfo and fetchTeamSettings calls go to remoteApi whatever
     * forceRefresh is. A fetch already in flight can still write its result back after the clear.
     */
    override fun clearCache() {
        cachedTeamInfo = null
        cachedTeamSettings = null
    }

    override suspend fun fetchTeamMembers(
        teamId: String,
        query: TeamMembersQuery,
        offset: Int,
        limit: Int,
    ): Either<AnalysisResult, TeamMembersPage> {
        // Whitespace-only input is sent as no search: "  " becomes null and " bob " becomes "bob".
        val search = query.search?.trim()?.takeIf { it.isNotEmpty() }
        // Members without a group filter value are requested with the literal "null".
        val groupFilter = when (val filter = query.groupFilter) {
            null -> null
            is GroupFilter.Group -> filter.groupId.toString()
            GroupFilter.NoGroup -> "null"
        }
        // Role and status are sent as their value, or as null when the query leaves them unset.
        val response = remoteApi.searchFiltered(teamId, offset, limit, search, query.role?.value, query.status?.value, groupFilter)
        return when (response) {
            is Either.Right -> {
                val r = response.value
                val permissions = r.data?.permissions
                val isEnterprise = permissions?.isEnterprise == true
                // Missing seat counts become 0. canManageGroups uses the server flag when present;
                // otherwise it is derived, so a null flag with isEnterprise true and
                // canEditTeamInfo true gives true.
                val team = TeamDetails(
                    teamName = r.data?.name.orEmpty(),
                    viewerRole = MemberRole.fromValue(r.data?.userRole),
                    seats = SeatsInfo(
                        total = r.data?.seatsTotal ?: 0,
                        occupied = r.data?.seatsOccupied ?: 0,
                        free = r.data?.seatsFree ?: 0,
                        pending = r.data?.seatsPending ?: 0,
                        toDowngrade = r.data?.seatsToDowngrade ?: 0,
                    ),
                    permissions = TeamPermissions(
                        canInvite = permissions?.canInvite == true,
                        canRemoveMembers = permissions?.canRemoveMembers == true,
                        canViewSensitiveData = permissions?.canViewSensitiveData == true,
                        isEnterprise = isEnterprise,
                        canManageGroups = permissions?.canManageGroups
                            ?: (isEnterprise && permissions?.canEditTeamInfo == true),
                        canBuyExtraSeats = permissions?.canBuyExtraSeats == true,
                    ),
                )
                // A member with a null or blank email is dropped from the page entirely, so the
                // page can hold fewer members than limit. A blank username falls back to the
                // email.
                val members = r.data?.members.orEmpty().mapNotNull { dto ->
                    val memberEmail = dto.email?.takeUnless { it.isBlank() } ?: return@mapNotNull null
                    val role = MemberRole.fromValue(dto.role)
                    val memberPermissions = dto.permissions
                    val canResendInvitation = memberPermissions?.canResendInvitation == true
                    // A blank link, or the text "null" in any letter case, becomes null; this also
                    // forces canCopyInvitationLink to false.
                    val invitationLink = dto.invitationLink
                        ?.takeUnless { it.isBlank() }
                        ?.takeUnless { it.equals("null", ignoreCase = true) }

                    // Status is matched by value with UNKNOWN excluded, so a null or unrecognised
                    // status maps to UNKNOWN. canEditRole is always false for an OWNER, whatever
                    // the server flag says.
                    TeamMember(
                        id = dto.id,
                        username = dto.username?.takeUnless { it.isBlank() } ?: memberEmail,
                        email = memberEmail,
                        avatar = dto.avatar?.takeUnless { it.isBlank() },
                        role = role,
                        status = MemberStatus.all.firstOrNull { it != MemberStatus.UNKNOWN && it.value == dto.status } ?: MemberStatus.UNKNOWN,
                        creationDate = dto.creationDate,
                        lastActivityDate = dto.lastActivityDate,
                        invitationLink = invitationLink,
                        group = dto.group?.let { g -> g.id?.let { GroupRef(it, g.name.orEmpty()) } },
                        permissions = MemberPermissions(
                            canEditRole = (memberPermissions?.canEditRoleAndCredit == true) && role != MemberRole.OWNER,
                            canManageGroup = memberPermissions?.canManageGroup == true,
                            canResendInvitation = canResendInvitation,
                            canCopyInvitationLink = canResendInvitation && invitationLink != null,
                            canCancelInvitation = memberPermissions?.canDeleteInvitation == true,
                            canRemoveMember = memberPermissions?.canDeleteMember == true,
                        ),
                    )
                }
                // Pagination is built from the response meta together with the offset this request
                // was made with.
                Either.Right(
                    TeamMembersPage(
                        team = team,
                        members = members,
                        pagination = OrganizationMappers.toPagination(r.meta?.pagination, offset),
                    )
                )
            }
            is Either.Left -> response
        }
    }

    override suspend fun inviteMembers(
        teamId: String,
        entries: List<InviteEntry>,
        groupId: Long?,
    ): Either<AnalysisResult, InviteResult> {
        // Each entry becomes an (email, role value) pair, in the same order as entries.
        val ids = entries.map { it.email to it.role.value }
        // A success with a null body still reports success, with an empty invalidEmails list.
        return when (val response = remoteApi.uploadFiles(teamId, ids, groupId)) {
            is Either.Right ->
                Either.Right(InviteResult(success = true, invalidEmails = response.value?.invalidEmails.orEmpty()))
            is Either.Left -> when (val error = response.value) {
                // A forbidden error is reported as an unsuccessful invitation, not as a failure.
                is AnalysisResult.ForbiddenError -> Either.Right(InviteResult(success = false, invalidEmails = emptyList()))
                else -> Either.Left(error)
            }
        }
    }

    /**
     * The result of remoteApi, Right or Left, is returned as is; the other single-call methods
     * below do the same.
     */
    override suspend fun cancelInvitations(
        teamId: String,
        encryptedMemberIds: List<String>,
    ): Either<AnalysisResult, Boolean> = remoteApi.fetchItems(teamId, encryptedMemberIds)

    override suspend fun changeTeamRole(
        teamId: String,
        encryptedMemberId: String,
        newRole: MemberRole,
    ): Either<AnalysisResult, Boolean> = remoteApi.fetchByKey(teamId, encryptedMemberId, newRole.value)

    override suspend fun removeMembers(teamId: String, encryptedMemberIds: List<String>): Either<AnalysisResult, Boolean> =
        remoteApi.postBatch(teamId, encryptedMemberIds)

    /**
     * Groups that OrganizationMappers.toGroup maps to null are dropped. canCreateGroup is false
     * unless the response says true.
     */
    override suspend fun fetchGroups(teamId: String, search: String, offset: Int, limit: Int): Either<AnalysisResult, GroupsPage> =
        when (val response = remoteApi.queryPaged(teamId, offset, limit, search)) {
            is Either.Right -> {
                val r = response.value
                Either.Right(
                    GroupsPage(
                        groups = r.data?.groups.orEmpty().mapNotNull { OrganizationMappers.toGroup(it) },
                        pagination = OrganizationMappers.toPagination(r.meta?.pagination, offset),
                        canCreateGroup = r.data?.permissions?.canCreate == true,
                    )
                )
            }
            is Either.Left -> response
        }

    /**
     * When OrganizationMappers.toGroup returns null for a successful response, the call returns
     * GroupCreationError, so a Right here always carries a group.
     */
    override suspend fun createGroup(teamId: String, name: String): Either<AnalysisResult, Group> =
        when (val response = remoteApi.fetchOwner(teamId, name)) {
            is Either.Right -> OrganizationMappers.toGroup(response.value)?.let { Either.Right(it) }
                ?: Either.Left(AnalysisResult.GroupCreationError("Group created without id"))
            is Either.Left -> response
        }

    override suspend fun deleteGroup(teamId: String, groupId: Long): Either<AnalysisResult, Boolean> =
        remoteApi.getDetails(teamId, groupId)

    override suspend fun updateGroup(teamId: String, groupId: Long, name: String): Either<AnalysisResult, Boolean> =
        remoteApi.fetchPage(teamId, groupId, name)

    override suspend fun addGroupMembers(teamId: String, groupId: Long, memberAccountIds: List<Long>): Either<AnalysisResult, Boolean> =
        remoteApi.submitList(teamId, groupId, memberAccountIds)

    override suspend fun updateTeamName(teamId: String, name: String): Either<AnalysisResult, Boolean> =
        remoteApi.updateName(teamId, name)

    /**
     * Entries with a null or blank email are skipped. A reason is matched by value with UNKNOWN
     * excluded, so a null or unrecognised reason becomes UNKNOWN.
     */
    override suspend fun validateEmails(teamId: String, emails: List<String>): Either<AnalysisResult, EmailValidationResult> =
        when (val response = remoteApi.updateItems(teamId, emails)) {
            is Either.Right -> {
                val r = response.value
                Either.Right(
                    EmailValidationResult(
                        invalidEmails = r.invalidEmails.orEmpty().mapNotNull { item ->
                            val invalidEmail = item.email?.takeUnless { it.isBlank() } ?: return@mapNotNull null
                            InvalidEmail(
                                email = invalidEmail,
                                reason = InvalidEmailReason.all.firstOrNull { it != InvalidEmailReason.UNKNOWN && it.value == item.reason }
                                    ?: InvalidEmailReason.UNKNOWN,
                            )
                        },
                    )
                )
            }
            is Either.Left -> response
        }
}
