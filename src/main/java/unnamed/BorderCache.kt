/*
 * Holds four nullable, mutable drawing objects (a bitmap, a canvas, a draw scope and a path) as
 * one value whose equality, hash and text form are built field by field.
 */
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

class BorderCache(
    var imageBitmap: ImageBitmap? = null,
    var canvas: Canvas? = null,
    var canvasDrawScope: CanvasDrawScope? = null,
    var borderPath: Path? = null
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is BorderCache && imageBitmap == other.imageBitmap && canvas == other.canvas && canvasDrawScope == other.canvasDrawScope && borderPath == other.borderPath
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode; every field is a var, so
        // changing one changes the hash of an object already held in a hash-based collection.
        return (((imageBitmap.hashCode() * 31 + canvas.hashCode()) * 31 + canvasDrawScope.hashCode()) * 31) + borderPath.hashCode()
    }

    override fun toString(): String {
        return "BorderCache(imageBitmap=" + imageBitmap + ", canvas=" + canvas + ", canvasDrawScope=" + canvasDrawScope + ", borderPath=" + borderPath + ")"
    }
}
