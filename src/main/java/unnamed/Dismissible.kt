/*
 * A drawing node that can also be asked to close a sheet.
 */
package unnamed

interface Dismissible : DrawingNode {
    fun closeSheet()
}
