/*
 * Turns a two-argument callback into a call on one of three EditorPanels composables, chosen by
 * kind. Each call gets the stored modifier, the first argument cast to ja2 and a flag value from
 * IntUtils.changedFlags. The second argument is never read, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class AnimationEffect implements u55 {
    public final byte kind;
    public final Modifier state;

    public AnimationEffect(Modifier modifier2, int i, byte b) {
        this.kind = b;
        this.state = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 draws the background-removing indicator, kind 1 the generation error content, and
        // any other value the identifying indicator.
        switch (this.kind) {
            case 0:
                Modifier modifier2 = this.state;
                ja2 composer = (ja2) obj;
                int flags = IntUtils.changedFlags(7);
                EditorPanels.BackgroundRemovingIndicator(modifier2, composer, flags);
                return unit;
            case 1:
                Modifier modifier22 = this.state;
                ja2 composer2 = (ja2) obj;
                int flags2 = IntUtils.changedFlags(1);
                EditorPanels.GenerationErrorContent(modifier22, composer2, flags2);
                return unit;
            default:
                Modifier modifier23 = this.state;
                ja2 composer3 = (ja2) obj;
                int flags3 = IntUtils.changedFlags(7);
                EditorPanels.IdentifyingIndicator(modifier23, composer3, flags3);
                return unit;
        }
    }
}
