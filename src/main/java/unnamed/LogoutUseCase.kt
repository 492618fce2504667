/*
 * Signs the user out by clearing every local trace of the account in a fixed sequence. It clears
 * repositories and stores, web view cookies and storage, the session, the database, and the memory
 * and file caches. It then clears the error-reporting user and the subscription manager's cached
 * state, and ends with a logout event.
 */
package unnamed

import android.webkit.CookieManager
import android.webkit.WebStorage

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

import kotlinx.coroutines.withContext

class LogoutUseCase(
    val authRepository: AuthRepository,
    val accountDataUseCase: AccountDataUseCase,
    val userContentUseCase: UserContentUseCase,
    accountProvider: AccountProvider,
    configProvider: ConfigProvider,
    val remoteDataSourceUseCase: DataSourceUseCase,
    val cachedAccountDataUseCase: AccountDataUseCase,
    val cacheCleanupUseCase: CacheCleanupUseCase,
    val clearDataUseCase: ClearDataUseCase,
    val sessionDataUseCase: SessionDataUseCase,
    val contentHistoryUseCase: UserContentUseCase,
    val contentPreferencesUseCase: UserContentUseCase,
    val localDataSourceUseCase: DataSourceUseCase,
    val collectionsUseCase: CollectionsUseCase,
    val storeUseCase: StoreUseCase,
    val localStoreUseCase: LocalStoreUseCase,
    val settingsUseCase: SettingsUseCase,
    val clearStateUseCase: ClearStateUseCase,
    val resetStateUseCase: ResetStateUseCase,
    val revenueCatUserManager: RevenueCatUserManager,
    val userReportingUseCase: UserReportingUseCase,
) {

    /**
     * Each step runs in turn, and if one throws, the steps after it do not run.
     */
    suspend operator fun invoke() {
        accountDataUseCase.repository.clearAccountData()
        userContentUseCase.repository.clearContent()

        // Drop everything the embedded web views have stored
        val cookieManager = CookieManager.getInstance()
        // Persistent and session cookies are removed separately, and each removal is followed by
        // flush so that it is written to storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
        WebStorage.getInstance().deleteAllData()

        (remoteDataSourceUseCase.dataSource as RemoteUserDataSource).clear()

        clearDataUseCase()

        sessionDataUseCase.repository.clearSessionData()

        contentHistoryUseCase.repository.clearContentHistory()

        contentPreferencesUseCase.repository.clearContentPreferences()

        collectionsUseCase.repository.clearCollections()

        (storeUseCase.store as HistoryStore).clear()

        (localStoreUseCase.store as PreferenceStore).clear()

        settingsUseCase.repository.clear()
        clearStateUseCase()

        authRepository.clearSession()

        cachedAccountDataUseCase.repository.clearCachedAccountData()

        (localDataSourceUseCase.dataSource as LocalUserDataSource).database.dao.deleteAll()

        (cacheCleanupUseCase.memoryCache as InMemoryCache).clear()
        (cacheCleanupUseCase.fileCache as FileCache).clear()
        // Further cache cleanup runs on the dispatcher taken from the cleanup use case, and invoke
        // suspends until it finishes, so later steps start only after it.
        withContext(
            contextOf((cacheCleanupUseCase.dispatcherProvider as DispatcherProvider).dispatcher),
            CacheCleanupBlock(2, null)
        )

        resetStateUseCase()
        // Clears the user attached to error reports.
        UserReporting.setUser(null)

        // The subscription manager's cached user, purchases, offerings, customer info and state
        // are reset before the logout event is published, so listeners see an emptied manager.
        revenueCatUserManager.userCache.appUserId = null
        revenueCatUserManager.purchasesCache.clear()
        revenueCatUserManager.offerings = null
        revenueCatUserManager.customerInfo = null
        revenueCatUserManager.subscriptionState.value = null
        revenueCatUserManager.logoutEvents.publish(Unit)
    }
}
