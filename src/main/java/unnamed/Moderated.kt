/*
 * Wraps one ForbiddenPromptType as a data class, so equality and hashing follow that value.
 */
package unnamed

data class Moderated(val type: ForbiddenPromptType)
