/*
 * Executor whose target is picked by the kind byte: 0 hands tasks to the executor held by the
 * service locator's components, and any other value posts them through the video graph wrapper.
 */
package unnamed;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final byte kind;

    public ExecutorWrapper(byte b) {
        this.kind = b;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ServiceLocator.get().components.executor.execute(runnable);
                return;
            default:
                PlaybackVideoGraphWrapper.postRunnable(runnable);
                return;
        }
    }
}
