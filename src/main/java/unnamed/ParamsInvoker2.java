/*
 * A composable callback that re-invokes the title and subtitle row with its captured arguments.
 * The Integer second argument is only null-checked by getClass. The stored flags, with the lowest
 * bit set, pass through the changed-flags update before the call, and the mode byte is forwarded
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker2 implements Function2 {
    public final byte mode;
    public final boolean enabled;
    public final ComposeState content;
    public final String tag;
    public final String label;
    public final short flags;

    public ParamsInvoker2(String key, String label, boolean isNightMode, ComposeState content, int changed, int i1) {
        this.tag = key;
        this.label = label;
        this.enabled = isNightMode;
        this.content = content;
        // The int is narrowed to a short, so only its low 16 bits are kept.
        this.flags = (short) changed;
        this.mode = (byte) i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        ((Integer) obj2).getClass();
        int p = Numbers.updateChangedFlags(this.flags | 1);
        AgentGuideScreenKt.TitleSubtitleRow(this.tag, this.label, this.enabled, this.content, it, p, this.mode);
        return Unit.INSTANCE;
    }
}
