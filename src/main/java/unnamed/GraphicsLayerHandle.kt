/*
 * Contract for a drawing layer. Its geometry is set through size, pivot, matrix and clip setters,
 * its content is recorded via recordDrawing and drawn with drawInto, and its points are mapped or
 * hit-tested as Long values.
 */
package unnamed

interface GraphicsLayerHandle {
    fun invalidate()

    fun drawInto(canvas: PathCanvas, parentLayer: GraphicsLayerImpl?)

    val underlyingMatrix: FloatArray

    fun setCanvasLayer(canvasLayer: GraphicsLayerImpl2)

    fun recordDrawing(
        drawBlock: Function2<in PathCanvas, in GraphicsLayerImpl, Unit>,
        recordingBlock: Function0<Unit>
    )

    fun setSize(size: Long)

    fun release()

    fun updateClip(clip: LayerOutline?, clipOrOutlineChanged: Boolean)

    fun setPivot(pivot: Long)

    fun isInside(position: Long): Boolean

    fun setMatrix(matrix: FloatArray)

    fun copyMatrixTo(result: FloatArray)

    fun mapPoint(relativeToLocal: Long, distance: Boolean): Long

    fun destroy()
}
