package unnamed;

import kotlin.Unit;

/**
 * Composable adapter that unpacks seven loosely typed arguments, records which of them changed,
 * and then either calls AiImageSegmentation.render with UiModifier.Companion as the modifier or
 * skips the group.
 */
public final class ContentRenderer implements ComposeFunction7 {
    @Override
    public final Object invokeComposable(Object obj, Boolean obj2, Object obj3, Object obj4, Object obj5, ComposeHost composer, Integer num) {
        String promptText = (String) obj;
        boolean isEnabled = obj2;
        ContentState contentState = (ContentState) obj3;
        ThreeArgFunction background = (ThreeArgFunction) obj4;
        NoArgFunction function0 = (NoArgFunction) obj5;
        int changed = num;
        UiModifier.Companion modifier = UiModifier.Companion.INSTANCE;
        int dirty;
        // Each argument gets a bit pair telling whether it changed since the last composition.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(promptText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(isEnabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(contentState) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(background) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        // Rendering runs unless the dirty bits show every tracked argument as unchanged. Otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Pairs are shifted to match render's parameter order. The modifier moves from first
            // to fourth (shifted left 9), the next three arguments move down one slot (shifted
            // right 3), and background and function0 keep their slots.
            AiImageSegmentation.render(promptText, isEnabled, contentState, modifier, background, function0, composer, dirty & 0x70000 | (dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
