/*
 * Binder callback for an in-app review request. It holds the session, a helper labelled
 * OnRequestInstallCallback and the task source to complete.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InAppReviewCallbackStub extends BinderStubBase {
    public final CallbackHelper callbackHelper;
    public final ReviewSession session;
    public final TaskCompletionSource completionSource;

    public InAppReviewCallbackStub(ReviewSession session, TaskCompletionSource completionSource) {
        super();
        CallbackHelper callbackHelper = new CallbackHelper("OnRequestInstallCallback");
        this.session = session;
        // After this, queryLocalInterface with the descriptor returns the stub itself.
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.callbackHelper = callbackHelper;
        this.completionSource = completionSource;
    }
}
