/*
 * Holds the arguments of an image editor render so the composer can replay it. invoke casts its
 * first argument to a Composer, sets the lowest bit of the stored change bits and normalises them
 * with ComposeFlags.updateChangedFlags. It then passes every stored value to ImageEditor.render.
 */
package unnamed;

import kotlin.Unit;

public final class ImageEditorInvoker implements SuspendFunction2 {
    public final int position;
    public final ComposeTheme theme;
    public final long primaryColor;
    public final long secondaryColor;
    public final ComposableContent header;
    public final ComposableContent body;
    public final ComposableContent footer;
    private final int changed;

    public ImageEditorInvoker(int position, ComposeTheme theme, long primaryColor, long secondaryColor, ComposableContent header, ComposableContent body, ComposableContent footer, int changed) {
        this.position = position;
        this.theme = theme;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The flags come from the changed value stored on this instance.
        int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
        ImageEditor.render(position, theme, this.primaryColor, secondaryColor, header, body, footer, composer, flags);
        return Unit.INSTANCE;
    }
}
