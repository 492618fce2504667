/*
 * Holds the email strings found invalid, in a mutable ArrayList.
 */
package unnamed

import java.util.ArrayList

data class EmailValidationResult(
    val invalid: ArrayList<String>
)
