package com.daltarel.freepik.features.checkout.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import timber.log.Timber

/**
 * Manager para trackear si se ha mostrado el paywall post-login.
 * Usa SharedPreferences para persistir el estado por usuario.
 */
class PaywallPostLoginManager(context: Context) {

    /**
     * One private file holds flags for every user; each user's flag has its own key suffix.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    companion object {
        private const val PREFS_NAME = "paywall_post_login_prefs"
        private const val KEY_PREFIX = "paywall_shown_user_"
    }

    /**
     * Builds the per-user key, e.g. userId 42 gives "paywall_shown_user_42".
     */
    private fun getKeyForUser(userId: Int): String = "$KEY_PREFIX$userId"

    /**
     * Marca el paywall como mostrado para un usuario específico.
     * @param userId ID del usuario
     */
    fun markPaywallAsShown(userId: Int) {
        // Ids of zero or below are ignored, so no flag is ever stored for them.
        if (userId <= 0) return
        val key = getKeyForUser(userId)
        prefs.edit { putBoolean(key, true) }
    }

    /**
     * Verifica si el paywall ya fue mostrado para un usuario.
     * @param userId ID del usuario (debe ser > 0)
     * @return true si ya se mostró el paywall, false si no o si userId es inválido
     */
    fun hasPaywallBeenShown(userId: Int): Boolean {
        // Ids of zero or below always read as not shown.
        if (userId <= 0) return false
        val key = getKeyForUser(userId)
        return prefs.getBoolean(key, false)
    }

    /**
     * Limpia el flag de paywall mostrado para un usuario específico.
     * @param userId ID del usuario
     */
    fun clearPaywallShownFlag(userId: Int) {
        if (userId <= 0) return

        val key = getKeyForUser(userId)
        prefs.edit { remove(key) }
    }

    /**
     * Limpia todos los flags de paywall mostrados.
     */
    fun clearAllPaywallFlags() {
        // Removes every key in this preferences file, not only one user's flag.
        prefs.edit { clear() }
    }

    /**
     * A login was attached to the session (e.g. after SSO). Only a fresh login of a user without a
     * saved plan qualifies for the post-login paywall; the answer is returned and logged.
     */
    fun handlePostLoginAttached(
        eventSource: String,
        isFreshLogin: Boolean,
        emailForNext: String?,
        hadSavedPlanGlome: Boolean,
    ): Boolean {
        val eligible = isFreshLogin && !hadSavedPlanGlome
        Timber.d("[PaywallPostLoginAB] $eventSource: fresh=$isFreshLogin email=${emailForNext != null} eligible=$eligible")
        return eligible
    }
}
