package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

/** Built by the dependency graph (case 18) from what it passes in. */
class LogoutManager(
    val sessionStore: SessionStore,
    val collectionsCleaner: CollectionsCleaner,
    val collectionsAccess: CollectionsAccess,
    val entryGuard: EntryGuard,
    val userAdapter: ServiceAdapter,
    val collectionsCleaner1: CollectionsCleaner,
    val editorCleaner: EditorCleaner,
    val walletCleaner: WalletCleaner,
    val folderCleaner: FolderCleaner,
    val collectionsAccess1: CollectionsAccess,
    val collectionsAccess2: CollectionsAccess,
    val homeAdapter: ServiceAdapter,
    val historyCleaner: HistoryCleaner,
    val filterAdapter: EntryPointAdapter,
    val trackingLink: LinkProvider,
    val searchCleaner: SearchCleaner,
    val agentCleaner: AgentCleaner,
    val analyticsTracker: AnalyticsTracker,
    val manager: RevenueCatUserManager,
    val userFlagsStore: UserFlagsStore,
    val profileSource: UserProfileRemoteApiDataSource,
) : EndUserSessionUseCase(sessionStore, profileSource) {
    /** Ends the session and forgets the user in the trackers. */
    override suspend fun invoke() {
        super.invoke()
        analyticsTracker.reset()
    }
}
