/*
 * Applies a progress range to a Lottie loader's target, or queues itself on the loader until a
 * composition exists.
 */
package unnamed;

public final class ProgressUpdateRunnable implements LottieLoader.LoadCallback {
    public final LottieLoader loader;
    public final int minValue;
    public final int maxValue;

    public ProgressUpdateRunnable(LottieLoader lottieLoader, int i, int i2) {
        this.loader = lottieLoader;
        this.minValue = i;
        this.maxValue = i2;
    }

    @Override
    public final void run() {
        LottieLoader lottieLoader = this.loader;
        LottieComposition composition = lottieLoader.composition;
        int i = this.minValue;
        int i2 = this.maxValue;
        if (composition == null) {
            // Retry once the composition has been loaded
            lottieLoader.pendingUpdates.add(new ProgressUpdateRunnable(lottieLoader, i, i2));
            return;
        }
        // The upper bound gets 0.99 added, so 10 and 20 become setProgress(10, 20.99).
        lottieLoader.progressTarget.setProgress(i, i2 + 0.99f);
    }
}
