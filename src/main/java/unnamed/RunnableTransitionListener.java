/*
 * Turns a Runnable into a transition callback that runs it only when a transition ends; start,
 * pause, resume and cancel do nothing.
 */
package unnamed;

public final class RunnableTransitionListener implements ListenerRegistry2.TransitionCallback {
	public final Runnable action;

	public RunnableTransitionListener(Runnable runnable) {
		this.action = runnable;
	}

	@Override
	public final void onTransitionPause() {
	}

	@Override
	public final void onTransitionResume() {
	}

	/**
	 * A cancelled transition never runs the action.
	 */
	@Override
	public final void onTransitionCancel(ListenerRegistry2 listenerRegistry2) {
	}

	@Override
	public final void onTransitionEnd(ListenerRegistry2 listenerRegistry2) {
		this.action.run();
	}

	@Override
	public final void onTransitionStart(ListenerRegistry2 listenerRegistry2) {
	}
}
