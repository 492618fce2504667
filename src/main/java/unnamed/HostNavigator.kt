package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.first

/**
 * The host screen's navigator (MainActivity.mainState, made per injection by the activity
 * component): the app navigator and the host's context and fragment manager, and the start-up
 * check of the onboarding, which is shown once (a flag in the app's preferences store).
 */
class HostNavigator(
    val context: Context,
    val navigator: AppNavigator,
    val fragmentManager: FragmentManager,
) : MainState {

    override suspend fun checkOnboarding(onOnboardingRequired: () -> Unit) {
        val shown = context.dataStore.data.first()[ONBOARDING_SHOWN] ?: false
        if (!shown) onOnboardingRequired()
    }

    companion object {
        val ONBOARDING_SHOWN = booleanPreferencesKey("onboarding_shown")
    }
}
