/*
 * Declares a class with no members and an empty companion object.
 */
package unnamed

class ConstantsHolder2 {
    companion object
}
