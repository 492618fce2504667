/*
 * Two ImageGenerationOptionsModalFragment actions chosen by kind. Kind 0 opens the cinematic style
 * picker, seeded with the current AI mode and the chosen styles. Any other kind opens a
 * documentation page in a custom tab through the app navigator. Both return Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class StyleSelectorAction implements Function0 {
    public final byte kind;
    public final ImageGenerationOptionsModalFragment fragment;

    public StyleSelectorAction(ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment, byte b) {
        this.kind = b;
        this.fragment = imageGenerationOptionsModalFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment = this.fragment;
        switch (b) {
            case 0:
                ImageGeneratorWrapperView imageGeneratorWrapperView = imageGenerationOptionsModalFragment.getViewModel().getOptionsWrapper();
                String str = null;
                ImageGeneratorAiModeView imageModelItem = imageGeneratorWrapperView.aiMode;
                // A missing AI mode or a null mode becomes "", and missing styles become an empty
                // list, so the picker always gets both arguments.
                if (imageModelItem != null) {
                    str = imageModelItem.getMode();
                }
                if (str == null) {
                    str = "";
                }
                List list = imageGeneratorWrapperView.cinematicStyles;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                BottomSheetNavigator state = imageGenerationOptionsModalFragment.getState();
                // The dismiss callback, DismissCallback kind 6 bound to this fragment, is set
                // before show so it is in place when the sheet closes.
                DismissCallback dismissCallback = new DismissCallback(imageGenerationOptionsModalFragment, (byte) 6);
                FragmentManager fragmentManager = state.getFragmentManager();
                CinematicStyleSelectorFragment cinematicStyleSelectorFragment = new CinematicStyleSelectorFragment();
                Bundle bundleOf = new Bundle();
                bundleOf.putString("freepik:mode", str);
                // putParcelableArrayList needs an ArrayList, so the styles are copied into a new
                // one.
                bundleOf.putParcelableArrayList("freepik:selected_effects", new ArrayList(list));
                cinematicStyleSelectorFragment.setArguments(bundleOf);
                cinematicStyleSelectorFragment.setOnDismissCallback(dismissCallback);
                cinematicStyleSelectorFragment.show(fragmentManager, "CinematicStyleSelectorBottomFragment");
                return unit;
            default:
                AppNavigator appNavigator = imageGenerationOptionsModalFragment.getNavigator();
                // requireContext throws if the fragment is detached, and getClass() throws on a
                // null navigator, both before any tab opens.
                Context context = imageGenerationOptionsModalFragment.requireContext();
                appNavigator.getClass();
                appNavigator.openCustomTab(context, "https://www.app.example/ai/docs/unlimited-image-generations-and-editing");
                return unit;
        }
    }
}
