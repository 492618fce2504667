/*
 * A deferred action bound to an image generator fragment, chosen by the type byte when invoke()
 * runs. Type 0 finishes the host activity, and type 1 refreshes its options menu while the
 * fragment is added. Types 2 and 3 return objects built from the parent fragment manager or from a
 * new TtiActionHandler. Any other type sends ActionTriggered to the view model.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.Objects;
import kotlin.Unit;

public final class TtiFragmentAction implements kg5 {
    public final byte type;

    public final ImageGeneratorFragment fragment;

    public TtiFragmentAction(ImageGeneratorFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte t = type;
        ImageGeneratorFragment fr = fragment;
        switch (t) {
            case 0: {
                Activity activity = fr.getActivity();
                // getActivity() returns null when the fragment has no host, so the activity cases
                // then do nothing and still return Unit.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (fr.isAdded()) {
                    Activity activity = fr.getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // associated with a manager, so type 2 has to run while the fragment is attached.
                FragmentManager fm = Objects.requireNonNull(fr.getParentFragmentManager());
                return new sca(fm);
            }
            case 3: {
                TtiActionHandler handler = new TtiActionHandler(fr, (byte) 1);
                return new zr6(handler);
            }
            default: {
                // Any type above 3 reaches this event, not only 4.
                fr.getViewModel().onEvent(ImageGeneratorFragmentViewModel.Event.ActionTriggered.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
