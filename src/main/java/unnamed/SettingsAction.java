/*
 * Sets semantics on a DrawState for a settings entry. When enabled, it stores IntSemanticsValue(0)
 * under SemanticsKeys.k. It always stores an action wrapping the click handler under StateKey.v
 * and sets the entry's text through ImageUploadHelper.d.
 */
package unnamed;

import kotlin.Unit;

public final class SettingsAction implements g55 {
    public final boolean $enabled;
    public final String $text;
    public final SettingsClickHandler $onClick;

    public SettingsAction(boolean z, String str, SettingsClickHandler settingsClickHandler) {
        this.$enabled = z;
        this.$text = str;
        this.$onClick = settingsClickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawState drawState = (DrawState) obj;
        if (this.$enabled) {
            PropertyHandle<Object>[] properties = ImageUploadHelper.properties;
            hma semanticsPropertyKey = SemanticsKeys.k;
            PropertyHandle<Object> property = ImageUploadHelper.properties[3];
            IntSemanticsValue intSemanticsValue = new IntSemanticsValue(0);
            // Null check on the key before it is written to the draw state.
            semanticsPropertyKey.getClass();
            drawState.a(semanticsPropertyKey, intSemanticsValue);
        }
        // The click handler is wrapped in a SwitchedThunk of kind 25, and that thunk becomes the
        // action stored under StateKey.v with a null first argument.
        SwitchedThunk thunk = new SwitchedThunk(this.$onClick, (byte) 25);
        PropertyHandle<Object>[] properties = ImageUploadHelper.properties;
        drawState.a(StateKey.v, new g3<>(null, thunk));
        ImageUploadHelper.d(drawState, this.$text);
        return Unit.INSTANCE;
    }
}
