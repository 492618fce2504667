/*
 * Single-method callback for being told that content has changed.
 */
package unnamed

interface OnContentChangedListener {

    fun onContentChanged()
}
