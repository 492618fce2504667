/*
 * Opens a text classification session from the system TextClassificationManager. The session is
 * tagged with the app package name and a widget type mapped from TextWidgetType: TEXT becomes the
 * TextView type and EDITTEXT the EditText type.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier

object TextClassifierFactory {

    fun createTextClassifier(context: Context, type: TextWidgetType) = context.getSystemService(
        TextClassificationManager::class.java
    ).createTextClassificationSession(
        TextClassificationContext.Builder(
            context.packageName,
            when (type) {
                TextWidgetType.TEXT -> TextClassifier.WIDGET_TYPE_TEXTVIEW
                TextWidgetType.EDITTEXT -> TextClassifier.WIDGET_TYPE_EDITTEXT
            }
        ).build()
    )

}
