/*
 * Maps nine ReplayHelpers pairs to weights: PAIR_1 gets 0.01, PAIR_3 and PAIR_4 get 0.4, and every
 * other pair gets 1.0.
 */
package unnamed

object TokenWeights {
    val weights = mapOf(
        ReplayHelpers.PAIR_2 to 1.0f,
        ReplayHelpers.PAIR_8 to 1.0f,
        ReplayHelpers.PAIR_7 to 1.0f,
        ReplayHelpers.PAIR_1 to 0.01f,
        ReplayHelpers.PAIR_9 to 1.0f,
        ReplayHelpers.PAIR_5 to 1.0f,
        ReplayHelpers.PAIR_6 to 1.0f,
        ReplayHelpers.PAIR_3 to 0.4f,
        ReplayHelpers.PAIR_4 to 0.4f
    )
}
