package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Decides how a model option is offered in the model selector, following the same rules as
 * ResourceAccessResolver: a premium user has every model unlocked, otherwise premium models are
 * locked and the rest are free.
 */
object ModelAccessManager {
    fun resolveAccess(feature: ModelFeature, isPremium: Boolean): ResourceContentAccess = when {
        isPremium -> ResourceContentAccess.UNLOCKED
        feature.premium == true || feature.premiumPlus == true -> ResourceContentAccess.LOCKED
        else -> ResourceContentAccess.FREE
    }
}
