/*
 * Holds every argument of the settings sheet content composable and replays them when invoked with
 * a composer, so that call can run again later with the same values. The constructor copies
 * sixteen values: an enabled flag, a title and a selection string, three ints, an expanded state
 * and two toggles, the option list, four plain actions, an option-selected callback and a
 * modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ParameterizedInvoker2 implements Lambda2 {
    public final boolean enabled;
    public final String title;
    public final int firstValue;
    public final int secondValue;
    public final boolean expanded;
    public final List options;
    public final String selection;
    public final Lambda0 onFirstAction;
    public final Lambda0 onSecondAction;
    public final Lambda0 onThirdAction;
    public final Lambda0 onFourthAction;
    public final Lambda1 onOptionSelected;
    public final Modifier modifier;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final int thirdValue;

    public ParameterizedInvoker2(boolean enabled, String title, int firstValue, int secondValue, boolean expanded, List options, String selection, Lambda0 onFirstAction, Lambda0 onSecondAction, Lambda0 onThirdAction, Lambda0 onFourthAction, Lambda1 onOptionSelected, Modifier modifier, boolean firstToggle, boolean secondToggle, int thirdValue, int flags) {
        this.enabled = enabled;
        this.title = title;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.expanded = expanded;
        this.options = options;
        this.selection = selection;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onOptionSelected = onOptionSelected;
        this.modifier = modifier;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ComposerScope composer = (ComposerScope) composerObject;
        ((Integer) flagsObject).intValue();
        // Arguments go through in the order they were stored, and the changed value is always
        // built from 1 rather than from a stored mask as in other invokers.
        ImageEditorSettingsComposablesKt.SettingsSheetContent(this.enabled, this.title, this.firstValue, this.secondValue, this.expanded, this.options, this.selection, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onOptionSelected, this.modifier, this.firstToggle, this.secondToggle, this.thirdValue, composer, ChangedFlags.update(1));
        return UnitResult.INSTANCE;
    }
}
