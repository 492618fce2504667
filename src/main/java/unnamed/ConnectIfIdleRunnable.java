/*
 * When run, checks whether the held subchannel's current state value is IDLE and, only then, logs
 * an INFO message, sets it to CONNECTING and calls its i().
 */
package unnamed;

public final class ConnectIfIdleRunnable implements Runnable {
    public final n77 subchannel;

    public ConnectIfIdleRunnable(n77 subchannel) {
        this.subchannel = subchannel;
    }

    @Override
    public final void run() {
        vm2 idleState = vm2.IDLE;
        n77 subchannel = this.subchannel;
        if (subchannel.w.a == idleState) {
            subchannel.i.a(qu1.a.INFO, "CONNECTING as requested");
            subchannel.f(vm2.CONNECTING);
            subchannel.i();
        }
    }
}
