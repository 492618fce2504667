/*
 * Composable content for a stepper row: a minus button, the current image count, and a plus
 * button. It is invoked with a scope, mediaController and change flags. Each button calls its own
 * callback, and its enabled state comes from enabled, count and maxCount. The whole row is skipped
 * when the flags show that nothing needs to be drawn again.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageCountStepper implements TriFunction {
    public final boolean enabled;
    public final int count;
    public final Function0 onDecrease;
    public final int maxCount;
    public final Function0 onIncrease;

    public ImageCountStepper(boolean enabled, int count, Function0 onDecrease, int maxCount, Function0 onIncrease) {
        this.enabled = enabled;
        this.count = count;
        this.onDecrease = onDecrease;
        this.maxCount = maxCount;
        this.onIncrease = onIncrease;
    }

    @Override
    public final Object invoke(Object scopeArg, Object controllerArg, Object flagsArg) {
        VectorTransform scope = (VectorTransform) scopeArg;
        MediaController mediaController = (MediaController) controllerArg;
        int intValue = (Integer) flagsArg;

        // When neither bit of mask 6 is set, the scope's change state is not yet known, so 4 is
        // added if mediaController reports a changed instance, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= mediaController.changedInstance(scope) ? 4 : 2;
        }
        // The content runs unless (flags & 19) == 18, meaning bit 2 and bit 16 are set with bit 1
        // clear. For example, flags 0 with an unchanged scope becomes 2, and 2 & 19 = 2, so the
        // content runs.
        if (mediaController.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
        Modifier modifierPadding = androidx.compose.foundation.layout.b.r(scope.scale(Modifier.Companion, 1.0f), 24.0f, 0.0f, 2);
        CursorUtil.spacer(mediaController, modifierPadding);

        // Decrease is enabled only while count is above 1, so this button never takes the count
        // below 1.
        ImageEditorSettingsComposablesKt.SettingsOptionRow(
            com.daltarel.freepik.R.drawable.ic_minus,
            ComposeHelpers2.getResourceString(mediaController, com.daltarel.freepik.R.string.accessibility_image_editor_decrease_images),
            this.enabled && this.count > 1,
            this.onDecrease,
            null,
            mediaController,
            0
        );

        String countText = String.valueOf(this.count);
        TextStyle textStyle = TextStyle.create(
            ImageEditorSettingsComposablesKt.settingsTextStyle,
            0L, 0L, FontWeight.SemiBoldWeight, null, 0L, 0L, null, null, 16777211
        );

        long textColor = ThemeColorKt.resolveThemeColor(mediaController, com.daltarel.freepik.R.color.mc_text_foreground_1);
        // A disabled stepper draws its count at 0.3 alpha instead of full opacity, even though the
        // text is still shown.
        Modifier modifierAlpha = BundleBuilder.applyAlpha(
            androidx.compose.foundation.layout.b.r(Modifier.Companion, 24.0f, 0.0f, 2),
            !this.enabled ? 0.3f : 1.0f
        );

        TextAlignment textAlignment = new TextAlignment(3);
        Text.text(countText, modifierAlpha, textColor, 0L, null, 0L, textAlignment, 0L, 0, false, 0, 0, null, textStyle, mediaController, 0, 0, 130040);

        // Increase is enabled only while count is below maxCount; with count equal to maxCount,
        // the plus button is disabled.
        ImageEditorSettingsComposablesKt.SettingsOptionRow(
            com.daltarel.freepik.R.drawable.ic_plus,
            ComposeHelpers2.getResourceString(mediaController, com.daltarel.freepik.R.string.accessibility_image_editor_increase_images),
            this.enabled && this.count < this.maxCount,
            this.onIncrease,
            null,
            mediaController,
            0
        );
        } else {
            // When the flags allow skipping, the group is skipped as a whole and the callbacks are
            // not touched.
            mediaController.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
