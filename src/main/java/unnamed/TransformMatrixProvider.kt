/*
 * A Transformable that writes its transform into a caller-supplied float array.
 */
package unnamed

public interface TransformMatrixProvider : Transformable {
    public fun fillMatrix(matrix: FloatArray)
}
