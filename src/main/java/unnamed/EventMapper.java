/*
 * Adapts one incoming value into a call on downstream, choosing the conversion by the byte id
 * fixed at construction. Most ids wrap the value in an ImageEditorViewModel2.EditorEvent before
 * forwarding it. A few ids forward a plain value instead, and id 5 filters a string down to hex
 * characters first. The default branch handles AsyncImagePainter states and forwards only errors.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

import java.util.Locale;
import kotlin.Unit;

public final class EventMapper implements g55 {
    /**
     * Selects the branch in invoke; ids 0 to 12 have their own case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final byte id;
    /**
     * Only the default branch checks this for null before calling it; every other branch calls it
     * directly.
     */
    public final g55 downstream;

    public EventMapper(g55 downstream, byte id) {
        this.id = id;
        this.downstream = downstream;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                ColorRole colorRole = (ColorRole) obj;
                // Calling getClass on the cast value throws NullPointerException for a null
                // argument, so no event is sent; the same pattern recurs in the other branches.
                colorRole.getClass();
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.AdjustBlendModeSelected(colorRole));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                str.getClass();
                // The raw string is turned into a ReplaceInputMode with valueOf before it is
                // wrapped in the event.
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.ReplaceInputModeChanged(ReplaceInputMode.valueOf(str)));
                return Unit.INSTANCE;
            case 2:
                Integer value = (Integer) obj;
                // Unboxing a null Integer throws here; the shot type is always CLOSEUP and only
                // the amount varies.
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.CameraAngleChanged(CameraShotType.CLOSEUP, value.intValue()));
                return Unit.INSTANCE;
            case 3:
                String str2 = (String) obj;
                str2.getClass();
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.ReferenceRemoved(str2));
                return Unit.INSTANCE;
            case 4:
                AudioFileRef audioFileRef = (AudioFileRef) obj;
                audioFileRef.getClass();
                // The event comes from ArgumentChecks3.toEvent with true as its flag, not from a
                // direct constructor.
                this.downstream.invoke(ArgumentChecks3.toEvent(audioFileRef, true));
                return Unit.INSTANCE;
            case 5:
                String str3 = (String) obj;
                str3.getClass();
                // Keep only hex digits, then take six of them in upper case
                StringBuilder sb = new StringBuilder();
                int length = str3.length();
                for (int i = 0; i < length; i++) {
                    char charAt = str3.charAt(i);
                    char lowerCase;
                    // A character is kept if it is a digit or lowercases to a through f, so
                    // "#1a-zZ9" keeps "1a9".
                    if (Character.isDigit(charAt) || ('a' <= (lowerCase = Character.toLowerCase(charAt)) && lowerCase < 'g')) {
                        sb.append(charAt);
                    }
                }
                // Locale.ROOT makes the upper-casing independent of the device locale.
                String upperCase = IndentUtils.truncate(6, sb.toString()).toUpperCase(Locale.ROOT);
                upperCase.getClass();
                this.downstream.invoke(upperCase);
                return Unit.INSTANCE;
            case 6:
                LightPosition lightPosition = (LightPosition) obj;
                lightPosition.getClass();
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.RelightPositionSelected(lightPosition));
                return Unit.INSTANCE;
            case 7:
                Integer value2 = (Integer) obj;
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.RelightLightChanged(RelightParameter.ELEVATION, value2.intValue()));
                return Unit.INSTANCE;
            case 8:
                ResizeAspectRatio resizeAspectRatio = (ResizeAspectRatio) obj;
                resizeAspectRatio.getClass();
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.ResizeAspectRatioSelected(resizeAspectRatio));
                return Unit.INSTANCE;
            case 9:
                String str4 = (String) obj;
                str4.getClass();
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.PromptChanged(str4));
                return Unit.INSTANCE;
            case 10:
                SkinEnhancerOptimization skinEnhancerOptimization = (SkinEnhancerOptimization) obj;
                skinEnhancerOptimization.getClass();
                this.downstream.invoke(new ImageEditorViewModel2.EditorEvent.SkinEnhancerOptimizationChanged(skinEnhancerOptimization));
                return Unit.INSTANCE;
            case 11:
                String str5 = (String) obj;
                str5.getClass();
                // Forwards the parsed SkinEnhancerOptimization value itself, not wrapped in an
                // event.
                this.downstream.invoke(SkinEnhancerOptimization.valueOf(str5));
                return Unit.INSTANCE;
            case 12:
                Long value3 = (Long) obj;
                value3.getClass();
                // Only this branch returns downstream's own result instead of Unit.INSTANCE.
                return this.downstream.invoke(value3);
            default:
                // Loading and Success states are ignored, Error states reach downstream when it is
                // non-null, and any other state ends in throwNoWhenBranchMatched.
                AsyncImagePainter.State state = (AsyncImagePainter.State) obj;
                if (state instanceof AsyncImagePainter.State.Loading ? true : state instanceof AsyncImagePainter.State.Success) {
                    return Unit.INSTANCE;
                }
                if (state instanceof AsyncImagePainter.State.Error) {
                    g55 function1 = this.downstream;
                    if (function1 != null) {
                        function1.invoke(state);
                    }
                    return Unit.INSTANCE;
                }
                if (state instanceof AsyncImagePainter.State.a) {
                    return Unit.INSTANCE;
                }
                PaddingInsetsListener2.throwNoWhenBranchMatched();
                return null;
        }
    }
}
