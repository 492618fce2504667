/*
 * Holds a single Lock instance, exposed as the state field.
 */
package unnamed

class StateHolder7 {
    val state = Lock()
}
