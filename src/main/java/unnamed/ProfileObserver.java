/*
 * Passes one observed value to ProfileFragment, chosen by kind. A List goes to the adapter, and a
 * tapped info link or downloads item goes to the profile state's openLink with the fragment
 * context. A restore-purchases outcome is shown as a snackbar, and a loading flag switches between
 * the shimmer placeholder and the list. After a matched outcome, the view model's UI state is
 * replaced by a UiState.copy of itself. Each case returns Unit except the unmatched-type branches,
 * which call throwNoWhenBranchMatched and return null.
 */
package unnamed;

import android.content.Context;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.profile.presentation.model.DownloadsMenuItemView;

import java.util.List;
import kotlin.Unit;

public final class ProfileObserver implements g55 {
    public final byte kind;
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment profileFragment, byte b) {
        this.kind = b;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value;
        switch (this.kind) {
            // A null list fails at getClass() with NullPointerException before submitList is
            // reached.
            case 0:
                ((List) obj).getClass();
                this.fragment.adapter.submitList((List) obj);
                break;
            case 1:
                InfoLinkView infoLinkView = (InfoLinkView) obj;
                infoLinkView.getClass();
                ProfileFragment profileFragment = this.fragment;
                ContentViewBinding profileState = profileFragment.getProfileState();
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so an event arriving after detach fails here before anything is opened.
                Context context = profileFragment.requireContext();
                context.getClass();
                // The link comes from the string resource named by urlRes and is resolved through
                // the fragment, whereas case 2 passes the item's getUrl() directly.
                String string = profileFragment.getString(infoLinkView.urlRes);
                string.getClass();
                profileState.openLink(context, string);
                break;
            case 2:
                ((DownloadsMenuItemView) obj).getClass();
                ProfileFragment profileFragment2 = this.fragment;
                ContentViewBinding profileState2 = profileFragment2.getProfileState();
                Context context2 = profileFragment2.requireContext();
                context2.getClass();
                profileState2.openLink(context2, ((DownloadsMenuItemView) obj).getUrl());
                break;
            case 3:
                ProfileViewModel.Outcome outcome = (ProfileViewModel.Outcome) obj;
                // A null outcome is ignored entirely: no snackbar and no state update.
                if (outcome != null) {
                    if (outcome instanceof ProfileViewModel.Outcome.Done) {
                        SingleLayoutBinding singleLayoutBinding2 = this.fragment.binding;
                        singleLayoutBinding2.getClass();
                        // Each snackbar is anchored on the binding's root CoordinatorLayout, and
                        // the three outcomes differ only in the message string resource.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) singleLayoutBinding2.root;
                        coordinatorLayout.getClass();
                        String string2 = this.fragment.getString(com.daltarel.freepik.R.string.restore_purchases_success);
                        string2.getClass();
                        ViewExtensionsKt.showSnackbar(coordinatorLayout, string2, null, null, null, 30);
                    } else if (outcome instanceof ProfileViewModel.Outcome.Idle) {
                        SingleLayoutBinding singleLayoutBinding3 = this.fragment.binding;
                        singleLayoutBinding3.getClass();
                        CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) singleLayoutBinding3.root;
                        coordinatorLayout2.getClass();
                        String string3 = this.fragment.getString(com.daltarel.freepik.R.string.restore_purchases_no_active);
                        string3.getClass();
                        ViewExtensionsKt.showSnackbar(coordinatorLayout2, string3, null, null, null, 30);
                    } else {
                        // Any Outcome subtype other than Done, Idle or Error ends here, without a
                        // snackbar or a state update.
                        if (!(outcome instanceof ProfileViewModel.Outcome.Error)) {
                            PaddingInsetsListener2.throwNoWhenBranchMatched();
                            return null;
                        }
                        SingleLayoutBinding singleLayoutBinding4 = this.fragment.binding;
                        singleLayoutBinding4.getClass();
                        CoordinatorLayout coordinatorLayout3 = (CoordinatorLayout) singleLayoutBinding4.root;
                        coordinatorLayout3.getClass();
                        String string4 = this.fragment.getString(com.daltarel.freepik.R.string.restore_purchases_error);
                        string4.getClass();
                        ViewExtensionsKt.showSnackbar(coordinatorLayout3, string4, null, null, null, 30);
                    }
                    // Read-copy-retry loop: take the current value, build a copy with
                    // UiState.copy, and repeat while f returns false, so the stored copy is always
                    // built from the value just read.
                    lcb mutableStateFlow = this.fragment.getViewModel().stateFlow;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.f(value, ProfileViewModel.UiState.copy((ProfileViewModel.UiState) value, null, null, null, null, null, false, null, 127)));
                }
                break;
            default:
                Boolean loading = (Boolean) obj;
                // TRUE shows the placeholder through showLoading, FALSE hides it inline below, and
                // null does nothing.
                if (ObjectUtilsKt.objectEquals(loading, Boolean.TRUE)) {
                    this.fragment.showLoading();
                } else if (ObjectUtilsKt.objectEquals(loading, Boolean.FALSE)) {
                    SingleLayoutBinding singleLayoutBinding = this.fragment.binding;
                    singleLayoutBinding.getClass();
                    ((ShimmerFrameLayout) ((MessageLayoutBinding) singleLayoutBinding.playerView).second).c();
                    ((ShimmerFrameLayout) ((MessageLayoutBinding) singleLayoutBinding.playerView).second).setVisibility(View.GONE);
                    ((RecyclerView) singleLayoutBinding.playIcon).setVisibility(View.VISIBLE);
                } else if (loading != null) {
                    PaddingInsetsListener2.throwNoWhenBranchMatched();
                    return null;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
