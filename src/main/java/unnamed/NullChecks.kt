package unnamed

/**
 * Null and initialisation checks the restored code calls by name; each throws the exception the
 * matching Kotlin/Dagger runtime check throws.
 */
object NullChecks {
    /** A view binding's required view was not found. */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    /** A required value was null. */
    @JvmStatic
    fun throwNull(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** A @Provides method returned null. */
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
