/*
 * A menu item that pairs a TextClassification with an index and an icon, with its key passed to
 * FlagHolder3, and whose toString lists all four values.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification

class TextClassificationMenuItem(
    key: Any,
    val textClassification: TextClassification,
    val index: Int,
    val icon: Drawable
) : FlagHolder3(key) {
    override fun toString(): String =
        "TextContextMenuTextClassificationItem(key=$key, textClassification=$textClassification," +
            " index=$index, icon=$icon)"
}
