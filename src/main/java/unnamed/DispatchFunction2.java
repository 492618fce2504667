/*
 * Packs one of several composable calls into a single two-argument function. switchId chooses the
 * call, which receives the stored receiver, argument and flags. The first argument of invoke is
 * the Composer2 passed to each call. The second is used only by switchId 3, which unboxes it as an
 * Integer.
 */
package unnamed;

import com.daltarel.freepik.core.platform.views.GenerationStatus;

import java.util.List;
import kotlin.Unit;

public final class DispatchFunction2 implements SuspendFunction2 {
    public final byte switchId;
    public final Object receiver;
    public final int flags;
    public final Object argument;

    /**
     * Fixes switchId to 3, so invoke calls item on the given Receiver; the last parameter is not
     * stored.
     */
    public DispatchFunction2(Receiver xb, int i2, Object obj, int ignored) {
        this.switchId = 3;
        this.receiver = xb;
        this.flags = i2;
        this.argument = obj;
    }

    public DispatchFunction2(byte switchId, int p1, Object a, Object b) {
        this.switchId = switchId;
        this.receiver = a;
        this.argument = b;
        this.flags = p1;
    }

    /**
     * Fixes switchId to 0, storing text as the receiver and items as the argument for LabeledList.
     */
    public DispatchFunction2(String text, int flags, List items, int ignored) {
        this.switchId = 0;
        this.flags = flags;
        this.receiver = text;
        this.argument = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte switchId = this.switchId;
        int flags = this.flags;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (switchId) {
            case 0:
                // Cases 0 and 3 pass changedFlags(1), while the other cases pass flags | 1.
                AgentGuideScreenKt.LabeledList(flags, (String)receiver, (List)argument, (Composer2)obj, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            case 1:
                TextContentKt.TextContent((String) receiver, (ComposeTheme)argument, (Composer2)obj, Numbers.changedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                GenerationStatusKt.GenerationStatus((GenerationStatus) receiver, (ComposeTheme)argument, (Composer2)obj, Numbers.changedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                Receiver xb = (Receiver)receiver;
                ((Integer)obj2).intValue();
                xb.item(flags, argument, (Composer2)obj, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            // Any switchId other than 0 to 3 treats the receiver as a LiveDataSource.
            default:
                ((LiveDataSource)receiver).content(argument, (Composer2)obj, Numbers.changedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
