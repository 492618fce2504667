/*
 * Serves images built from an SvgShapes model of a given width and height. generateImages,
 * scrollTo and fetchOptions each pass their work to a separate block, which runs on the given
 * dispatcher while the caller suspends. count reads the number of shapes directly.
 * calculateScaledSize and toPath do the size and polygon-to-path arithmetic.
 */
package unnamed

import android.graphics.Path
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ScalableImageModel(
    val model: SvgShapes,
    val width: Int,
    val height: Int,
    val dispatcher: CoroutineDispatcher
) : ImageGeneratorSource {

    /** Scales the size down so its longer side fits [maxDimension], keeping each side at least 1. */
    fun calculateScaledSize(maxDimension: Int?): ScaledSize {
        // With no limit, the original size is kept.
        if (maxDimension == null) {
            return ScaledSize(width, height)
        }
        val maxSide = maxOf(width, height)
        return when {
            // Scales only when the longer side exceeds the limit and both sides are positive. For
            // example, 2000x1000 with limit 500 gives scale 0.25 and 500x250, while 4000x10 with
            // limit 100 gives 100x0 after truncation, which is raised to 100x1.
            maxSide > maxDimension && width > 0 && height > 0 -> {
                val scale = maxDimension.toFloat() / maxSide
                val newWidth = (width * scale).toInt().coerceAtLeast(minimumValue = 1)
                val newHeight = (height * scale).toInt().coerceAtLeast(minimumValue = 1)
                ScaledSize(newWidth, newHeight)
            }

            else -> ScaledSize(width, height)
        }
    }

    override suspend fun generateImages(
        activeIndices: Set<Int>,
        maxSegmentPaths: Int,
        maxDimension: Int?
    ): Any? {
        return withContext(
            dispatcher,
            ScalableImageModelGenerateImages(
                activeIndices,
                this,
                maxDimension,
                maxSegmentPaths,
                null
            )
        )
    }

    override fun count(): Int = model.shapes.size

    override suspend fun scrollTo(
        sensitivity: Float,
        pivot: Float
    ): Any? {
        return withContext(
            dispatcher,
            ScalableImageModelScrollTo(
                sensitivity,
                this,
                pivot,
                null
            )
        )
    }

    override suspend fun fetchOptions(
        maxDimension: Int?
    ): Any? {
        return withContext(
            dispatcher,
            ScalableImageModelFetchOptions(
                this,
                maxDimension,
                null
            )
        )
    }

    companion object {
        @JvmStatic
        fun toPath(
            polygon: AverageHolder,
            scaleX: Float,
            scaleY: Float
        ): Path {
            return Path().apply {
                // Each vertex is scaled per axis; the first one starts the contour, later ones
                // draw straight edges, and close joins the last vertex back to the first. An empty
                // polygon yields a path holding only close.
                for ((index, point) in polygon.items.withIndex()) {
                    val x = point.x * scaleX
                    val y = point.y * scaleY
                    if (index == 0) moveTo(x, y) else lineTo(x, y)
                }
                close()
            }
        }
    }
}
