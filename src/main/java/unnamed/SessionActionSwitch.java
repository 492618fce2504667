/*
 * Runs one of four session actions on a SessionManager, chosen by the kind byte. Each reads its
 * collaborators through getManagers cast to ci. The branches only dispatch to those collaborators
 * and log through SdkLogger, and every branch returns the Unit instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import app.data.b9;
import app.data.ci;
import app.data.d9;
import app.data.i7;
import app.data.m8;
import app.data.p4;
import app.data.v9;
import app.data.w2;

public final class SessionActionSwitch implements Function0 {
    public final byte kind;
    public final SessionManager sessionManager;

    public SessionActionSwitch(SessionManager sessionManager, byte b) {
        this.kind = b;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = VoidResult.INSTANCE;
        switch (this.kind) {
            case 0:
                SessionManager manager = this.sessionManager;
                if (((ci) manager.getManagers()).j.K()) {
                    b9 b9Var = ((ci) manager.getManagers()).w;
                    w2 sessionStart = w2.SESSION_START;
                    b9Var.e();
                    return unit;
                }
                SdkLogger.logForObject(manager, SdkLogger.LogLevel2.I, null, false, new ConstantProvider((byte) 20), 6);
                ((ci) manager.getManagers()).i.b(new d9(), d9.class);
                return unit;
            case 1:
                ((ci) this.sessionManager.getManagers()).u.b(false);
                return unit;
            case 2:
                SessionManager manager2 = this.sessionManager;
                // If j.H() is false, the branch only logs and returns, skipping both the card
                // update and the t.a call.
                if (!((ci) manager2.getManagers()).j.H()) {
                    SdkLogger.logForObject(manager2, null, null, false, new SessionStateMessage((byte) 5), 7);
                    return unit;
                }
                if (((ci) manager2.getManagers()).j.G()) {
                    i7 i7Var = ((ci) manager2.getManagers()).k.c.a_4;
                    // The card update needs k.c.a_4 to be present and active with its b flag set.
                    // If any of these fails, control falls through to t.a below.
                    if (i7Var != null && i7Var.a_4.isActive() && i7Var.b.get()) {
                        // On success, an update built by y.a with the current time in seconds is
                        // sent through eventMessenger as a CardsUpdateEvent, and t.a is skipped.
                        SdkLogger.logForObject(manager2, SdkLogger.LogLevel2.V, null, false, new SessionLogMessage((byte) 4), 6);
                        ((m8) manager2.eventMessenger).b(((ci) manager2.getManagers()).y.a(true, Long.valueOf(TimeUtils.nowInSeconds())), CardsUpdateEvent.class);
                        return unit;
                    }
                }
                // Fallback when j.G() is false or a condition above is unmet: passes y's d and e
                // values to t.a with CLIENT_INITIATED.
                v9 v9Var = ((ci) manager2.getManagers()).t;
                p4 p4Var = ((ci) manager2.getManagers()).y;
                p4Var.getClass();
                long j = p4Var.d;
                long j2 = p4Var.e;
                w2 w2Var = w2.CLIENT_INITIATED;
                v9Var.a(j, j2, w2Var);
                return unit;
            // Taken for kind 3 and for any other value not matched above.
            default:
                SessionManager manager3 = this.sessionManager;
                SdkLogger.logForObject(manager3, SdkLogger.LogLevel2.V, null, false, new SessionLogMessage((byte) 8), 6);
                // Calls the static v9.a with the manager's t, null and 3.
                v9.a(((ci) manager3.getManagers()).t, null, 3);
                return unit;
        }
    }
}
