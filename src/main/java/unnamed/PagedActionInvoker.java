/*
 * Composable lambda that calls ImagesSettingsItem again with the captured page count, update
 * limit, flag, two callbacks and modifier. It receives the composer and an integer as its two
 * arguments.
 */
package unnamed;

import kotlin.Unit;

public final class PagedActionInvoker implements u55 {
    public final int $totalPages;
    public final int $maxUpdates;
    public final boolean $enableAutomatic;
    public final e55 $onClearClick;
    public final e55 $onSourceChange;
    public final gx7 $addImage;

    public PagedActionInvoker(int i, int i2, boolean z, e55 function0, e55 function02, gx7 modifier, int i3) {
        this.$totalPages = i;
        this.$maxUpdates = i2;
        this.$enableAutomatic = z;
        this.$onClearClick = function0;
        this.$onSourceChange = function02;
        this.$addImage = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        int l = uc9.l(1);
        int i = this.$maxUpdates;
        ImageEditorSettingsComposablesKt.ImagesSettingsItem(this.$totalPages, i, this.$enableAutomatic, this.$onClearClick, this.$onSourceChange, this.$addImage, composer, l);
        return Unit.INSTANCE;
    }
}
