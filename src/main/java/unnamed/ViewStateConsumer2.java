/*
 * Reacts to view-state values for the screen held by CenteredListHost. The kind byte, fixed at
 * construction, decides what type invoke expects and which views it updates. The cases add
 * character references, toggle the loading shimmer, lay out the result list, set up the result
 * menu, show banner messages, set the state and style of the generate button, and insert a picked
 * reference. Every case works through the host's binding or view model and returns Unit.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewStateConsumer2 implements Function1 {
    public final byte kind;
    public final CenteredListHost host;

    public ViewStateConsumer2(CenteredListHost centeredListHost, byte b) {
        this.kind = b;
        this.host = centeredListHost;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((List) obj).getClass();
                // Each LoraView becomes one AddReference action of type CHARACTER, with its id
                // passed as both the first and the last argument.
                for (LoraView loraView : (Iterable<LoraView>) obj) {
                    this.host.getViewModel().handleAction(new VideoModifierCtvViewModel.Action.AddReference(ReferenceType.CHARACTER, loraView.id, loraView.name, loraView.id));
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ViewBindings2) this.host.binding.captionText).shimmerLayout;
                // True shows the shimmer; false removes it from layout with GONE. The host then
                // recomputes visibility.
                shimmerFrameLayout.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                this.host.refreshVisibility();
                return Unit.INSTANCE;
            case 2:
                final List list = (List) obj;
                list.getClass();
                // True when at least one result is not the original
                boolean z = false;
                // Example: [original] leaves z false, [original, variant] sets it true when the
                // variant is reached, and an empty list keeps it false.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (!((VideoResultView) it.next()).isOriginal) {
                            z = true;
                            break;
                        }
                    }
                }
                FragmentScreen2 fragmentScreen2 = this.host.binding;
                fragmentScreen2.getClass();
                // The container view's visibility follows z through setInvisibleIf.
                ViewExtensionsKt.setInvisibleIf((RecyclerView) fragmentScreen2.containerView, z);
                FragmentScreen2 fragmentScreen22 = this.host.binding;
                fragmentScreen22.getClass();
                ViewGroup.LayoutParams layoutParams = fragmentScreen22.cardView.getLayoutParams();
                layoutParams.getClass();
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                // With variants, the card's k becomes carouselRv and its bottom margin becomes
                // gap_regular; otherwise k becomes composer and the margin 0.
                int i = z ? R.id.carouselRv : R.id.composer;
                int dimensionPixelSize = z ? this.host.getResources().getDimensionPixelSize(R.dimen.gap_regular) : 0;
                // The layout params are reassigned only when k or the margin differs, because
                // setLayoutParams requests a new layout.
                if (constraintParams.k != i || constraintParams.bottomMargin != dimensionPixelSize) {
                    constraintParams.k = i;
                    constraintParams.bottomMargin = dimensionPixelSize;
                    FragmentScreen2 fragmentScreen23 = this.host.binding;
                    fragmentScreen23.getClass();
                    fragmentScreen23.cardView.setLayoutParams(constraintParams);
                }
                // z2 records whether the size changed since the last list. lastListSize is updated
                // before submitList, so the next call compares against this list. Example: going
                // from 1 to 2 results gives true, and a second list of 2 gives false.
                final boolean z2 = list.size() != this.host.lastListSize;
                this.host.lastListSize = list.size();
                ((CompositeAdapter) this.host.adapterLazy.getValue()).submitList(list, new ListSubmitCallback(z2, this.host, (byte) 2));
                return Unit.INSTANCE;
            case 3:
                String str = (String) obj;
                // The title string itself is not used; the change only triggers onTitleChanged.
                this.host.onTitleChanged();
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).getClass();
                // The flag's value is not used beyond a null check; it only triggers
                // onPlayingChanged.
                this.host.onPlayingChanged();
                return Unit.INSTANCE;
            case 5:
                VideoResultView videoResultView = (VideoResultView) obj;
                // Menu state is reset before the binding check, so the reset happens even when no
                // view exists.
                this.host.resetMenuState();
                if (this.host.binding != null) {
                    VideoResultView selectedResult = ((VideoModifierCtvViewModel.UiState) this.host.getViewModel().uiState.stateFlow.getValue()).getSelectedResult();
                    // Actions are offered only for a finished variant: not original, not loading,
                    // no error, a non-empty video URL and a creation id. Example: a variant that
                    // is still loading hides all four items.
                    boolean z3 = selectedResult != null && !selectedResult.isOriginal && !selectedResult.isLoading && selectedResult.errorMessage == null && selectedResult.videoUrl != null && selectedResult.videoUrl.length() != 0 && selectedResult.creationId != null;
                    FragmentScreen2 fragmentScreen24 = this.host.binding;
                    fragmentScreen24.getClass();
                    Menu menu = ((MaterialToolbar) fragmentScreen24.secondaryButton).getMenu();
                    MenuItem findItem = menu.findItem(R.id.useItem);
                    if (findItem != null) {
                        findItem.setVisible(z3);
                        View actionView = findItem.getActionView();
                        if (actionView != null) {
                            MaterialButton materialButton = (MaterialButton) actionView.findViewById(R.id.recreateButton);
                            if (materialButton != null) {
                                // Click listeners are installed again on every selection change;
                                // menu items or action views that are missing are skipped.
                                materialButton.setOnClickListener(new ClickHandler7(this.host, (byte) 5));
                            }
                        }
                    }
                    MenuItem findItem2 = menu.findItem(R.id.shareItem);
                    if (findItem2 != null) {
                        findItem2.setVisible(z3);
                        View actionView2 = findItem2.getActionView();
                        if (actionView2 != null) {
                            MaterialButton materialButton2 = (MaterialButton) actionView2.findViewById(R.id.shareButton);
                            if (materialButton2 != null) {
                                materialButton2.setOnClickListener(new ResultClickHandler(this.host, (byte) 7));
                            }
                        }
                    }
                    MenuItem findItem3 = menu.findItem(R.id.download_item);
                    if (findItem3 != null) {
                        findItem3.setVisible(z3);
                    }
                    MenuItem findItem4 = menu.findItem(R.id.report_item);
                    if (findItem4 != null) {
                        findItem4.setVisible(z3);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                String str2 = (String) obj;
                // Null or empty messages are ignored. Otherwise the banner is shown and
                // BannerShown is reported, and a missing messageController raises the
                // uninitialized error instead.
                if (str2 != null && str2.length() != 0) {
                    DialogNavigator messageController = this.host.messageController;
                    if (messageController != null) {
                        messageController.showFragment(this.host, str2);
                        this.host.getViewModel().handleAction(VideoModifierCtvViewModel.Action.BannerShown.INSTANCE);
                    } else {
                        ObjectUtilsKt.throwUninitialized("messageController");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // The flag enables or disables the gridView button of the caption bindings.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                FragmentScreen2 fragmentScreen25 = this.host.binding;
                fragmentScreen25.getClass();
                ((MaterialButton) ((ViewBindings2) fragmentScreen25.captionText).gridView).setEnabled(booleanValue2);
                return Unit.INSTANCE;
            case 8:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                FragmentScreen2 fragmentScreen26 = this.host.binding;
                fragmentScreen26.getClass();
                MaterialButton materialButton3 = (MaterialButton) ((ViewBindings2) fragmentScreen26.captionText).gridView;
                // True gives the button a premium gold background, one fixed color for text and
                // icon, and the crown icon; false restores the brand selector colors and the AI
                // stars icon.
                if (booleanValue3) {
                    materialButton3.setBackgroundTintList(ColorStateList.valueOf(this.host.requireContext().getColor(R.color.premium_gold_500)));
                    ColorStateList valueOf = ColorStateList.valueOf(-16777216);
                    valueOf.getClass();
                    materialButton3.setTextColor(valueOf);
                    materialButton3.setIconTint(valueOf);
                    materialButton3.setIconResource(R.drawable.ic_premium_crown);
                } else {
                    materialButton3.setBackgroundTintList(this.host.requireContext().getColorStateList(R.color.mc_button_brand_bg_selector));
                    ColorStateList colorStateList = this.host.requireContext().getColorStateList(R.color.mc_button_brand_text_selector);
                    colorStateList.getClass();
                    materialButton3.setTextColor(colorStateList);
                    materialButton3.setIconTint(colorStateList);
                    materialButton3.setIconResource(R.drawable.ic_ai_stars);
                }
                return Unit.INSTANCE;
            default:
                // The picked reference's label is inserted into the reference edit field.
                TaggedImageReference taggedImageReference = (TaggedImageReference) obj;
                taggedImageReference.getClass();
                FragmentScreen2 fragmentScreen27 = this.host.binding;
                fragmentScreen27.getClass();
                ((ReferenceEditText) ((ViewBindings2) fragmentScreen27.captionText).editField).insertReference(taggedImageReference.label);
                // The popup is dismissed, and popupWindow, popupAnchor and pendingReference are
                // cleared together, so no stale popup state is left for the next pick.
                PopupWindow popupWindow = this.host.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                this.host.popupWindow = null;
                this.host.popupAnchor = null;
                this.host.pendingReference = null;
                return Unit.INSTANCE;
        }
    }
}
