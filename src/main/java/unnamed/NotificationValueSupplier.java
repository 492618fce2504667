/*
 * A zero-argument callback that passes the stored Integer to one of four static helpers, chosen by
 * id. Ids 0, 1 and 2 call E, Y and V on BrazeNotificationUtils, and any other id calls c on y6. It
 * returns that helper's result.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import kotlin.jvm.functions.Function0;

public final class NotificationValueSupplier implements Function0 {
    public final byte $id;
    public final Integer value;

    public NotificationValueSupplier(Integer num, byte id) {
        this.$id = id;
        this.value = num;
    }

    @Override
    public final Object invoke() {
        byte b = this.$id;
        Integer num = this.value;

        switch (b) {
            case 0:
                return BrazeNotificationUtils.E(num);
            case 1:
                return BrazeNotificationUtils.Y(num);
            case 2:
                return BrazeNotificationUtils.V(num);
            default:
                return bo.app.y6.c(num);
        }
    }
}
