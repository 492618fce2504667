package validation

/** Checks that a password was typed before it is sent to the identity service. */
class PasswordValidator {
    fun isValid(password: String): Boolean = password.isNotBlank()
}
