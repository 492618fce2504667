/*
 * Four-argument function whose variant byte picks one of four behaviours, each casting the stored
 * receiver and the arguments to its own types. Variant 0 resolves a typeface through the
 * receiver's font family resolver. Variant 1 opens a prompt-options bottom sheet from an
 * ImageGeneratorFragment. Variant 2 wraps a three-argument composable with change-flag skipping.
 * Any other value forwards to the four-argument function currently held in a MutableValueHolder. A
 * receiver or argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class ComposeLambdaAdapter implements QuadFunction {
    // Selects which of the bundled lambdas this instance runs.
    public final byte variant;
    public final Object receiver;

    public ComposeLambdaAdapter(Object obj, byte b) {
        this.variant = b;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        boolean z = false;
        Object obj5 = this.receiver;
        switch (b) {
            case 0:
                TypefaceResolverHost resolverHost = (TypefaceResolverHost) obj5;
                FontFamilies fontFamilies = (FontFamilies) obj;
                FontWeight fontWeight = (FontWeight) obj2;
                FontStyle fontStyle = (FontStyle) obj3;
                FontSynthesis fontSynthesis = (FontSynthesis) obj4;
                FontLoadResult result = resolverHost.fontFamilyResolver.resolve(fontFamilies, fontWeight, fontStyle.value, fontSynthesis.value);
                // A result that is not Loaded is wrapped, together with the current
                // resolvedTypefaces, in a new GoPremiumBinding that replaces the field, and that
                // binding's value is returned; a null value throws NullPointerException at
                // getClass.
                if (!(result instanceof FontLoadResult.Loaded)) {
                    GoPremiumBinding typefaceState = new GoPremiumBinding(result, resolverHost.resolvedTypefaces);
                    resolverHost.resolvedTypefaces = typefaceState;
                    Object typeface = typefaceState.value;
                    typeface.getClass();
                    return (Typeface) typeface;
                }
                Object value = ((FontLoadResult.Loaded) result).value;
                value.getClass();
                return (Typeface) value;
            case 1:
                ImageGeneratorFragment imageGeneratorFragment = (ImageGeneratorFragment) obj5;
                int intValue = ((Integer) obj).intValue();
                List list = (List) obj2;
                Set set = (Set) obj3;
                String str = (String) obj4;
                // These null checks throw before any fragment state changes, so a null list, set
                // or text leaves the screen untouched.
                list.getClass();
                set.getClass();
                str.getClass();
                // The flag is set, the sheet expanded and the keyboard hidden before the bottom
                // sheet is shown.
                imageGeneratorFragment.promptOptionsShown = true;
                imageGeneratorFragment.setState(SheetState.Value.EXPANDED);
                FragmentUtils.hideKeyboard(imageGeneratorFragment);
                PromptOptionsBottomFragment promptOptionsBottomFragment = new PromptOptionsBottomFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_group_index", intValue);
                // Bundle needs ArrayLists, so the list and set are copied; the order of
                // arg_selected_indices follows the set's iteration order.
                bundle.putStringArrayList("arg_options", new ArrayList(list));
                bundle.putIntegerArrayList("arg_selected_indices", new ArrayList(set));
                bundle.putString("arg_custom_text", str);
                promptOptionsBottomFragment.setArguments(bundle);
                promptOptionsBottomFragment.onSelectionChanged = new DispatchingLambda(imageGeneratorFragment, (byte) 6);
                promptOptionsBottomFragment.onDismissCallback = new ReferencesSelectorAction(imageGeneratorFragment, (byte) 0);
                promptOptionsBottomFragment.show(imageGeneratorFragment.getChildFragmentManager(), "PromptOptionsBottomFragment");
                return Unit.INSTANCE;
            case 2:
                TriFunction triFunction = (TriFunction) obj5;
                UiEvent uiEvent = (UiEvent) obj;
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                // Bits 1–2 describe the UiEvent argument. When both are clear the composer is
                // asked, and the code sets 4 if the event changed and 2 if not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(uiEvent) ? 4 : 2;
                }
                // The second argument is false only when flags & 0x83 equal 130. For example,
                // flags 128 with an unchanged event become 130, so the composer may take the
                // skipToGroupEnd path. Flags 0 become 2 and the function is invoked.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 0x83) != 130 ? true : z)) {
                    // Only bits 1–3 (mask 14) are passed on, which drops the lowest bit and all
                    // higher bits.
                    triFunction.invoke(uiEvent, composer, Integer.valueOf(intValue2 & 14));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The function is read from the holder on each call, so replacing the holder's
                // value changes what later calls invoke.
                ValueHolder4 valueHolder4 = (MutableValueHolder) obj5;
                float floatValue = ((Float) obj2).floatValue();
                float floatValue2 = ((Float) obj4).floatValue();
                ((QuadFunction) valueHolder4.getValue()).invoke((ChangeEvent) obj, Float.valueOf(floatValue), (ChangeEvent) obj3, Float.valueOf(floatValue2));
                return Unit.INSTANCE;
        }
    }
}
