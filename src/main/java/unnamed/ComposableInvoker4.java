/*
 * Re-runs UpscalerScreens.UpscalerOptionRow with the arguments captured at construction, taking
 * the composer as its first argument. Every kind value, including 0, makes the same call with the
 * same arguments and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    /**
     * Chooses the switch arm in invoke.
     */
    public final byte kind;
    public final String title;
    public final List options;
    public final String selected;
    public final Function1 onSelected;
    public final String subtitle;
    /**
     * Changed-flags mask captured from the first call; invoke sets its lowest bit before passing
     * it on.
     */
    public final int changed;
    public final byte defaults;

    /**
     * The int defaults is narrowed to a byte, so only its low 8 bits are kept.
     */
    public ComposableInvoker4(String title, List options, String selected, Function1 onSelected, String subtitle, int changed, int defaults, byte kind) {
        this.kind = kind;
        this.title = title;
        this.options = options;
        this.selected = selected;
        this.onSelected = onSelected;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = (byte)defaults;
    }

    public final Object invoke(final Object o, Object o2) {
        switch (this.kind) {
            default: {
                final MediaController composer = (MediaController)o;
                ((Integer)o2).intValue();
                int flags = IntUtils.updateChangedFlags(this.changed | 1);
                UpscalerScreens.UpscalerOptionRow(this.title, this.options, this.selected, this.onSelected, this.subtitle, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 0: {
                final MediaController composer2 = (MediaController)o;
                ((Integer)o2).intValue();
                int flags2 = IntUtils.updateChangedFlags(this.changed | 1);
                UpscalerScreens.UpscalerOptionRow(this.title, this.options, this.selected, this.onSelected, this.subtitle, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
