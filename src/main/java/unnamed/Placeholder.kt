/*
 * Empty class; both constructors, one ignoring an Int, do nothing.
 */
package unnamed

class Placeholder {
    constructor()

    constructor(ignored: Int)
}
