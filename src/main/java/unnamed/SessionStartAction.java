package unnamed;

import kotlin.Unit;

/**
 * Two session actions on a BrazeUserState chosen by kind: kind 0 either calls e() on the
 * provider's w or, when the j.K() check is false, logs through Analytics and hands a new bo.app.d9
 * to i.b; any other kind calls u.b(false).
 */
public final class SessionStartAction implements NoArgFunction {

    public final BrazeUserState session;
    public SessionStartAction(BrazeUserState session, byte kind) { super(); this.kind = kind; this.session = session; }
    public final byte kind;

    @Override
    public final Object invoke() {
        byte p0 = this.kind;
        switch (p0) {
            case 0:
                BrazeUserState session2 = this.session;
                // The provider is cast to bo.app.ci for each field access, so a provider of
                // another type throws ClassCastException.
                if (((bo.app.ci) session2.provider()).j.K()) {
                    bo.app.b9 sessionManager = ((bo.app.ci) session2.provider()).w;
                    bo.app.w2 reason = bo.app.w2.SESSION_START;
                    sessionManager.e();
                } else {
                    LogMessageProvider callback = new LogMessageProvider((byte) 9);
                    // The log call passes a LogMessageProvider of kind 9 as its callback along
                    // with the fixed trailing argument.
                    Analytics.log(session2, Analytics.AnalyticsEvent.I, null, false, callback, 6);
                    ((bo.app.ci) session2.provider()).i.b(new bo.app.d9(), bo.app.d9.class);
                }
                return Unit.INSTANCE;
            default:
                ((bo.app.ci) this.session.provider()).u.b(false);
                return Unit.INSTANCE;
        }
    }
}
