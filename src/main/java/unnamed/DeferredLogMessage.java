/*
 * Builds a message on demand from two strings, with the kind byte deciding how. Kinds 2 and 4 join
 * them with fixed text here. Every other kind passes both strings, in order, to a static method
 * elsewhere and returns whatever that method gives.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import kotlin.jvm.functions.Function0;

public final class DeferredLogMessage implements Function0 {
    public final String clear;
    public final byte restore;
    public final String show;

    public DeferredLogMessage(String first, String second, byte kind) {
        this.restore = kind;
        this.show = first;
        this.clear = second;
    }

    @Override
    public final Object invoke() {
        byte kind = this.restore;
        String clear = this.clear;
        String show = this.show;
        String prefix;
        String separator;
        // Each call builds the message anew; nothing is cached. Kinds above 10 and negative kinds
        // all reach the default branch.
        switch (kind) {
            case 0:
                return BrazeInAppMessageManager.m(show, clear);
            case 1:
                return BrazeNotificationUtils.Z(show, clear);
            case 2:
                prefix = "Logged button click for button id: ";
                separator = " and trigger id: ";
                break;
            case 3:
                return UserJavascriptInterfaceBase.n(show, clear);
            case 4:
                // The parts go out in the order prefix, show, separator, clear, so show comes
                // before " to " and clear comes after it.
                prefix = "Html content zip downloaded. ";
                separator = " to ";
                break;
            case 5:
                return bo.app.f7.a(show, clear);
            case 6:
                return bo.app.o0.a(show, clear);
            case 7:
                return bo.app.v1.r(show, clear);
            case 8:
                return bo.app.v1.f(show, clear);
            case 9:
                return bo.app.yg.a(show, clear);
            case 10:
                return bo.app.zg.b(show, clear);
            default:
                return bo.app.zg.c(show, clear);
        }
        // Messages built locally from two fixed parts and the two values
        return StringConcat.concat(prefix, show, separator, clear);
    }
}
