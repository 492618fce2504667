/*
 * Builds a TextInputConnection for the editor that the given EditorInfo describes.
 */
package unnamed

import android.view.inputmethod.EditorInfo

interface InputConnectionFactory {
    fun createInputConnection(editorInfo: EditorInfo): TextInputConnection

}
