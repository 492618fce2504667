package unnamed;

/**
 * Marks the target as ready once the animation source reports completion.
 */
public final class ReadyCallback implements AnimationSource.Listener {
    public final ReadinessTracker target;

    public ReadyCallback(final ReadinessTracker view) {
        this.target = view;
    }

    @Override
    public final void onDone() {
        // Only ever sets the flag to true, so repeated completions change nothing.
        target.ready = true;
    }
}
