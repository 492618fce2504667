/*
 * Pairs a remaining credit count with a total as one immutable value.
 */
package unnamed

data class CreditsLeftView(val credits: Int, val totalCredits: Int)
