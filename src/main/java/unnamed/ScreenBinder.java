/*
 * Function1 callback for the style filter screen, split by the kind byte. Kind 0 forwards a
 * clicked ImageItem to the view model as an OnEffectClicked event. Any other kind shows the chosen
 * filter type's effects-tab label in the title view. Returns Unit in every case.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenBinder implements Function1 {
    public final byte kind;
    public final StyleFilterFragment fragment;

    public ScreenBinder(StyleFilterFragment styleFilterFragment, byte b) {
        this.kind = b;
        this.fragment = styleFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        StyleFilterFragment fragment = this.fragment;
        switch (b) {
            case 0:
                ImageItem it = (ImageItem) obj;
                fragment.getViewModel().handleEvent(new StyleFilterViewModel2.ViewEvent.OnEffectClicked(it));
                break;
            default:
                FilterType2 it2 = (FilterType2) obj;
                LayoutBinding3 layoutBinding3 = fragment.binding;
                // the view binding must still be attached
                layoutBinding3.getClass();
                TextView textView = layoutBinding3.titleView;
                Context requireContext = fragment.requireContext();
                // The label is resolved from resources at call time, so the fragment must be
                // attached to a context or requireContext throws.
                textView.setText(ResourceTexts.resolve(requireContext, ViewCompositionUtils.toEffectsTabKey(it2)));
                break;
        }
        return Unit.INSTANCE;
    }
}
