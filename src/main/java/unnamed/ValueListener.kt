/*
 * An abstract listener whose one callback takes a nullable query and a ReadObjectContinuation.
 */
package unnamed

abstract class ValueListener<in T, out R> {

    abstract fun onResult(query: T?, trigger: ReadObjectContinuation)
}
