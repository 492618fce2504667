/*
 * Captures the arguments of one ContentComposables.render call so that the composer can re-run it
 * later by invoking this object with a composer context.
 */
package unnamed;

public final class ComposeCallWrapper implements TwoArgFunction {
    public final String primaryText;
    public final int firstNumber;
    public final int secondNumber;
    public final String secondaryText;
    public final SingleArgFunction onAction;
    public final ComposeTheme theme;
    public final String tertiaryText;
    public final int changed;
    public final byte defaults;

    public ComposeCallWrapper(String primaryText, int firstNumber, int secondNumber, String secondaryText,
                              SingleArgFunction onAction, ComposeTheme theme, String tertiaryText, int changed,
                              int defaults) {
        this.primaryText = primaryText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.secondaryText = secondaryText;
        this.onAction = onAction;
        this.theme = theme;
        this.tertiaryText = tertiaryText;
        this.changed = changed;
        // Only the low 8 bits are kept, so 0x101 is stored as 0x01.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer,
                               Object changedFlags) {
        ComposeContext context = (ComposeContext) composer;
        // The lowest bit is forced on before updateChangedFlags turns the stored mask into the
        // flags passed to render, so a stored 0 goes in as 1.
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        ContentComposables.render(primaryText, firstNumber, secondNumber, secondaryText, onAction, theme,
                tertiaryText, context, flags, defaults);
        return UnitValue.INSTANCE;
    }
}
