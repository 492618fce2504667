package unnamed;

import com.braze.push.BrazeNotificationUtils;
import kotlin.Unit;

/**
 * Zero-argument action whose behavior depends on the constructor used. switchingField records the
 * kind, and target holds the matching type: a String for kind 0, an e55 for kind 1.
 */
public final class DeferredNotificationAction implements e55 {
    public final byte switchingField;
    public final boolean enabled;
    public final Object target;

    public DeferredNotificationAction(String target, final boolean enabled) {
        this.switchingField = 0;
        this.target = target;
        this.enabled = enabled;
    }

    public DeferredNotificationAction(final e55 target, final boolean enabled) {
        this.switchingField = 1;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte switchingField = this.switchingField;
        Object target = this.target;
        boolean enabled = this.enabled;
        // Kind 0 passes the string and flag to the Braze helper and returns its result. Any other
        // kind runs the wrapped action only when enabled, and always returns Unit.INSTANCE.
        switch (switchingField) {
            default: {
                final e55 action = (e55) target;
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                return BrazeNotificationUtils.h0((String) target, enabled);
            }
        }
    }
}
