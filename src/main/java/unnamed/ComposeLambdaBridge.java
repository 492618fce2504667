/*
 * Function2 that replays a call to ImageEditorComposables.EditorModeItem with the six values
 * captured at construction. It passes along the composer it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaBridge implements Function2 {
    public final boolean enabled;
    public final ImageEditorMode style;
    public final boolean expanded;
    public final float elevation;
    public final mg5 onAction;
    public final ComposeTheme state;

    public ComposeLambdaBridge(boolean enabled, ImageEditorMode style, boolean expanded, float elevation, mg5 onAction, ComposeTheme state, int changed) {
        this.enabled = enabled;
        this.style = style;
        this.expanded = expanded;
        this.elevation = elevation;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the composer; any other type throws ClassCastException.
        gj2 composer = (gj2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = b39.p(1);
        ImageEditorComposables.EditorModeItem(this.enabled, this.style, this.expanded, this.elevation, this.onAction, this.state, composer, changedFlags);
        // Unit.INSTANCE is returned because the Kotlin function type expects a Unit result.
        return Unit.INSTANCE;
    }
}
