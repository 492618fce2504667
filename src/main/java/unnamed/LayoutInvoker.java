/*
 * Captures seven arguments for a composable call; invoke runs iz.c with those values, the given
 * composer and a flags value from uc9.l(391), and then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutInvoker implements u55 {
    public final z82 first;
    public final gx7 modifier;
    public final z82 second;
    public final w55 content;
    public final float value;
    public final jld config;
    public final k3c extras;

    public LayoutInvoker(z82 first, gx7 modifier, z82 second, w55 content, float value, jld config, k3c extras, int flags) {
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.content = content;
        this.value = value;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        iz.c(this.first, this.modifier, this.second, this.content, this.value, this.config, this.extras, composer, uc9.l(391));
        return Unit.INSTANCE;
    }
}
