/*
 * A composable-content lambda that keeps every argument of SettingsSheetContent in final fields
 * and replays them when Compose invokes it. invoke casts the first argument to Composer and checks
 * that the changed value is a non-null Integer. It then derives changed bits from a fixed value
 * and passes the stored values in the order the constructor received them.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigSupplier implements Function2 {
    /**
     * Parameter and field names differ: configured is stored in enabled, resolution in minSize,
     * inferenceSteps in maxSize, seedLocked in flag, and applyLabelRes in count.
     */
    public ConfigSupplier(boolean configured, String modelName, int resolution, int inferenceSteps,
            boolean seedLocked, List availableModels, String activeModelId,
            Function0 onConfigure, Function0 onSetDefault, Function0 onSave, Function0 onCancel,
            Function1 onGenerate, Modifier modifier, boolean applyEnabled, boolean showSize, int applyLabelRes,
            int changedFlags) {
        this.enabled = configured;
        this.name = modelName;
        this.minSize = resolution;
        this.maxSize = inferenceSteps;
        this.flag = seedLocked;
        this.items = availableModels;
        this.tag = activeModelId;
        this.labelA = onConfigure;
        this.labelB = onSetDefault;
        this.labelC = onSave;
        this.labelD = onCancel;
        this.action = onGenerate;
        this.modifier = modifier;
        this.flagN = applyEnabled;
        this.flagO = showSize;
        this.count = applyLabelRes;
    }

    public final boolean enabled;
    public final boolean flag;
    public final boolean flagN;
    public final boolean flagO;
    public final int count;
    public final int maxSize;
    public final int minSize;
    public final List items;
    public final Function1 action;
    public final Function0 labelA;
    public final Function0 labelB;
    public final Function0 labelC;
    public final Function0 labelD;
    public final Modifier modifier;
    public final String name;
    public final String tag;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();

        // The bits passed on come from the constant 1 through changedBitsFor, not from the
        // incoming changed argument.
        int i = IntUtils.changedBitsFor(1);
        ImageEditorSettingsComposablesKt.SettingsSheetContent(enabled, name, minSize, maxSize, flag,
                items, tag, labelA, labelB, labelC, labelD, action, modifier, flagN, flagO, count, composer2, i);
        return Unit.INSTANCE;
    }
}
