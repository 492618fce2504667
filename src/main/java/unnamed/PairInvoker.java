/*
 * Two-argument callback that renders the image editor prompt for a fixed index, passing the first
 * argument as the media controller and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairInvoker implements Function2 {
    public final int index;

    public PairInvoker(int i, int i2) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        int intValue = ((Integer) obj2).intValue();
        ImageEditorPromptKt.ImageEditorPrompt(this.index, IntUtils.changedFlags(1), mediaController);
        return Unit.INSTANCE;
    }
}
