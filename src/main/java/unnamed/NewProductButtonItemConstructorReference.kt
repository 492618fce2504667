/*
 * A function object with no arguments; each call builds a new NewProductButtonItem.
 */
package unnamed

internal object NewProductButtonItemConstructorReference : () -> NewProductButtonItem {
    override fun invoke(): NewProductButtonItem = NewProductButtonItem()
}
