/*
 * Renders one of two editor composables, panel or toolbar, for a caller that passes a ComposeHost
 * and an Integer. The editor state, mapper and modifier are captured at construction, and the kind
 * byte picks the target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final Function1 mapper;
    public final ComposeModifier source;
    public final ImageEditor.ImageEditorState handler;
    /**
     * 0 selects the panel; every other value selects the toolbar.
     */
    public final byte kind;

    public ActionDispatcher(ImageEditor.ImageEditorState handler, Function1 mapper, ComposeModifier source, int set, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final Object invoke(Object host, Object composerCode) {
        byte kind = this.kind;
        ComposeHost composeHost = (ComposeHost) host;
        int code = ((Integer) composerCode).intValue();
        // Both branches ignore the incoming Integer. Each passes flags freshly computed by
        // Numbers.changedFlags(1) and returns Unit.
        switch (kind) {
            case 0:
                int changedFlags = Numbers.changedFlags(1);
                EditorPanels.panel(this.handler, this.mapper, this.source, composeHost, changedFlags);

                return Unit.INSTANCE;
            default:
                int changedFlags2 = Numbers.changedFlags(1);
                EditorToolbar.toolbar(this.handler, this.mapper, this.source, composeHost, changedFlags2);

                return Unit.INSTANCE;
        }
    }
}
