/*
 * Two-argument callback that forwards stored settings and the incoming controller to
 * ImageEditorPromptKt.applyButton.
 */
package unnamed;

import kotlin.Unit;

public final class ProcessorInvoker implements u55 {
    public final byte kind;
    public final boolean booleanC;
    public final gx7 target;
    public final boolean booleanE;
    public final int intA;
    public final boolean booleanA;
    public final e55 callback;

    /**
     * The fields are filled in a different order from the parameters: z goes to booleanA, z4 to
     * booleanC and z5 to booleanE. i3 is narrowed to the byte kind, and i2 is not stored.
     */
    public ProcessorInvoker(boolean z, e55 function0, gx7 gx, int i, boolean z4, boolean z5, int i2, int i3) {
        this.kind = (byte) i3;
        this.booleanA = z;
        this.callback = function0;
        this.target = gx;
        this.intA = i;
        this.booleanC = z4;
        this.booleanE = z5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 mediaController = (ja2) obj;
        ((Integer) obj2).intValue();
        int l = IntUtils.toFlags(1);
        ImageEditorPromptKt.applyButton(this.booleanA, this.callback, this.target, this.intA, this.booleanC, this.booleanE, mediaController, l, this.kind);
        return Unit.INSTANCE;
    }
}
