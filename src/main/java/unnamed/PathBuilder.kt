package unnamed

/**
 * Collects the [PathCommand] nodes that make up a vector path.
 */
class PathBuilder {
    /**
     * Insertion order is drawing order. A capacity of 32 avoids regrowth for short paths.
     */
    val nodes = ArrayList<PathCommand>(32)

    /**
     * Add a command to the sequence of commands to build the path
     */
    private fun addNode(command: PathCommand) {
        nodes += command
    }

    /** Lower-case (relative) vector command. */
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        addNode(PathCommand.QuadRelSegment(dx1, dy1, dx2, dy2))
    }

    /** Closes the current sub-path. */
    fun close() {
        // The same ClosePathSegment instance is appended every time.
        addNode(PathCommand.ClosePathSegment)
    }

    /** Lower-case (relative) vector command. */
    fun lineToRelative(dx: Float, dy: Float) {
        addNode(PathCommand.LineRelSegment(dx, dy))
    }

    /** Lower-case (relative) vector command. */
    fun horizontalLineToRelative(dx: Float) {
        addNode(PathCommand.HorizontalRelSegment(dx))
    }

    /** Lower-case (relative) vector command. */
    fun moveToRelative(dx: Float, dy: Float) {
        addNode(PathCommand.MoveRelSegment(dx, dy))
    }

    /** Lower-case (relative) vector command. */
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        // As in SVG 's', the first control point is the reflection of the previous cubic's second
        // one, so only the second control point and the end point are passed.
        addNode(PathCommand.ReflectedCubicRelSegment(dx1, dy1, dx2, dy2))
    }

    /** Lower-case (relative) vector command. */
    fun reflectiveQuadToRelative(dx: Float, dy: Float) {
        addNode(PathCommand.ReflectedQuadRelSegment(dx, dy))
    }

    /** Lower-case (relative) vector command. */
    fun verticalLineToRelative(dy: Float) {
        addNode(PathCommand.VerticalRelSegment(dy))
    }

    /** Upper-case (absolute) vector command. */
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        addNode(PathCommand.CubicSegment(x1, y1, x2, y2, x3, y3))
    }

    /** Upper-case (absolute) vector command. */
    fun lineTo(x: Float, y: Float) {
        addNode(PathCommand.LineSegment(x, y))
    }

    /** Upper-case (absolute) vector command. */
    fun horizontalLineTo(x: Float) {
        addNode(PathCommand.HorizontalSegment(x))
    }

    /** Upper-case (absolute) vector command. */
    fun moveTo(x: Float, y: Float) {
        addNode(PathCommand.MoveSegment(x, y))
    }

    /** Upper-case (absolute) vector command. */
    fun reflectiveQuadTo(x: Float, y: Float) {
        // As in SVG 'T', the control point is reflected from the previous quadratic's control
        // point.
        addNode(PathCommand.ReflectedQuadSegment(x, y))
    }
}
