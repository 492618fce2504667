package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo

internal class FavoriteStatusObserver {
    private val userRepository: UserInfoRepository
    private val favoritesRepository: FavoritesRepository

    /**
     * Loads the current user (id 0 when there is none) and combines the favorites
     * stream for that id with [TrackingFeedbackScoreContinuation].
     */
    suspend operator fun invoke(): Any? {
        val info: UserInfo? = userRepository.loadUserInfo()
        // A missing user maps to id 0, so favorites are still observed instead of failing.
        val id = info?.id ?: 0
        // The same id feeds both the favorites stream and the continuation.
        return FeaturingTwoElements(
            favoritesRepository.observeFavorite(id),
            TrackingFeedbackScoreContinuation(this, id, null),
            0.toByte()
        )
    }


    constructor(userRepository: UserInfoRepository, favoritesRepository: FavoritesRepository) : super() {
        this.userRepository = userRepository
        this.favoritesRepository = favoritesRepository
    }
}
