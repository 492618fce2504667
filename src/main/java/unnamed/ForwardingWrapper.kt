/*
 * Adapts a SessionDelegate to SessionDataSource by reading each property from the delegate on
 * every access, so no value is cached here, and passes both sign-in calls through with the same
 * arguments.
 */
package unnamed

/**
 * Wraps an existing [SessionDelegate] and forwards every call to it.
 */
class ForwardingWrapper(
    val delegate: SessionDelegate
) : SessionDataSource {
    override val accessToken: String?
        get() = delegate.accessToken

    override val refreshToken: String?
        get() = delegate.refreshToken

    override val locale: String?
        get() = delegate.locale

    override val isLoggedIn: Boolean
        get() = delegate.isLoggedIn

    override val isGuest: Boolean
        get() = delegate.isGuest

    override suspend fun signIn() {
        delegate.signIn()
    }

    override suspend fun signInAs(
        typeId: Int,
        foo: String,
        bar: String
    ) {
        delegate.signInAs(typeId, foo, bar)
    }
}
