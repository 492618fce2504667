/*
 * Base for sample providers exposing an offset, matrix and order; registering a listener passes it
 * only the subclass's offset.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class AbstractTransformSource implements SampleProvider {
    public abstract int getOffset();

    public abstract Matrix getMatrix();

    @Override
    public abstract int getOrder();

    @Override
    public final void registerListener(SampleRegistry.Registrar listener) {
        listener.setOffset(getOffset());
    }
}
