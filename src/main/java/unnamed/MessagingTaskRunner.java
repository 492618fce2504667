/*
 * Runnable that hands a FirebaseMessaging instance and a TaskCompletionSource to one of three
 * static FirebaseMessaging methods, chosen by a byte fixed at construction.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTaskRunner implements Runnable {

    // Selects which FirebaseMessaging task body this runnable executes.
    public final byte variant;

    public final FirebaseMessaging messaging;

    /**
     * Passed through unchanged to the chosen method; this class never completes it itself.
     */
    public final TaskCompletionSource taskCompletionSource;

    public MessagingTaskRunner(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, byte variant) {
        this.variant = variant;
        this.messaging = firebaseMessaging;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        FirebaseMessaging firebaseMessaging = this.messaging;
        // Variant 0 runs h, 1 runs e, and every other value, not just 2, runs d; each case returns
        // right after its call.
        switch (this.variant) {
            case 0:
                FirebaseMessaging.h(firebaseMessaging, taskCompletionSource);
                return;
            case 1:
                FirebaseMessaging.e(firebaseMessaging, taskCompletionSource);
                return;
            default:
                FirebaseMessaging.d(firebaseMessaging, taskCompletionSource);
                return;
        }
    }
}
