/*
 * Reacts to a transition's progress value. Below 1, it unlinks the first transition of the set,
 * calls H twice with the stored and current y values, records y on the progress state, and runs
 * the optional runnable. It then clears v and calls A on the unlinked transition. At 1 or above,
 * it calls A on the whole set instead.
 */
package unnamed;

public final class TransitionProgressListener implements bq3.i {
    public final SceneTransition.ProgressState state;

    public TransitionProgressListener(SceneTransition.ProgressState progressState) {
        this.state = progressState;
    }

    @Override
    public final void a(float f) {
        SceneTransition.ProgressState progressState = this.state;
        SceneTransitionSet transitionSet = progressState.g;
        ConnectionMessageFormatter formatter = SceneTransition.g.R;
        // Values at or above 1, and NaN, which fails this comparison, take the final branch.
        if (f < 1.0f) {
            long j = transitionSet.y;
            SceneTransition first = transitionSet.S(0);
            SceneTransition linked = first.t;
            // The link is cleared before the H calls and kept in a local, so A later runs on the
            // transition that was linked.
            first.t = null;
            transitionSet.H(-1L, progressState.a);
            transitionSet.H(j, -1L);
            // The state's a is updated only after both H calls, so the first call still receives
            // the previous value.
            progressState.a = j;
            DispatchRunnable5 dispatchRunnable5 = progressState.f;
            if (dispatchRunnable5 != null) {
                dispatchRunnable5.run();
            }
            transitionSet.v.clear();
            if (linked != null) {
                linked.A(linked, formatter, true);
                return;
            }
            return;
        }
        transitionSet.A(transitionSet, formatter, false);
    }
}
