/*
 * Composable lambda that calls LabeledSettingsItem again with the captured page count, label,
 * remove callback, modifier and settings byte, using the composer it is given.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateAction2 implements u55 {
    public final int $totalPages;
    public final String $label;
    public final e55 $onRemoveClick;
    public final gx7 $modifier;
    public final byte $settings;

    public StateUpdateAction2(int i, String str, e55 function0, gx7 modifier, int i2, int i3) {
        this.$totalPages = i;
        this.$label = str;
        this.$onRemoveClick = function0;
        this.$modifier = modifier;
        // Keeps only the low eight bits of the last argument, so 258 becomes 2. The fifth argument
        // is not kept.
        this.$settings = (byte) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        int l = uc9.l(1);
        LabeledItemComposablesKt.LabeledSettingsItem(this.$totalPages, this.$label, this.$onRemoveClick, this.$modifier, composer, l, this.$settings);
        return Unit.INSTANCE;
    }
}
