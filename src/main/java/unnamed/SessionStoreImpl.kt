package unnamed

class SessionStoreImpl(private val preferences: SessionPreferences) : SessionStore {
    override var accessToken: String?
        get() = preferences.read("access_token")
        set(value) = preferences.write("access_token", value)

    override var refreshToken: String?
        get() = preferences.read("refresh_token")
        set(value) = preferences.write("refresh_token", value)

    override fun clear() = preferences.clear()
}
