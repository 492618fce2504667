/*
 * Dispatches on actionId to drive FolderContentFragment. Id 0 cross-fades between the default and
 * alternate headers. Id 1, when true, calls j0(0) on rv and rewrites the UI state. Id 2 toggles
 * the shimmer placeholder. Id 3 opens a ContentFragment dialog for a non-null string. Any other id
 * sets the activity result when true, then always rewrites the UI state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;

/**
 * Callback on FolderContentFragment; actionId picks the branch and every branch returns Unit.INSTANCE.
 */
public final class ViewStateAction implements mg5 {
    /**
     * 0 to 3 select branches; any other value runs default.
     */
    public final byte actionId;
    public final FolderContentFragment fragment;

    public ViewStateAction(FolderContentFragment folderContentFragment, byte b) {
        this.actionId = b;
        this.fragment = folderContentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.actionId;
        FolderContentFragment folderContentFragment = this.fragment;
        switch (b) {
            case 0:
                boolean showAlternate = ((Boolean) obj).booleanValue();
                FragmentFolderContentBinding binding = folderContentFragment.binding;
                View defaultHeader = binding.defaultHeader;
                View alternateHeader = binding.alternateHeader;
                // Both fades last 300 ms. The header being shown is made visible before its alpha
                // rises to 1. The header being hidden fades to 0 and carries the end action, so
                // both headers are on screen during the fade.
                if (showAlternate) {
                    alternateHeader.setVisibility(View.VISIBLE);
                    alternateHeader.animate().alpha(1.0f).setDuration(300L).start();
                    defaultHeader.animate().alpha(0.0f).setDuration(300L).withEndAction(new DispatchRunnable(binding, (byte) 29)).start();
                } else {
                    alternateHeader.animate().alpha(0.0f).setDuration(300L).withEndAction(new MetricsTask(binding, (byte) 11)).start();
                    defaultHeader.setVisibility(View.VISIBLE);
                    defaultHeader.animate().alpha(1.0f).setDuration(300L).start();
                }
                break;
            case 1:
                // A false argument leaves rv and the state untouched.
                if (((Boolean) obj).booleanValue()) {
                    folderContentFragment.binding.rv.j0(0);
                    b2c uiState = folderContentFragment.getViewModel().uiState;
                    Object state;
                    // retry the compare-and-set until the state update is applied
                    do {
                        state = uiState.getValue();
                    } while (!uiState.f(state, FolderContentViewModel.UiState.copy((FolderContentViewModel.UiState) state, false, null, null, false, null, null, false, false, 0, null, null, null, null, 8063)));
                }
                break;
            case 2:
                boolean visible = ((Boolean) obj).booleanValue();
                // The Boolean goes straight to ViewUtils2.setVisible for the placeholder's shimmer
                // layout.
                ViewUtils2.setVisible((ShimmerFrameLayout) folderContentFragment.binding.placeholder.shimmerLayout, visible);
                break;
            case 3:
                String str = (String) obj;
                // A null string opens nothing. Otherwise consumeEvent runs first, and the dialog
                // receives the string under the arg_sqid argument key.
                if (str != null) {
                    folderContentFragment.getViewModel().consumeEvent();
                    ContentFragment contentFragment = new ContentFragment();
                    contentFragment.setArguments(oqe.h(new ad9<>("arg_sqid", str)));
                    // Shown on the parent fragment manager, tagged with ContentFragment's simple
                    // class name.
                    contentFragment.show(folderContentFragment.getParentFragmentManager(), ContentFragment.class.getSimpleName());
                    break;
                }
                break;
            default:
                // A true argument sets RESULT_OK with the needs-update extra set to true. A false
                // argument sets no result, yet the state update below still runs.
                if (((Boolean) obj).booleanValue()) {
                    Activity activity = folderContentFragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    Unit unit = Unit.INSTANCE;
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                // Unlike case 1, this runs whatever the argument was, and it passes 8183 rather
                // than 8063 as the last copy argument.
                b2c uiState2 = folderContentFragment.getViewModel().uiState;
                Object state2;
                // retry the compare-and-set until the state update is applied
                do {
                    state2 = uiState2.getValue();
                } while (!uiState2.f(state2, FolderContentViewModel.UiState.copy((FolderContentViewModel.UiState) state2, false, null, null, false, null, null, false, false, 0, null, null, null, null, 8183)));
                break;
        }
        return Unit.INSTANCE;
    }
}
