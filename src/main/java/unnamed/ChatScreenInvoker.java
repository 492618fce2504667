/*
 * Captures the arguments of a chat screen render so the composer can run it again later. invoke
 * casts its first argument to a Composer, sets the lowest bit of the stored change bits,
 * normalises them with ComposeFlags.updateChangedFlags, passes every stored value to
 * ChatScreen.render, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ChatScreenInvoker implements SuspendFunction2 {
    public final NoArgFunction action;
    public final ComposeTheme theme;
    public final boolean enabled;
    public final ChatListState state;
    public final ComposableContent content;
    public final int $$changed;
    public final byte $$default;

    public ChatScreenInvoker(NoArgFunction action, ComposeTheme theme, boolean enabled, ChatListState state, ComposableContent content, int changed, int defaults) {
        this.action = action;
        this.theme = theme;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.$$changed = changed;
        // Only the low eight bits of defaults survive the byte cast.
        this.$$default = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int flags = ComposeFlags.updateChangedFlags($$changed | 1);
        ChatScreen.render(action, theme, this.enabled, state, content, composer, flags, $$default);
        return Unit.INSTANCE;
    }
}
