package unnamed

import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope

/** [VectorNodeBase], представляющий группу пути рисования. */
class VectorGroup : VectorNodeBase() {
    private var matrix: FloatArray? = null
    private var renderPath: PathRenderer? = null
    private var invalidateListener: ((VectorNodeBase) -> Unit)? = null

    /** Список узлов [VectorNodeBase] для данной группы. */
    val children = ArrayList<VectorNodeBase>()
    private var clipEnabled = true
    private var tint = LongBox.Unspecified
    var clipPathData: List<PathNode> = emptyList()
        set(value) {
            field = value
            isDirty = true
            invalidate()
        }

    /** Путь обрезки нужно пересобрать перед следующим рисованием. */
    private var isDirty = true
    /**
     * Once clipEnabled is off, a shared tint cannot come back, so later child changes no longer
     * update it. Every child change is passed on to this group's own listener.
     */
    private val invalidateCallback: (VectorNodeBase) -> Unit = { child ->
        if (clipEnabled) updateFromChild(child)
        invalidateListener?.invoke(child)
    }

    /** Имя этой группы пути рисования для вывода в виде строки. */
    var name = ""

    /** Поворот, в градусах, этой группы пути рисования. */
    var rotation = 0f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    /** Ось вращения, X-координата, точки этой группы пути. */
    var pivotX = 0f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    /** Ось вращения, Y-координата, точки этой группы пути. */
    var pivotY = 0f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    /** Масштаб этой группы пути в направлении оси X. */
    var scaleX = 1f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    /** Масштаб этой группы пути в направлении оси Y. */
    var scaleY = 1f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    /** Перемещение этой группы пути в направлении оси X. */
    var translationX = 0f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    /** Перемещение этой группы пути в направлении оси Y. */
    var translationY = 0f
        set(value) {
            field = value
            isMatrixDirty = true
            invalidate()
        }

    private var isMatrixDirty = true

    /**
     * Пересчитывает матрицу из центра вращения, поворота, масштаба и перемещения
     * и применяет её вместе с путём обрезки при рисовании этой группы.
     */
    override fun draw(scope: DrawScope) {
        // Builds T(pivot + translation) · R · S · T(-pivot), so the group scales and rotates
        // around the pivot and is then moved by the translation.
        if (isMatrixDirty) {
            var matrix = this.matrix
            if (matrix == null) {
                matrix = Matrix.create()
                this.matrix = matrix
            } else {
                Matrix.reset(matrix)
            }
            Matrix.translate(matrix, pivotX + translationX, pivotY + translationY)
            // Поворот вокруг оси Z
            if (matrix.size >= 16) {
                // Degrees to radians: multiplying by π/180 gives 90 → 1.5708.
                val radians = rotation * 0.017453292519943295
                val sinValue = sin(radians).toFloat()
                val cosValue = cos(radians).toFloat()
                val m0 = matrix[0]
                val m4 = matrix[4]
                val negSin = -sinValue
                val m1 = matrix[1]
                val m5 = matrix[5]
                val m2 = matrix[2]
                val m6 = matrix[6]
                val m3 = matrix[3]
                val m7 = matrix[7]
                matrix[0] = sinValue * m4 + cosValue * m0
                matrix[1] = sinValue * m5 + cosValue * m1
                matrix[2] = sinValue * m6 + cosValue * m2
                matrix[3] = sinValue * m7 + cosValue * m3
                matrix[4] = m4 * cosValue + m0 * negSin
                matrix[5] = m5 * cosValue + m1 * negSin
                matrix[6] = m6 * cosValue + m2 * negSin
                matrix[7] = cosValue * m7 + negSin * m3
            }
            // Масштаб по осям X и Y
            val sx = scaleX
            val sy = scaleY
            // Scales the X axis by scaleX and the Y axis by scaleY. The Z axis is multiplied by 1
            // and stays as it was.
            if (matrix.size >= 16) {
                matrix[0] *= sx
                matrix[1] *= sx
                matrix[2] *= sx
                matrix[3] *= sx
                matrix[4] *= sy
                matrix[5] *= sy
                matrix[6] *= sy
                matrix[7] *= sy
                matrix[8] *= 1.0f
                matrix[9] *= 1.0f
                matrix[10] *= 1.0f
                matrix[11] *= 1.0f
            }
            Matrix.translate(matrix, -pivotX, -pivotY)

            isMatrixDirty = false
        }
        // The clip path is rebuilt only when marked dirty, and the renderer is reused. With no
        // clip data, no clip is applied.
        if (isDirty) {
            if (clipPathData.isNotEmpty()) {
                val path = renderPath ?: PathRenderer.create().also { this.renderPath = it }
                PathNodeUtils.build(clipPathData, path)
            }
            isDirty = false
        }
        val canvas = scope.drawContext
        val saved = canvas.size
        // Saved before concat and clip. The finally block restores it, so this group's transform
        // never leaks to siblings, even if a child throws.
        canvas.canvas.save()
        try {
            val transform = canvas.transform
            val groupMatrix = this.matrix
            if (groupMatrix != null) {
                transform.drawContext.canvas.concat(groupMatrix)
            }
            val clipPath = this.renderPath
            if (clipPathData.isNotEmpty() && clipPath != null) {
                transform.clipPath(clipPath)
            }
            // Children draw in list order, so later ones paint on top.
            for (i in 0 until children.size) {
                children[i].draw(scope)
            }
        } finally {
            canvas.restore(saved)
        }
    }

