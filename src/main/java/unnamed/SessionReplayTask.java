/*
 * Schedules Session Replay snapshots as a two-stage kg5 callback, where the constructor used picks
 * the stage. A kind-0 task runs first: if capture is enabled it claims the shared captureState.g
 * flag under the captureState.f lock. It then hands a kind-1 task, wrapped in wa4, to the executor
 * from integration.g. Only one capture can be claimed at a time. The kind-1 task later takes the
 * snapshot through hr9.k, but only if the view's entry in integration.d still points at the same
 * captureState. Both stages log failures rather than throw them.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;

public final class SessionReplayTask implements kg5 {
    /**
     * Fixed by the constructor: 0 for the scheduling stage, 1 for the snapshot stage. The two
     * constructors differ only in the order of captureState and view.
     */
    public final byte kind;
    public final hr9 integration;
    public final View view;
    public final zce captureState;
    public final Window window;

    public SessionReplayTask(hr9 integration, zce captureState, View view, Window window) {
        this.kind = (byte) 0;
        this.integration = integration;
        this.captureState = captureState;
        this.view = view;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                hr9 integration = this.integration;
                zce captureState = this.captureState;
                View view = this.view;
                Window window = this.window;
                // Skips capture when integration.k is false or when l87.b matches integration.b.y
                // against "posthog-flutter". In either case nothing is claimed.
                if (integration.k && !l87.b(integration.b.y, "posthog-flutter")) {
                    // Uses the view-before-state constructor, so this task runs the snapshot
                    // branch (kind 1) when the executor reaches it.
                    SessionReplayTask snapshotTask = new SessionReplayTask(integration, view, captureState, window);
                    boolean claimed = false;
                    // Only one capture may be in flight at a time.
                    synchronized (captureState.f) {
                        // Test and set happen under one lock, so two callers racing here cannot
                        // both see g false. The loser submits nothing.
                        if (!captureState.g) {
                            claimed = true;
                            captureState.g = true;
                        }
                    }
                    if (claimed) {
                        try {
                            // integration.g is read lazily through getValue(), so the executor is
                            // obtained only when a capture has been claimed.
                            ExecutorService executorService = (ExecutorService) integration.g.getValue();
                            executorService.submit(new wa4(snapshotTask, captureState, (byte) 14));
                        } catch (Throwable error) {
                            // Releases the claim when submit fails, such as on a rejected
                            // execution. Otherwise g would stay true and block every later
                            // capture.
                            synchronized (captureState.f) {
                                captureState.g = false;
                            }
                            ContinuationErrors.logFailure("Session Replay capture submission failed: ", error, '.', integration.b.v);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                hr9 integration = this.integration;
                View view = this.view;
                zce captureState = this.captureState;
                Window window = this.window;
                try {
                    // A view with no entry in integration.d yields null, which never equals
                    // captureState, so no snapshot is taken.
                    h3e viewState = integration.d.get(view);
                    // Reference equality: the snapshot runs only if the view still holds the exact
                    // captureState object that scheduled it, not a newer one.
                    if ((viewState == null ? null : viewState.g) == captureState) {
                        // Weak references let the view and window be collected while the snapshot
                        // code holds them.
                        hr9.k(integration, new WeakReference<>(view), new WeakReference<>(window));
                    }
                } catch (Throwable error) {
                    ContinuationErrors.logFailure("Session Replay generateSnapshot failed: ", error, '.', integration.b.v);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SessionReplayTask(hr9 integration, View view, zce captureState, Window window) {
        this.kind = (byte) 1;
        this.integration = integration;
        this.view = view;
        this.captureState = captureState;
        this.window = window;
    }
}
