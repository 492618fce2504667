/*
 * Holds a deferred call to a composable so it can be invoked later with a Composer and an int.
 * Each invoke repeats the arguments captured at construction and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor fixes the mode. Mode 0 renders SettingsItemRow with a String and a Modifier,
 * and mode 1 renders CursorUtil.render with a ContentState.
 */
public final class ScopedRenderer implements Function2 {
    public final byte mode;
    public final int intValue;
    public final Object first;
    public final Object second;
    public final ComposableLambdaWrapper content;
    /**
     * Captured at construction and used in place of the int that is passed to invoke.
     */
    public final int changed;

    public ScopedRenderer(int i, String str, Modifier modifier2, ComposableLambdaWrapper composableLambdaWrapper, int i2) {
        this.mode = (byte) 0;
        this.intValue = i;
        this.first = str;
        this.second = modifier2;
        this.content = composableLambdaWrapper;
        this.changed = i2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        int i = this.changed;
        Object obj3 = this.second;
        switch (b) {
            case 0:
                Modifier modifier2 = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The int passed to invoke is only unboxed through getClass, which throws if it is
                // null. The captured flags instead get their lowest bit set, so 6 becomes 7,
                // before IntUtils.updateFlags.
                int flags = IntUtils.updateFlags(i | 1);
                String str = (String) this.first;
                ComposableLambdaWrapper composableLambdaWrapper = this.content;
                ImageEditorSettingsComposablesKt.SettingsItemRow(this.intValue, str, modifier2, composableLambdaWrapper, composer, flags);
                return Unit.INSTANCE;
            default:
                ContentState contentState = (ContentState) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = IntUtils.updateFlags(i | 1);
                // Mode 1 passes first as an untyped object, unlike mode 0, which casts it to
                // String.
                CursorUtil.render(this.first, this.intValue, contentState, this.content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only this overload stores a ContentState in second, which mode 1 casts back.
     */
    public ScopedRenderer(Object obj, int i, ContentState contentState, ComposableLambdaWrapper composableLambdaWrapper, int i2) {
        this.mode = (byte) 1;
        this.first = obj;
        this.intValue = i;
        this.second = contentState;
        this.content = composableLambdaWrapper;
        this.changed = i2;
    }
}
