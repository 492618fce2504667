package validation

import android.util.Patterns

/** Checks the form of an email address before it is sent to the identity service. */
class EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
