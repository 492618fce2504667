/*
 * A DrawingContainer whose dispatch draw overrides do nothing, so its children are never drawn.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas

class EmptyDrawView(context: Context) : DrawingContainer(context) {
	override fun dispatchDraw(canvas: Canvas) = Unit

	override fun dispatchGetDisplayList() = Unit
}
