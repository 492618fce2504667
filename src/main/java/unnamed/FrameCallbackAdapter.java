/*
 * Adapts a TaskRunnable3 to Choreographer's frame callback, running it once per posted frame and
 * ignoring the frame time.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final TaskRunnable3 runnable;

    public FrameCallbackAdapter(TaskRunnable3 runnable) {

        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long sourceTime) {
        runnable.run();
    }
}
