package unnamed;

/** Completes the pending future and unregisters itself once the session reports completion. */
public final class SessionCallbackAdapter extends BaseListener {

  public final FutureAdapter.Completer callback;
  public final CaptureSession session;

  public SessionCallbackAdapter(
      FutureAdapter.Completer callback,
      CaptureSession session) {
    super();
    this.callback = callback;
    this.session = session;
  }

  @Override
  public final void onCompleted(int code, SessionResult result) {
    // Completes with null whatever the code and result are. The session must be a
    // CaptureSessionImpl, and removing this callback keeps later completions from reaching it.
    callback.complete(null);
    ((CaptureSessionImpl) this.session).removeCallback(this);
  }
}
