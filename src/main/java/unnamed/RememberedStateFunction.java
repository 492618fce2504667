/*
 * Modifier factory run inside composition. It reads a color-backed long from the composition
 * local, then remembers a LayerTransformAction keyed on that value, the provider and the animated
 * flag. The action is rebuilt only when one of those changes or nothing is remembered yet. Its
 * result feeds BundleBuilder.composed on the incoming modifier, all inside one replace group that
 * opens and closes in the same call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RememberedStateFunction implements TriFunction {
    public final boolean $animated;
    public final Function0 $provider;

    public RememberedStateFunction(Function0 provider, boolean animated) {
        this.$provider = provider;
        this.$animated = animated;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier composed = (Modifier) p1;
        MediaController $composer = (MediaController) p2;
        // Fixed group key; it must be matched by the endReplaceGroup below so the composer's
        // groups stay balanced.
        $composer.startReplaceGroup(-196777734);
        long presetAnimation = ((ColorValue) $composer.consume(HttpClientHolder.httpClient)).value;
        // Plain | (not ||) makes all three changed() calls run on every composition, so each key
        // is recorded even when an earlier one has changed.
        boolean invalid$iv = ($composer.changed(presetAnimation)) | ($composer.changed(this.$provider)) | ($composer.changed(this.$animated));
        Object value$iv = $composer.rememberedValue();
        // The empty sentinel marks the first composition, when nothing has been remembered yet.
        if (invalid$iv || value$iv == MediaController.empty.state) {
            value$iv = new LayerTransformAction(presetAnimation, this.$provider, this.$animated);
            $composer.updateRememberedValue(value$iv);
        }
        Modifier result = BundleBuilder.composed(composed, (Function1) value$iv);
        $composer.endReplaceGroup();
        return result;
    }
}
