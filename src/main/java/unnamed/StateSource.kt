/*
 * A Candidate that also supplies an Orientation through getStateFlow().
 */
package unnamed

interface StateSource : Candidate {

    fun getStateFlow(): Orientation;
}
