/*
 * Reacts to values from the compose screen's state streams by updating ComposeFragment's views or
 * by sending events to its view model, with the reaction chosen by the opcode fixed at
 * construction. Each call reads the owner's views field again instead of caching it, so it acts on
 * whatever view set the fragment holds at that moment. Most branches call getClass() on that
 * field, which throws NullPointerException if the views are gone, while the expand-state branch
 * checks for null and skips. The value's type must match what the chosen branch casts it to.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.NeonChipView;

import java.util.List;
import kotlin.Unit;

/**
 * One observer per opcode for the compose screen's state streams. Every branch returns Unit.INSTANCE.
 */
public final class GenerateStateObserver implements mg5 {
    /**
     * Picks the branch in invoke: 0 through 9 each have their own case, and every other value,
     * negative ones included, falls through to the chip-list default.
     */
    public final byte opcode;
    /**
     * Fragment whose views, view model, context and strings each branch reads at call time.
     */
    public final ComposeFragment owner;

    public GenerateStateObserver(ComposeFragment fragment, byte b) {
        this.opcode = b;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object value) {
            int i;
            int i2;
            // Stays null unless the generate button is shown in its idle form, so setIcon(null)
            // clears the icon in the other case.
            Drawable drawable = null;
            switch (this.opcode) {
                case 0:
                    boolean isLoading = ((Boolean) value).booleanValue();
                    // A true loading flag maps to View.VISIBLE (0) and false to View.GONE (8); the
                    // same value goes to both holders, so this branch shows or hides them
                    // together.
                    if (!isLoading) {
                        i2 = 8;
                    } else {
                        i2 = 0;
                    }
                    FragmentViews views = this.owner.views;
                    views.getClass();
                    views.loadingHolder.root.setVisibility(i2);
                    FragmentViews views2 = this.owner.views;
                    views2.getClass();
                    views2.resultHolder.root.setVisibility(i2);
                    return Unit.INSTANCE;
                case 1:
                    GenerationState state = (GenerationState) value;
                    FragmentViews views3 = this.owner.views;
                    views3.getClass();
                    // Both holders receive the same state with the same third argument 2, keeping
                    // the loading and result views in step.
                    this.owner.bindState(views3.loadingHolder, state, 2);
                    FragmentViews views4 = this.owner.views;
                    views4.getClass();
                    this.owner.bindState(views4.resultHolder, state, 2);
                    return Unit.INSTANCE;
                case 2:
                    boolean hudViewState = ((Boolean) value).booleanValue();
                    FragmentViews views5 = this.owner.views;
                    views5.getClass();
                    // true shows the chips view, false removes it from layout with GONE.
                    if (!hudViewState) {
                        i = 8;
                    } else {
                        i = 0;
                    }
                    views5.chipsView.setVisibility(i);
                    return Unit.INSTANCE;
                case 3:
                    List<ResumeOption> options = (List) value;
                    options.getClass();
                    FragmentViews views6 = this.owner.views;
                    views6.getClass();
                    // Old rows are removed first, so each emission rebuilds the list from scratch
                    // instead of appending to it.
                    views6.optionsContainer.removeAllViews();
                    int index = 0;
                    for (Object obj : options) {
                        int nextIndex = index + 1;
                        // The index only goes negative if the counter overflows past
                        // Integer.MAX_VALUE; that path calls cg0.C() and then throws.
                        if (index >= 0) {
                            ResumeOption option = (ResumeOption) obj;
                            LayoutInflater inflater = LayoutInflater.from(this.owner.requireContext());
                            FragmentViews parentViews = this.owner.views;
                            parentViews.getClass();
                            // Inflated with attachToRoot false so the container's layout params
                            // apply, while the row itself is added once, explicitly, further down.
                            View inflate = inflater.inflate((int) R.layout.tti_resume_option_item_view, parentViews.optionsContainer, false);
                            TextView textView = (TextView) inflate.findViewById(R.id.titleTv);
                            String title = option.title;
                            Integer iconRes = option.iconRes;
                            textView.setText(title);
                            ImageView iconIV = (ImageView) inflate.findViewById(R.id.iconIv);
                            // An icon is shown only for a non-null, non-zero resource id; zero is
                            // treated the same as no icon.
                            if (iconRes != null && iconRes.intValue() != 0) {
                                iconIV.setImageResource(iconRes.intValue());
                                iconIV.setVisibility(View.VISIBLE);
                            } else {
                                iconIV.getClass();
                                iconIV.setVisibility(View.GONE);
                            }
                            ImageView separatorView = (ImageView) inflate.findViewById(R.id.separatorIv);
                            separatorView.getClass();
                            // The first row hides its separator, so with three options only the
                            // second and third rows show one.
                            if (index == 0) {
                                separatorView.setVisibility(View.GONE);
                            } else {
                                separatorView.setVisibility(View.VISIBLE);
                            }
                            FragmentViews views7 = this.owner.views;
                            views7.getClass();
                            views7.optionsContainer.addView(inflate);
                            index = nextIndex;
                        } else {
                            cg0.C();
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                case 4:
                    boolean hudViewVisible = ((Boolean) value).booleanValue();
                    // Nothing changes while the view model's UiState reports isLocked.
                    if (!((Events.UiState) this.owner.getViewModel().uiState.a.getValue()).isLocked) {
                        FragmentViews views8 = this.owner.views;
                        views8.getClass();
                        // true shows the container with a blank, icon-less, disabled button; false
                        // hides the container and restores the stars icon and the generate label.
                        if (!hudViewVisible) {
                            i = 8;
                        } else {
                            i = 0;
                        }
                        views8.generateContainer.setVisibility(i);
                        FragmentViews views9 = this.owner.views;
                        views9.getClass();
                        if (!hudViewVisible) {
                            drawable = this.owner.requireContext().getDrawable(R.drawable.ic_ai_stars);
                        }
                        views9.generateButton.setIcon(drawable);
                        FragmentViews views10 = this.owner.views;
                        views10.getClass();
                        views10.generateButton.setText(hudViewVisible ? "" : this.owner.getString(R.string.generate));
                        // This branch only ever disables the button; it never sets enabled back to
                        // true.
                        if (hudViewVisible) {
                            FragmentViews views11 = this.owner.views;
                            views11.getClass();
                            views11.generateButton.setEnabled(false);
                        }
                    }
                    return Unit.INSTANCE;
                case 5:
                    ErrorInfo2 errorInfo2 = (ErrorInfo2) value;
                    // A null error means there is nothing to show.
                    if (errorInfo2 != null) {
                        ComposeFragment composeFragment = this.owner;
                        int iconRes = errorInfo2.iconRes;
                        int titleRes = errorInfo2.titleRes;
                        String message = errorInfo2.message;
                        int ctaTextRes = errorInfo2.ctaTextRes;
                        // getClass() makes a null message throw NullPointerException before the
                        // sheet is built.
                        message.getClass();
                        ErrorBottomSheet bottomSheet = new ErrorBottomSheet();
                        Bundle bundle = new Bundle();
                        // These keys carry the error's icon, title, message and button text to the
                        // sheet through its arguments bundle.
                        bundle.putInt("freepik:icon_res", iconRes);
                        bundle.putInt("freepik:title_res", titleRes);
                        bundle.putString("freepik:message", message);
                        bundle.putInt("freepik:cta_text_res", ctaTextRes);
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(composeFragment.getChildFragmentManager(), "GenerationErrorBottomFragment");
                        // ErrorShown is sent right after show, once for every non-null error
                        // received.
                        composeFragment.getViewModel().onEvent(Events.Event.ErrorShown.INSTANCE);
                    }
                    return Unit.INSTANCE;
                case 6:
                    String text = (String) value;
                    // Null text, and any text for which m7c.K returns true, leave the title
                    // untouched; this branch never hides the title.
                    if (text != null && !m7c.K(text)) {
                        FragmentViews views12 = this.owner.views;
                        views12.getClass();
                        views12.titleView.setText(text);
                        FragmentViews views13 = this.owner.views;
                        views13.getClass();
                        views13.titleView.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                case 7:
                    SelectedChip chip = (SelectedChip) value;
                    // A null chip hides the whole chip holder; otherwise the holder is shown and
                    // its chip text is rebuilt from chip.value.
                    if (chip == null) {
                        FragmentViews views14 = this.owner.views;
                        views14.getClass();
                        ((ConstraintLayout) views14.chipHolder.root).setVisibility(View.GONE);
                    } else {
                        FragmentViews views15 = this.owner.views;
                        views15.getClass();
                        ((ConstraintLayout) views15.chipHolder.root).setVisibility(View.VISIBLE);
                        FragmentViews views16 = this.owner.views;
                        views16.getClass();
                        ((NeonChipView) views16.chipHolder.chip).setText(ChipFormatter.format(chip.value, false));
                    }
                    return Unit.INSTANCE;
                case 8:
                    // The value is a string resource id, passed straight to setHint.
                    int hintRes = ((Integer) value).intValue();
                    FragmentViews views17 = this.owner.views;
                    views17.getClass();
                    views17.promptInput.setHint(hintRes);
                    return Unit.INSTANCE;
                case 9:
                    ExpandState.Mode state2 = (ExpandState.Mode) value;
                    state2.getClass();
                    FragmentViews views18 = this.owner.views;
                    // Unlike the other branches, missing views are skipped here, and
                    // onExpandStateChanged is then not called either.
                    if (views18 != null) {
                        ImageView expandIcon = views18.expandIcon;
                        // Only EXPANDED shows the icon, with the shrink drawable; any other mode
                        // hides it.
                        if (state2 == ExpandState.Mode.EXPANDED) {
                            expandIcon.setVisibility(View.VISIBLE);
                            expandIcon.setImageResource(R.drawable.ic_shrink);
                        } else {
                            expandIcon.setVisibility(View.GONE);
                        }
                        this.owner.onExpandStateChanged();
                    }
                    return Unit.INSTANCE;
                default:
                    // Any opcode outside 0 to 9 treats the value as a chip list and forwards it
                    // unchanged as a ChipsChanged event; a null list throws at getClass().
                    List chips = (List) value;
                    chips.getClass();
                    this.owner.getViewModel().onEvent(new Events.Event.ChipsChanged(chips));
                    return Unit.INSTANCE;
            }
    }
}
