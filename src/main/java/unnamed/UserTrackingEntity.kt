/*
 * Holds five integer fields for a user and action, each defaulting to zero.
 */
package unnamed

data class UserTrackingEntity(
    val userId: Int = 0,
    val actionId: Int = 0,
    val weightFeedback: Int = 0,
    val weightReview: Int = 0,
    val count : Int = 0)
