/*
 * Lets Compose run the Coil image composable again with the same arguments. The constructor stores
 * every argument once in final fields. When invoke is given a composer, it recomputes both
 * changed-flag masks and passes everything back to the Coil entry point. It always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoilImageLambda implements Function2 {
    public final CacheKey3 owner;
    public final int changedFlags;
    public final int changed;
    public final float alpha;
    public final Modifier modifier;
    public final Function1 onError;
    public final Function1 onLoading;
    public final ColorFilterHolder colorFilter;
    public final String url;
    public final Alignment placeholder;
    public final PackedFloatOperator contentScale;

    public CoilImageLambda(CacheKey3 owner, String url, Modifier modifier, Function1 onLoading, Function1 onError, Alignment placeholder, PackedFloatOperator contentScale, float alpha, ColorFilterHolder colorFilter, int changed, int changedFlags) {
        this.owner = owner;
        this.url = url;
        this.modifier = modifier;
        this.onLoading = onLoading;
        this.onError = onError;
        this.placeholder = placeholder;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 ORed in before it goes through updateChangedFlags. The
        // second mask goes through updateChangedFlags as stored.
        int iUpdateChangedFlags = IntUtils.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = IntUtils.updateChangedFlags(this.changedFlags);
        // The arguments keep the constructor's order. The composer and the two recomputed masks
        // come last.
        coil.compose.a.a(this.owner, this.url, this.modifier, this.onLoading, this.onError, this.placeholder, this.contentScale, this.alpha, this.colorFilter, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
