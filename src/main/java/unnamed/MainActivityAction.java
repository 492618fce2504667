/*
 * Dispatches on actionId to act on MainActivity. Id 0 selects a tab menu item. Id 1, for a true
 * argument, shows the welcome bottom sheet and rewrites the host UI state. Any other id only
 * fetches the view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.host.presentation.ui.HostViewModel;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;

import java.util.Set;
import kotlin.Unit;

/**
 * Callback on MainActivity whose actionId picks the branch; every branch returns Unit.INSTANCE.
 */
public final class MainActivityAction implements mg5 {
    /**
     * 0 and 1 have their own branches; every other value falls into default.
     */
    public final byte actionId;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, byte b) {
        this.actionId = b;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0:
                // The argument is the item id to select. It is dropped once the activity is
                // finishing or destroyed, so no menu work runs on a dead UI.
                int intValue = ((Integer) obj).intValue();
                Set<Integer> set = MainActivity.tabMenuIds;
                if (!mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
                    mainActivity.getMenuProvider().selectItem(intValue);
                    break;
                }
                break;
            case 1:
                // A false argument leaves the screen and state untouched.
                if (((Boolean) obj).booleanValue()) {
                    Set<Integer> set2 = MainActivity.tabMenuIds;
                    FragmentManager fragmentManager = mainActivity.getMainState().fragmentManager;
                    if (!fragmentManager.P()) {
                        Fragment fragment = fragmentManager.findFragmentByTag("WelcomeMagnificBottomSheetFragment");
                        // The tag lookup keeps duplicates away: a new sheet is shown only when
                        // none is found or the found one is not added.
                        if (fragment == null || !fragment.isAdded()) {
                            new WelcomeBottomSheetFragment().show(fragmentManager, "WelcomeMagnificBottomSheetFragment");
                        }
                    }
                    // This update runs whether or not the sheet was shown above.
                    b2c stateFlow = mainActivity.getViewModel().uiState;
                    Object value;
                    // retry the compare-and-set until the state update is applied
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.f(value, HostViewModel.UiState.copy((HostViewModel.UiState) value, null, false, null, null, null, null, null, 0, false, 3839)));
                    break;
                }
                break;
            default:
                ((Boolean) obj).booleanValue();
                Set<Integer> set3 = MainActivity.tabMenuIds;
                mainActivity.getViewModel();
                break;
        }
        return Unit.INSTANCE;
    }
}
