package unnamed

import android.content.SharedPreferences

/**
 * The store-review prompt's bookkeeping in [preferences]: whether the user finished a generation
 * since the last check ("user_complete_generation_for_review"), and what the rating sheet writes
 * ("last_user_review" time, "review_counter", "last_user_rating").
 */
class ReviewPromptManager(val preferences: SharedPreferences) {

    fun setUserCompletedGeneration(completed: Boolean) {
        preferences.edit().putBoolean("user_complete_generation_for_review", completed).apply()
    }
}
