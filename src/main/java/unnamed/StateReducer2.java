/*
 * Extends the base state with input dispatch and a shape transform.
 */
package unnamed;

public interface StateReducer2 extends StateBase {

    void dispatch(StateInput state);

    ShapeData transform(ShapeData transform);
}
