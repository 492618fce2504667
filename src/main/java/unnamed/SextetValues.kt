/*
 * Holds six Long values compared field by field through areEqual, with a hash built from all six.
 */
package unnamed

internal class SextetValues(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long,
    val fifth: Long,
    val sixth: Long
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && other is SextetValues && areEqual(this.first, other.first) && areEqual(
            this.second,
            other.second
        ) && areEqual(this.third, other.third) && areEqual(this.fourth, other.fourth) && areEqual(
            this.fifth,
            other.fifth
        ) && areEqual(this.sixth, other.sixth))
    }

    /**
     * Feeds first times 31 through nested hashMix calls with 31 and second to fifth, then adds
     * sixth's hash.
     */
    override fun hashCode() = sixth.hashCode() + hashMix(
        hashMix(
            hashMix(hashMix(first.hashCode() * 31, 31, second), 31, third), 31,
            fourth
        ), 31, fifth
    )
}