    override fun getInvalidateListener(): ((VectorNodeBase) -> Unit)? = invalidateListener

    override fun setInvalidateListener(listener: (VectorNodeBase) -> Unit) {
        invalidateListener = listener
    }

    /**
     * Вставить [VectorNodeBase] с указанным [index].
     *
     * @param index индекс; если он не меньше размера [children], узел добавляется в конец.
     * @param node вставленный [VectorNodeBase].
     */
    fun insertChild(index: Int, node: VectorNodeBase) {
        // An index below the size replaces the node at that index instead of shifting the others.
        // For example, with 2 children, index 5 appends at position 2.
        if (index < children.count()) {
            children[index] = node
        } else {
            children.add(node)
        }
        // The tint is checked before the listener is attached. Later changes to the child arrive
        // through invalidateCallback.
        updateFromChild(node)
        node.setInvalidateListener(invalidateCallback)
        invalidate()
    }

    /**
     * Запоминает общий цвет дочерних узлов; при расхождении цвета снимает [clipEnabled].
     *
     * @param newTint Цвет заливки или штриха дочернего объекта.
     */
    fun updateTint(newTint: Long) {
        // 16L — незаданный цвет
        if (!clipEnabled || newTint == 16L) return
        // The first specified tint is stored. Later tints must match it in red, green and blue,
        // with alpha ignored. Any mismatch turns clipEnabled off for good.
        val prevTint = tint
        if (prevTint == 16L) {
            tint = newTint
            return
        }
        if (LongBox.red(prevTint) != LongBox.red(newTint) ||
            LongBox.green(prevTint) != LongBox.green(newTint) ||
            LongBox.blue(prevTint) != LongBox.blue(newTint)) {
            clipEnabled = false
            tint = LongBox.Unspecified
        }
    }

    /**
     * Обновляет [clipEnabled] и [tint] по цветам дочернего узла.
     *
     * @param node Дочерний [VectorNodeBase].
     */
    fun updateFromChild(node: VectorNodeBase) {
        // A non-solid fill or stroke turns clipEnabled off. A null fill or stroke is skipped. A
        // child group must itself have clipEnabled.
        when (node) {
            is VectorPath -> {
                val fillColor = node.fill
                if (clipEnabled && fillColor != null) {
                    if (fillColor is SolidColor) {
                        updateTint(fillColor.color)
                    } else {
                        clipEnabled = false
                        tint = LongBox.Unspecified
                    }
                }
                val strokeColor = node.stroke
                if (clipEnabled && strokeColor != null) {
                    if (strokeColor is SolidColor) {
                        updateTint(strokeColor.color)
                    } else {
                        clipEnabled = false
                        tint = LongBox.Unspecified
                    }
                }
            }
            is VectorGroup -> {
                if (node.clipEnabled && clipEnabled) {
                    updateTint(node.tint)
                } else {
                    clipEnabled = false
                    tint = LongBox.Unspecified
                }
            }
        }
    }

    /**
     * The name is followed directly by the children, each prefixed with a tab and ended with a
     * newline.
     */
    override fun toString(): String = buildString {
        append("VGroup: ")
        append(name)
        for (i in children.indices) {
            val node = children[i]
            append("\t")
            append(node.toString())
            append("\n")
        }
    }

}
