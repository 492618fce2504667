/*
 * Computes a new TransformResult from a source and the previous result.
 */
package unnamed;

public interface ResultTransformer {
    TransformResult transform(ResultSource source, TransformResult previous);
}
