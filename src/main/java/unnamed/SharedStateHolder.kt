/*
 * Contract for an object that stores a SharedState and hands it back.
 */
package unnamed

interface SharedStateHolder {
    fun setState(state: SharedState)

    fun getState(): SharedState
}
