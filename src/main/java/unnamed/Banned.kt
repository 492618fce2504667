/*
 * Wraps a ban error with value equality: instances are equal, and hash alike, exactly when their
 * errors match.
 */
package unnamed

class Banned(val error: ApiError.BanAppError) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is Banned && error == other.error)
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Banned(error=$error)"
    }
}
