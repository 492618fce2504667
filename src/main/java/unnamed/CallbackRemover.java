package unnamed;

/**
 * Disposable that removes a posted callback from the handler of its scheduler.
 */
public final class CallbackRemover implements DisposableResource {
    public final HandlerScheduler owner;
    public final Runnable task;

    public CallbackRemover(HandlerScheduler runner, Runnable callback) {
        super();
        this.owner = runner;
        this.task = callback;
    }

    /**
     * Removes the callback from the handler.
     */
    @Override
    public final void dispose() {
        Runnable callback = this.task;

        // Removes only pending posts of this exact Runnable. A run already in progress is not
        // stopped.
        owner.handler.removeCallbacks(callback);
    }
}
