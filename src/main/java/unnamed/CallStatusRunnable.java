/*
 * Runs one of two completion steps on a shared call holder, chosen by kind. Kind 0 finishes the
 * call and clears its completed flag. Any other kind cancels the call and clears its cancelled
 * flag.
 */
package unnamed;

public final class CallStatusRunnable implements Runnable {
    public final byte kind;

    public final CallHolder call;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CallStatus status = this.call.getStatus();
                // When the call has no status yet, it finishes as OK.
                this.call.finishCall(status == null ? CallStatus.OK : status);
                this.call.completed.set(false);
                return;
            }
            default: {
                CallStatus status = this.call.getStatus();
                // The default status is DEADLINE_EXCEEDED, and the flag passed is true only when
                // the call's options hold a deadline.
                this.call.cancelCall(status == null ? CallStatus.DEADLINE_EXCEEDED : status,
                        this.call.options.deadline != null, null);
                this.call.cancelled.set(false);
                return;
            }
        }
    }

    public CallStatusRunnable(CallHolder call, byte kind) {
        this.kind = kind;
        this.call = call;
    }
}
