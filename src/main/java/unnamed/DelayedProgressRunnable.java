/*
 * Moves a Lottie context to the frame that lies the given fraction of the way between the
 * animation's start and end frames. While no animation is set, it queues a copy of itself on the
 * context instead.
 */
package unnamed;

public final class DelayedProgressRunnable implements LottieContext.Callback {
    public final LottieContext owner;
    public final float progress;

    public DelayedProgressRunnable(LottieContext lottieContext, float f) {
        this.owner = lottieContext;
        this.progress = f;
    }

    @Override
    public final void run() {
        LottieContext lottieContext = this.owner;
        AnimationContext animationContext = lottieContext.animationContext;
        float f = this.progress;
        if (animationContext == null) {
            // Retried once the animation is available.
            lottieContext.pendingRunnables.add(new DelayedProgressRunnable(lottieContext, f));
            return;
        }
        // The int cast drops any fractional frame.
        lottieContext.setFrame((int) Interpolation.lerp(animationContext.startFrame, animationContext.endFrame, f));
    }
}
