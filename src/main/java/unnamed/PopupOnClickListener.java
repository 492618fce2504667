/*
 * Click handler for a content fragment's more menu; the action byte picks the behavior. With 0 it
 * opens the menu popup, creating it on first use and caching it on the fragment. Any other value
 * dismisses the menu.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.card.MaterialCardView;

public final class PopupOnClickListener implements View.OnClickListener {
    public final byte action;
    public final ContentFragment owner;

    public PopupOnClickListener(ContentFragment owner, byte kind) {
        this.action = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ContentFragment owner = this.owner;
        switch (this.action) {
            case 0:
                AppDetailMoreMenu appDetailMoreMenu = owner.moreMenu;
                // Built once and stored in owner.moreMenu, so later clicks reuse the same popup
                // and its callbacks.
                if (appDetailMoreMenu == null) {
                    final Context requireContext = owner.requireContext();
                    requireContext.getClass();
                    appDetailMoreMenu = new AppDetailMoreMenu(
                            requireContext,
                            new ContentPaddingSupplier(owner, (byte) 0),
                            new FlowShareLambda(owner, (byte) 1)
                    );
                    owner.moreMenu = appDetailMoreMenu;
                }
                PopupWindow popup = appDetailMoreMenu.popupWindow;
                // A click while the popup is already showing does nothing.
                if (!popup.isShowing()) {
                    AnchorHolder anchorHolder = owner.anchorHolder;
                    anchorHolder.getClass();
                    View anchorView = anchorHolder.anchorView;
                    ContentViewModel.FormState fs = (ContentViewModel.FormState) owner.viewModel().stateHolder.state.getValue();
                    // The save state is refreshed from the view model's current form items before
                    // each showing.
                    appDetailMoreMenu.updateSaveState(fs.items);
                    PopupMenuViews views = appDetailMoreMenu.views;
                    ((MaterialCardView) views.card).measure(0, 0);
                    // Measuring with zero specs gives the card's natural width. The x offset is
                    // the anchor width minus the card width, so a 150px card under a 200px anchor
                    // shifts by 50px and the right edges line up.
                    final int horizontalOffset = ((MaterialCardView) views.card).getMeasuredWidth();
                    Context context = appDetailMoreMenu.context;
                    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    displayMetrics.getClass();
                    // 4dp converted to pixels for the current density, e.g. 8px at density 2.0.
                    int verticalOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics);
                    popup.showAsDropDown(anchorView, anchorView.getWidth() - horizontalOffset, verticalOffset, 0);
                    break;
                }
                break;
            default:
                owner.dismissMoreMenu();
                break;
        }
    }
}
