/*
 * Functional interface, usable as a lambda, delivering one result of type O.
 */
package unnamed

public fun interface ActivityResultCallback<O> {
    public fun onActivityResult(result: O)
}
