/*
 * Restart lambda that unpacks five untyped arguments and fills in change bits for the first three
 * through mediaController. It then either re-runs ListContent or skips to the end of the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableRestartInvoker implements Lambda5 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        ResourceScope resourceScope = (ResourceScope) p0;
        AudioFileSource audioFileSource = (AudioFileSource) p1;
        Function0 function0 = (Function0) p2;
        MediaController mediaController = (MediaController) p3;
        int intValue = ((Integer) p4).intValue();
        // Each argument owns a pair of change bits; only unknown ones are computed here.
        int changedFlags;
        if ((intValue & 6) == 0) {
            // Bit 8 chooses changedInstance over changed; a changed value adds 4 and an unchanged
            // one adds 2. The lines below repeat this with 48/64 (32 or 16) and 384 (256 or 128).
            changedFlags = (((intValue & 8) == 0 ? mediaController.changed(resourceScope) : mediaController.changedInstance(resourceScope)) ? 4 : 2) | intValue;
        } else {
            changedFlags = intValue;
        }
        if ((intValue & 48) == 0) {
            changedFlags |= ((intValue & 64) == 0 ? mediaController.changed(audioFileSource) : mediaController.changedInstance(audioFileSource)) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            changedFlags |= mediaController.changedInstance(function0) ? 256 : 128;
        }
        // Skips only when the 1 bit is clear and the masked bits equal 1170 (2+16+128+1024).
        // Example: flags 162 mask to 130, so ListContent runs.
        if (mediaController.shouldExecute(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            // Masking with 1022 keeps bits 1 through 9.
            ThemeComposablesKt.ListContent(resourceScope, audioFileSource, function0, mediaController, changedFlags & 1022);
        } else {
            mediaController.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
