package unnamed

/**
 * Переводит смещения между пространствами [sourceCoords] и [targetCoords]
 * и ищет по ним позиции в [layout].
 *
 * [OffsetTransformer] обеспечивает [clampOffset] и конвертацию смещений
 * между пространствами через [toTargetSpace] и [toSourceSpace].
 */
class OffsetTransformer(
    val layout: TextLayout,
    /** Пространство куда переносятся смещения. */
    var targetCoords: AudioFileRef?,
) {
    /**
     * Пространство откуда читаются исходные смещения.
     */
    var sourceCoords: AudioFileRef? = null

    /**
     * Зажимает [packedOffset] в границы, которые [targetCoords] даёт для [sourceCoords]:
     * X в [BoundsRect.left, BoundsRect.right], Y в [BoundsRect.top, BoundsRect.bottom].
     *
     * Если [sourceCoords] не задан или не привязан, либо [targetCoords] не задан,
     * границами служит [BoundsRect.Zero].
     */
    fun clampOffset(packedOffset: Long): Long {
        // A detached source counts as unset, so the bounds fall back to BoundsRect.Zero.
        val source = sourceCoords?.takeIf { it.isAttached }
        val boundsSrc = if (source != null) {
            targetCoords?.boundsOf(source, true)
        } else {
            null
        }
        val b = boundsSrc ?: BoundsRect.Zero
        // X is in the high 32 bits and Y in the low 32, each as raw Float bits. For example, x =
        // 1.0f gives 0x3F800000 in the upper half.
        val x = Float.fromBits((packedOffset shr 32).toInt())
        val y = Float.fromBits((packedOffset and 0xffffffffL).toInt())
        // A NaN coordinate fails both comparisons and passes through unclamped.
        val clampedX = if (x < b.left) b.left else if (x > b.right) b.right else x
        val clampedY = if (y < b.top) b.top else if (y > b.bottom) b.bottom else y
        // Y is masked to 32 bits so its sign extension cannot overwrite the X half.
        return (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Возвращает индекс в [layout] для [packedOffset].
     *
     * Перед поиском переводит [packedOffset] в пространство-цель.
     *
     * [clampInside] — зажимает в границы bounds перед конвертацией.
     */
    fun toLineIndex(packedOffset: Long, clampInside: Boolean): Int {
        // With clampInside false, the raw offset goes to toTargetSpace even if it lies outside the
        // bounds.
        val safeOffset = if (clampInside) clampOffset(packedOffset) else packedOffset
        return layout.paragraphs.indexAt(toTargetSpace(safeOffset))
    }

    /**
     * Возвращает true если [packedOffset] находится внутри текстовых границ,
     * то есть в диапазоне [layout.lineLeft(line), layout.lineRight(line)] по X
     * для строки, найденной по Y.
     */
    fun isInside(packedOffset: Long): Boolean {
        // Clamping happens in source space, before conversion. The line is found by Y, then X is
        // checked against that line's edges, both inclusive.
        val ltOffset = toTargetSpace(clampOffset(packedOffset))

        return layout.paragraphs.lineAt(
            Float.fromBits((ltOffset and 0xffffffffL).toInt())
        ).let { lineIdx ->
            Float.fromBits((ltOffset shr 32).toInt()) >= layout.lineLeft(lineIdx) &&
                    Float.fromBits((ltOffset shr 32).toInt()) <= layout.lineRight(lineIdx)
        }
    }

    /**
     * Конвертирует [packedOffset] из [sourceCoords] в [targetCoords].
     * Если пространства не привязаны — возвращает смещение как есть.
     */
    fun toTargetSpace(packedOffset: Long): Long =
        sourceCoords?.takeIf { it.isAttached }
            ?.let { src -> targetCoords?.takeIf { it.isAttached }?.let { dst -> src.positionOf(dst, packedOffset) } }
            ?: packedOffset

    /**
     * Конвертирует [packedOffset] из [targetCoords] в [sourceCoords].
     * Обратная операция к [toTargetSpace].
     * Если пространства не привязаны — возвращает смещение как есть.
     */
    fun toSourceSpace(packedOffset: Long): Long =
        sourceCoords?.takeIf { it.isAttached }
            ?.let { src -> targetCoords?.takeIf { it.isAttached }?.let { dst -> dst.positionOf(src, packedOffset) } }
            ?: packedOffset
}
