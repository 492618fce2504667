/*
 * Applies the result of an access token refresh to the SDK's current token. run first checks that
 * the manager still holds a current token for the same user id as the token that was refreshed. It
 * then builds a new AccessToken where each value in the RefreshResult overrides the matching value
 * of the old token, and installs it through setCurrentAccessToken. The permission sets given to
 * the constructor replace the token's own sets only when the shared AtomicBoolean is set. On every
 * exit from run, the manager's tokenRefreshInProgress flag is cleared.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AccessTokenRefreshTask implements Runnable {
    public final AccessTokenManager.RefreshResult request;
    public final AccessToken token;
    /**
     * When true, run installs a new token even if the result has no token string and no expiresAt.
     * It also uses the three permission sets below in place of the token's own.
     */
    public final AtomicBoolean cancelled;
    public final HashSet<String> permissions;
    public final HashSet<String> declinedPermissions;
    public final HashSet<String> expiredPermissions;
    public final AccessTokenManager tokenCache;

    public AccessTokenRefreshTask(AccessTokenManager.RefreshResult request, AccessToken token, AtomicBoolean cancelled, HashSet<String> permissions, HashSet<String> declinedPermissions, HashSet<String> expiredPermissions, AccessTokenManager tokenCache) {
        this.request = request;
        this.token = token;
        this.cancelled = cancelled;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.tokenCache = tokenCache;
    }

    @Override
    public void run() {
        AccessToken currentAccessToken = this.token;
        AtomicBoolean set = this.cancelled;
        // Read before the try so the finally block can reset it even when an early return or an
        // exception ends run.
        AtomicBoolean refreshInProgress = this.tokenCache.tokenRefreshInProgress;
        AccessTokenManager.RefreshResult refreshResult = this.request;
        String refreshedToken = refreshResult.accessToken;
        int expiresAt = refreshResult.expiresAt;
        Long dataAccessExpirationTime = refreshResult.dataAccessExpirationTime;
        String graphDomain = refreshResult.graphDomain;
        try {
            AccessTokenManager.Companion managerCompanion = AccessTokenManager.Companion;
            // With no current token there is nothing to update, so the result is dropped; the
            // finally block still clears the in-progress flag.
            if (managerCompanion.getInstance().currentAccessTokenField == null) {
                return;
            }
            AccessToken storedToken = managerCompanion.getInstance().currentAccessTokenField;
            // A stored token with a different user id is left untouched. Objects.equals also
            // treats two null ids as a match.
            if (!Objects.equals(storedToken != null ? storedToken.userId : null, currentAccessToken.userId)) {
                return;
            }

            // If the flag is clear, no new token string came back and expiresAt is zero, nothing
            // is stored, even when expiresIn is nonzero.
            if (set.get() || refreshedToken != null || expiresAt != 0) {
                Date expires = this.token.expires;
                // expiresAt is an absolute time in seconds and wins over expiresIn. Multiplying by
                // 1000L widens to long before the product, so large second counts don't overflow
                // int. expiresIn is relative: 3600 gives now plus 3,600,000 ms. When both are
                // zero, the old expiry is kept.
                if (this.request.expiresAt != 0) {
                    expires = new Date(this.request.expiresAt * 1000L);
                } else if (this.request.expiresIn != 0) {
                    Date currentDate = new Date();
                    expires = new Date((this.request.expiresIn * 1000L) + currentDate.getTime());
                }
                Date expirationTime = expires;
                Object tokenStatic = AccessToken.l;
                // A result with no token string keeps the old string, but it can still bring a new
                // expiry, permissions or domain.
                if (refreshedToken == null) {
                    refreshedToken = this.token.token;
                }
                String accessToken = refreshedToken;
                String applicationId = this.token.applicationId;
                String userId = this.token.userId;
                Object grantedPermissions;
                if (this.cancelled.get()) {
                    grantedPermissions = this.permissions;
                } else {
                    grantedPermissions = this.token.permissions;
                }
                Set<String> permissionsList = (Set<String>) grantedPermissions;
                Object declined;
                if (this.cancelled.get()) {
                    declined = this.declinedPermissions;
                } else {
                    declined = this.token.declinedPermissions;
                }
                Set<String> declinedPermissionsList = (Set<String>) declined;
                Object expired;
                if (this.cancelled.get()) {
                    expired = this.expiredPermissions;
                } else {
                    expired = this.token.expiredPermissions;
                }
                Set<String> expiredPermissionsList = (Set<String>) expired;
                TokenSource source = this.token.source;

                Date now = new Date();

                Date dataAccessExpiration;
                // Data access expiry also comes in seconds and is scaled to milliseconds; null
                // keeps the old token's value.
                if (dataAccessExpirationTime != null) {
                    dataAccessExpiration = new Date(dataAccessExpirationTime * 1000L);
                } else {
                    dataAccessExpiration = this.token.dataAccessExpirationTime;
                }
                // A null graph domain in the result keeps the old token's domain.
                String domain = graphDomain == null ? this.token.graphDomain : graphDomain;
                // The now timestamp is taken when the new token is built, not when the refresh
                // request started.
                AccessToken newToken = new AccessToken(accessToken, applicationId, userId, permissionsList, declinedPermissionsList, expiredPermissionsList, source, expirationTime, now, dataAccessExpiration, domain);
                AccessTokenManager.Companion managerCompanion2 = AccessTokenManager.Companion;
                managerCompanion2.getInstance().setCurrentAccessToken(newToken, true);
            }
        } finally {
            // Runs on every exit from the try, including both early returns and any exception
            // thrown while building or installing the token.
            refreshInProgress.set(false);
        }
    }
}
