/*
 * Interface with a single boolean query, isChecked, which implementers must answer.
 */
package unnamed

interface CheckedStateHolder {

    fun isChecked(): Boolean
}
