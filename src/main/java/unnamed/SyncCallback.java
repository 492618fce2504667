/*
 * A composable-content lambda that calls SectionTitles.TitleText with a captured EditJobType and
 * Modifier. invoke checks that the changed argument is a non-null Integer but does not use its
 * value. It passes bits derived from the constant 7, plus the mode byte narrowed from the
 * constructor's last argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncCallback implements Function2 {
    public final EditJobType owner;
    public final Modifier store;
    public final byte mode;

    public SyncCallback(EditJobType aspectRatio, Modifier state, int $composer, int $changed) {
        this.owner = aspectRatio;
        this.store = state;
        this.mode = (byte) $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();

        int i = IntUtils.changedBitsFor(7);
        SectionTitles.TitleText(owner, store, composer2, i, mode);
        return Unit.INSTANCE;
    }
}
