/*
 * Declares two ways of mapping a Long position, one also taking an Int offset.
 */
package unnamed

internal interface PositionMapper {
    fun mapPosition(position: Long): Long

    fun mapPositionWithOffset(offset: Int, position: Long): Long
}
