/*
 * Composes the content of a row that steps an image count: a weighted spacer, a minus button, the
 * count as text, and a plus button. The buttons call onDecrease and onIncrease and are enabled
 * only while enabled is true and the count stays within 1 and maxCount.
 */
package unnamed;

import com.daltarel.freepik.R;

public final class ImageCounterLambda implements TriFunction {
    public final boolean enabled;
    public final int count;
    public final NoArgFunction onDecrease;
    public final int maxCount;
    public final NoArgFunction onIncrease;

    public ImageCounterLambda(boolean z, int i, NoArgFunction noArgFunction, int i2, NoArgFunction noArgFunction2) {
        this.enabled = z;
        this.count = i;
        this.onDecrease = noArgFunction;
        this.maxCount = i2;
        this.onIncrease = noArgFunction2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        RowItemScope rowScope = (RowItemScope) scopeArg;
        Composer2 composer = (Composer2) composerArg;
        int changed = (Integer) flagsArg;
        rowScope.getClass();
        // If the caller did not say whether rowScope changed (bits 2 and 4 clear), the composer is
        // asked and 4 is set for changed or 2 for unchanged.
        if ((6 & changed) == 0) {
            changed |= composer.changedInstance(rowScope) ? 4 : 2;
        }
        // (changed & 19) != 18 tells shouldExecute whether inputs changed: changed = 18 gives
        // false, while 20 gives 16, true; when it returns false the group is skipped and nothing
        // is drawn.
        if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        ResourceConfigurationParser.Companion companion = ResourceConfigurationParser.Companion.INSTANCE;
        CountUtils.spacer(composer, androidx.compose.foundation.layout.b.r(rowScope.weight(companion, 1.0f, true), 24.0f, 0.0f, 2));
        String decreaseLabel = CountUtils.stringResource(composer, R.string.accessibility_image_editor_decrease_images);
        boolean z = this.enabled;
        int i = this.count;
        // Minus needs a count above 1, so count 1 disables it and the count cannot step below 1
        // through this button.
        CounterButtons.iconButton(R.drawable.ic_minus, decreaseLabel, z && i > 1, this.onDecrease, null, composer, 0);
        String countText = String.valueOf(i);
        AppTextStyle textStyle = AppTextStyle.copyWith(CounterButtons.valueTextStyle, 0L, 0L, FontWeightValues.EMPHASIZED, null, 0L, 0L, null, null, 16777211);
        long color = ColorResources.resolveColor(composer, R.color.mc_text_foreground_1);
        // The count is drawn at full opacity when enabled and at 0.3 alpha when disabled.
        TextComponent.text(countText, PaddingUtils.alpha(androidx.compose.foundation.layout.b.r(companion, 24.0f, 0.0f, 2), z ? 1.0f : 0.3f), color, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130040);
        // Plus needs a count below maxCount, so with maxCount 4 a count of 4 disables it.
        CounterButtons.iconButton(R.drawable.ic_plus, CountUtils.stringResource(composer, R.string.accessibility_image_editor_increase_images), z && i < this.maxCount, this.onIncrease, null, composer, 0);
        return UnitValue.INSTANCE;
    }
}
