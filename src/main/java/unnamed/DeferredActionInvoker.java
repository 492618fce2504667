/*
 * Defers one of two composable calls until the composer invokes it with a composer and a flags
 * value. Each constructor fixes the variant and stores its arguments in shared generic fields.
 * invoke casts those fields back to the types that constructor stored and forwards them with the
 * same modifier, enabled flag and defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class DeferredActionInvoker implements Lambda2 {
    // 0 renders the dropdown field, any other value runs the parameter update
    public final byte variant;
    /**
     * Holds the label for variant 0 or the setting items supplier for variant 1; second, third and
     * callback are reused the same way, so a field's type depends on which constructor ran.
     */
    public final Object first;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    public final AnyLambda callback;
    public final int changed;
    /**
     * Each constructor narrows the passed int to a byte, so only its low 8 bits are kept.
     */
    public final byte defaults;

    public DeferredActionInvoker(String label, String value, List options, Lambda1 onOptionSelected, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.variant = (byte) 0;
        this.first = label;
        this.second = value;
        this.third = options;
        this.callback = onOptionSelected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    public DeferredActionInvoker(Lambda0 settingItems, Modifier modifier, boolean enabled, FirstStateHolder margin, OutlineCreator text, ComposableLambdaWrapper inputs, int changed, int defaults) {
        this.variant = (byte) 1;
        this.first = settingItems;
        this.modifier = modifier;
        this.enabled = enabled;
        this.second = margin;
        this.third = text;
        this.callback = inputs;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.variant) {
            case 0:
                String label = (String) this.first;
                String value = (String) this.second;
                List options = (List) this.third;
                Lambda1 onOptionSelected = (Lambda1) this.callback;
                ComposerScope composer = (ComposerScope) composerObject;
                ((Integer) flagsObject).intValue();
                // The stored changed mask is passed with its lowest bit forced on, so a stored
                // mask of 4 goes in as 5; the unboxed flags argument plays no part in it.
                LazyJvmStdlib.DropdownField(label, value, options, onOptionSelected, this.modifier, this.enabled, composer, ChangedFlags.update(this.changed | 1), this.defaults);
                return UnitResult.INSTANCE;
            default:
                Lambda0 settingItems = (Lambda0) this.first;
                FirstStateHolder margin = (FirstStateHolder) this.second;
                OutlineCreator text = (OutlineCreator) this.third;
                ComposableLambdaWrapper inputs = (ComposableLambdaWrapper) this.callback;
                ComposerScope composer2 = (ComposerScope) composerObject;
                ((Integer) flagsObject).intValue();
                // Same forwarding as the dropdown branch, with this constructor's types and the
                // changed mask built from its value ORed with 1.
                ParamsUpdater.update(settingItems, this.modifier, this.enabled, margin, text, inputs, composer2, ChangedFlags.update(this.changed | 1), this.defaults);
                return UnitResult.INSTANCE;
        }
    }
}
