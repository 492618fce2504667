package com.daltarel.freepik.features

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import config.FeatureFlags
import kotlinx.coroutines.launch
import notifications.NotificationsManager
import routing.Navigator
import session.UserSession
import viewmodel.BaseViewModel

class MainActivityViewModel(
    val analytics: Analytics,
    val notificationsManager: NotificationsManager,
    val featureFlags: FeatureFlags,
    val navigator: Navigator,
    val userSession: UserSession,
) : BaseViewModel() {

    /**
     * Held in the view model so the selected tab survives activity recreation and is re-applied in
     * onCreate.
     */
    val selectedMenuId = MutableLiveData<Int>()
    val coverImageName = MutableLiveData<String>()
    val navigationTitle = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()
    val showNotificationsPrompt = MutableLiveData<Boolean>()

    // --- Public Methods ---

    fun loadUserState() {
        viewModelScope.launch {
            // Without a token no refresh is made. The coroutine is cancelled when the view model
            // is cleared.
            userSession.token()?.let { token ->
                userSession.refreshUserState(token)
            }
        }
    }

    /**
     * Tracks a bottom navigation change from the selected menu item to the given destination.
     */
    fun trackNavigation(destinationId: Int) {
        // Before any menu id is set, 0 matches no destination and screen_name is sent as an empty
        // string.
        val screenName = screenName(selectedMenuId.value ?: 0)
        val linkText = screenName(destinationId)
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("link_text", linkText)
        analytics.tracker.logEvent(bundle, "app_navbar")
    }

    companion object {

        /**
         * Returns the analytics screen name for the given navigation destination ID.
         *
         * @param menuId Navigation menu ID
         * @return Screen name; empty string if ID has no screen name
         */
        fun screenName(menuId: Int) =
            when (menuId) {
                R.id.navigation_home -> "home"
                R.id.navigation_search -> "discover"
                R.id.navigation_collections -> "my_collections"
                R.id.navigation_profile -> "my_profile"
                else -> ""
            }
    }
}
