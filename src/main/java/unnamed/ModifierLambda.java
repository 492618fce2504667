/*
 * Two-argument composable wrapper that calls EditSectionsKt.EditSection with the captured section
 * type, fast-mode flag, intensity and change callback, plus the composer passed in.
 */
package unnamed;

import kotlin.Unit;

public final class ModifierLambda implements u55 {
    public final EditJobType $sectionType;
    public final boolean $isFastModeEnabled;
    public final float $intensity;
    public final g55 $onChange;

    public ModifierLambda(EditJobType jobType, boolean z, float f, g55 function1, int i) {
        this.$sectionType = jobType;
        this.$isFastModeEnabled = z;
        this.$intensity = f;
        this.$onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 mediaController = (ja2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked; the flags come from the constant 1.
        int updateChangedFlags = IntUtils.toInt(1);
        EditSectionsKt.EditSection(this.$sectionType, this.$isFastModeEnabled, this.$intensity, this.$onChange, mediaController, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
