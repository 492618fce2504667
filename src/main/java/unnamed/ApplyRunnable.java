/*
 * Switches a Controller to a new frame config when run. The current config is cancelled only if
 * one exists and its pipeline future has not finished. The replace flag, new config and options
 * are then stored on the controller, and the controller applies them.
 */
package unnamed;

public final class ApplyRunnable implements Runnable {
    public final Controller owner;
    public final Payload options;
    public final boolean replace;
    public final FrameConfig request;

    public ApplyRunnable(Controller controller, FrameConfig frameConfig, Payload payload, boolean replace) {
        this.owner = controller;
        this.request = frameConfig;
        this.options = payload;
        this.replace = replace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Controller controller = this.owner;
        FrameConfig frameConfig = controller.currentConfig;
        if (frameConfig != null && !frameConfig.pipeline.future.isDone()) {
            controller.currentConfig.cancel();
        }
        // These fields are written before applyConfig, so they already hold the new request,
        // options and flag while it runs.
        controller.replaceExisting = this.replace;
        FrameConfig frameConfig2 = this.request;
        controller.currentConfig = frameConfig2;
        controller.currentOptions = this.options;
        controller.applyConfig(frameConfig2, this.options, true);
    }
}
