package unnamed

/** Holds the auth gateway; the graph sets [gateway] after construction (case 7). */
class AuthStateHolder {
    @JvmField var gateway: AuthGateway? = null
}
