/*
 * Extends AbstractStateHolder with one public values container typed to String.
 */
package unnamed

class StringStateHolder : AbstractStateHolder() {
    val values = p38<String>()
}
