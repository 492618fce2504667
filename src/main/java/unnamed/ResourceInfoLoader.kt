package unnamed

class ResourceInfoLoader() {
    /**
     * Must be assigned before fetchResult runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: LoginRepository

    // Maps a successful result to the login response view; failures pass through unchanged.
    suspend fun fetchResult(
        action: String,
        provider: String,
        token: String,
        flag: Boolean
    ): Result2<LoginResponseView?> =
        when (val bhResult = source.login(action, provider, token, flag)) {
            is Result2.Success<PagedWrapper> -> Result2.Success((bhResult.value.data as UserDomainModel?)?.toLoginResponseView())
            is Result2.Failure<List<*>> -> bhResult
        }
}
