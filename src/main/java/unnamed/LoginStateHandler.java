/*
 * Handles focus events for a text input. When the event's focus differs from the holder's, it
 * stores the new value. It then starts an input session if the field is focused, enabled and not
 * single-task, or ends the session otherwise. On gaining focus with a layout present, it launches
 * a coroutine in the scope to bring the cursor into view. On losing focus, it cancels the session
 * manager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LoginStateHandler implements Function1 {
    public final InputSettings settings;
    public final SessionManager sessionManager;
    public final InputService storage;
    public final boolean enabled;
    public final ValueState2 repository;
    public final InputTracker tracker;
    public final ViewDispatcher dispatcher;
    public final InputFieldState stateHolder;
    public final CoroutineScope scope;
    public final boolean singleTask;

    public LoginStateHandler(InputFieldState stateHolder, boolean enabled, boolean singleTask, InputService storage, ValueState2 repository, InputTracker tracker, InputSettings settings, SessionManager sessionManager, CoroutineScope scope, ViewDispatcher dispatcher) {
        this.stateHolder = stateHolder;
        this.enabled = enabled;
        this.singleTask = singleTask;
        this.storage = storage;
        this.repository = repository;
        this.tracker = tracker;
        this.settings = settings;
        this.sessionManager = sessionManager;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object value) {
        FocusEvent event = (FocusEvent) value;
        InputFieldState stateHolder = this.stateHolder;
        // Events that repeat the current focus state return early, so sessions are not restarted
        // or ended twice.
        if (stateHolder.hasFocus() == event.isFocused()) {
            return Unit.INSTANCE;
        }
        boolean focused = event.isFocused();
        stateHolder.focused.setValue(focused);
        // Read back from the holder after the write, rather than taken from the event, so the
        // session decision uses the stored state.
        boolean hasFocus = stateHolder.hasFocus();
        ValueState2 repository = this.repository;
        InputSettings settings = this.settings;
        if (hasFocus && this.enabled && !this.singleTask) {
            InputSessions.start(this.storage, stateHolder, repository, this.tracker, settings);
        } else {
            InputSessions.end(stateHolder);
        }
        if (event.isFocused()) {
            InputLayout layout = stateHolder.layout();
            // Without a layout, no scroll coroutine is launched.
            if (layout != null) {
                BringCursorIntoViewLambda bringIntoView = new BringCursorIntoViewLambda(this.dispatcher, repository, stateHolder, layout, settings, null);
                CoroutineLauncher.launch(this.scope, null, null, bringIntoView, 3);
            }
        }
        if (!event.isFocused()) {
            // Runs after the session has already been ended above.
            this.sessionManager.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
