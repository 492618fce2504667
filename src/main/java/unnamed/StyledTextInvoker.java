/*
 * Captures every argument of one StyledTextKt.StyledText call and repeats that call when invoked
 * with a MediaController and an Integer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class StyledTextInvoker implements u55 {
    public final CharSequence value;
    public final u55 placeholder;
    public final BottomSheetAttachment.Attached visualTransformation;
    public final TriFunction onChange;
    public final u55 leadingIcon;
    public final u55 trailingIcon;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final StatusFlowProvider colors;
    public final TextStyleSpec textStyle;
    public final KeyboardSpec keyboardOptions;
    public final ComposableLambdaWrapper composer;
    /**
     * changed and changedFlags are not forwarded as stored: each invoke passes them through
     * IntUtils.sourceKey first.
     */
    public final int changed;
    public final int changedFlags;

    public StyledTextInvoker(CharSequence value, u55 placeholder, BottomSheetAttachment.Attached visualTransformation, TriFunction onChange, u55 leadingIcon, u55 trailingIcon, boolean enabled, boolean readOnly, boolean singleLine, StatusFlowProvider colors, TextStyleSpec textStyle, KeyboardSpec keyboardOptions, ComposableLambdaWrapper composer, int changed, int changedFlags) {
        this.value = value;
        this.placeholder = placeholder;
        this.visualTransformation = visualTransformation;
        this.onChange = onChange;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.colors = colors;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.composer = composer;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The Integer second argument is only null-checked by getClass(); its value never reaches
        // StyledText.
        MediaController mediaController = (MediaController) p0;
        ((Integer) p1).getClass();
        // Bit 0 of changed is forced on first, so a stored 6 goes to sourceKey as 7. changedFlags
        // goes in unaltered.
        int changedKey = IntUtils.sourceKey(changed | 1);
        int flagsKey = IntUtils.sourceKey(changedFlags);
        // The invocation's MediaController goes in after the stored ComposableLambdaWrapper and
        // ahead of the two keys.
        StyledTextKt.StyledText(value, placeholder, visualTransformation, onChange, leadingIcon, trailingIcon, enabled, readOnly, singleLine, colors, textStyle, keyboardOptions, composer, mediaController, changedKey, flagsKey);
        return Unit.INSTANCE;
    }
}
