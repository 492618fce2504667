package unnamed

/**
 * Positions are packed Longs. reset clears tracker state, and onDragStart opens a gesture that
 * onDragUpdate calls continue.
 */
interface TouchTracker {
    /**
     * Сбрасывает состояние трекера.
     */
    fun reset()

    /**
     * Начало жеста в точке [position].
     *
     * @param position Упакованные координаты точки.
     * @param source Тип источника ввода.
     */
    fun onDragStart(position: Long, source: InputSource): Boolean

    /**
     * Перемещение в точку [position] в рамках жеста.
     *
     * @param position Упакованные координаты точки.
     * @param source Тип источника ввода.
     */
    fun onDragUpdate(position: Long, source: InputSource, anyTrue: Int): Boolean

    /**
     * Проверяет точку [position].
     *
     * @param position Упакованные координаты точки.
     */
    fun isHit(position: Long): Boolean

    /**
     * Проверяет точку [position] во время перетаскивания.
     *
     * @param position Упакованные координаты точки.
     */
    fun isDragging(position: Long): Boolean
}
