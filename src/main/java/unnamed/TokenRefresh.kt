package unnamed

/** The answer of [PublicApi.refreshToken] (DataRepository.refreshToken); no caller reads its fields yet. */
class TokenRefresh
