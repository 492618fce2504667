/*
 * Mutable holder for two optional held values, both initially null.
 */
package unnamed

class LogoPair : ValueOwner {
    var first: HeldValue? = null
    var second: HeldValue? = null
}
