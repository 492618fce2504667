/*
 * Turns a VIEW intent for a survey deep link into the survey URL carried in its url query
 * parameter. It returns null unless the action, scheme, host and path match and the URL is https
 * on an allow-listed host. For a signed-in user with a non-empty fragment, the fragment gets user
 * values and is appended after '#'.
 */
package unnamed

import android.content.Intent
import android.net.Uri

class SurveyDeepLinkHandler(
    val featureFlags: SessionDataSource,
    val userRepository: UserInfoRepository,
    hostAllowList: SurveyHostAllowList,
) {
    suspend fun resolveSurveyUrl(intent: Intent?): String? {
        val action = intent?.action
        val uri = intent?.data
        // Only the last path segment is checked, so any segments before "survey" are accepted.
        if (action != Intent.ACTION_VIEW
            || uri == null
            || uri.scheme != "app"
            || uri.host != "freepik"
            || uri.pathSegments.lastOrNull() != "survey"
        ) return null

        val urlParam = uri.getQueryParameter("url")
        if (urlParam.isNullOrBlank() || !urlParam.isAllowedSurveyUrl()) return null

        var fragment = uri.fragment
        val userInfo = userRepository.loadUserInfo()
        val isSignedIn = featureFlags.isUserSessionActive()

        // For a signed-in user, the email=xxxxx and user_id=xxxxx placeholders are filled in and the
        // fragment is kept. A missing email becomes empty and a missing id becomes "null".
        // Without a session the fragment is dropped.
        if (isSignedIn && !fragment.isNullOrEmpty()) {
            val userId = userInfo?.id
            val email = userInfo?.email ?: ""
            if (fragment.contains("email=xxxxx")) {
                fragment = fragment.replace("email=xxxxx", "email=xxxxx".replace("xxxxx", email))
            }
            if (fragment.contains("user_id=xxxxx")) {
                fragment = fragment.replace("user_id=xxxxx", "user_id=xxxxx".replace("xxxxx", userId.toString()))
            }
            return "$urlParam#$fragment"
        }

        // Also reached by a signed-in user whose link has no fragment.
        return urlParam
    }

    private fun String.isAllowedSurveyUrl(): Boolean {
        val parsed = try {
            Uri.parse(this)
        } catch (e: Exception) {
            return false
        }
        // Scheme and host are lowercased first, so "HTTPS" passes, while "http" or a host outside
        // allowedHosts fails.
        return parsed.scheme?.lowercase() == "https" &&
            parsed.host?.lowercase()?.let { it in SurveyHostAllowList.allowedHosts } == true
    }
}
