/*
 * Supplies composable content for an image painter's Loading state that draws nothing: when the
 * composer says the group need not run, it skips to the group's end, and either way it returns the
 * unit value.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

public final class LoadingPainterContent implements ComposeFunction4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PainterState assetReader = (PainterState) obj;
        AsyncImagePainter.State.Loading stream = (AsyncImagePainter.State.Loading) obj2;
        Composer2 composer = (Composer2) obj3;
        int i = (Integer) obj4;
        if (!composer.shouldExecute(i & 1, (i & 0x81) != 128)) {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
