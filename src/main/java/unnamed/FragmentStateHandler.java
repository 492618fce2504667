/*
 * Adapts UI-state values from a compose fragment's view model into view updates on that fragment,
 * one function per byte kind. Each kind expects a particular input type: Boolean flags toggle
 * focus, visibility or the generate button; a row state rebinds two rows; a navigation event opens
 * plans, login or help and is then acknowledged; a creation id opens the generated-result modal; a
 * Double is forwarded as a value change. All branches read and write the same fragment's views and
 * view model, and each returns Unit except the unmatched navigation paths.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class FragmentStateHandler implements OneArgFunction {
    /**
     * Fixed at construction. It decides which input type invoke casts its argument to, so a
     * mismatched value throws ClassCastException.
     */
    public final byte kind;
    public final ComposeFragment fragment;

    public FragmentStateHandler(ComposeFragment byoeFragment, byte kind) {
        this.kind = kind;
        this.fragment = byoeFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ComposeFragment byoeFragment = this.fragment;
        switch (b) {
            case 0: {
                boolean isFocused = ((Boolean) obj).booleanValue();
                FragmentViews views = byoeFragment.views;
                // A null views holder means there is nothing to update, so focus changes are
                // ignored.
                if (views == null) {
                    return Unit.INSTANCE;
                }
                if (isFocused) {
                    byoeFragment.setExpandState(ExpandState.Mode.EXPANDED);
                } else {
                    // On focus loss the prompt is unfocused, the focused index is reset to -1, and
                    // views are refreshed before the sheet returns to NORMAL.
                    views.promptInput.clearFocus();
                    byoeFragment.focusedIndex = -1;
                    byoeFragment.updateViews();
                    byoeFragment.setExpandState(ExpandState.Mode.NORMAL);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean visible = ((Boolean) obj).booleanValue();
                // GONE rather than INVISIBLE, so hidden panels in the visibility branches also
                // give up their layout space.
                byoeFragment.views.topPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 2: {
                RowState viewState = (RowState) obj;
                // The same row state is applied to both the primary and the secondary row.
                byoeFragment.bindRow(byoeFragment.views.primaryRow, viewState, 1);
                byoeFragment.bindRow(byoeFragment.views.secondaryRow, viewState, 1);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean visible = ((Boolean) obj).booleanValue();
                byoeFragment.views.counterText.setVisibility(visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean visible = ((Boolean) obj).booleanValue();
                byoeFragment.views.optionsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean visible = ((Boolean) obj).booleanValue();
                byoeFragment.views.bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean isEnabled = ((Boolean) obj).booleanValue();
                // While the UI state is locked, incoming enabled values are ignored and the button
                // keeps its current enabled state.
                if (((Events.State) byoeFragment.getViewModel().uiState.flow.getValue()).locked) {
                    return Unit.INSTANCE;
                }
                byoeFragment.views.generateButton.setEnabled(isEnabled);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean active = ((Boolean) obj).booleanValue();
                FragmentViews views = byoeFragment.views;
                if (active) {
                    // The active path hides the status view and rewires the button to
                    // FragmentAction kind 0, keeping its current styling.
                    views.statusView.setVisibility(View.GONE);
                    ViewUtils2.setClickAction(byoeFragment.views.generateButton, new FragmentAction(byoeFragment, (byte) 0));
                    byoeFragment.views.generateButton.setText(com.daltarel.freepik.R.string.generate);
                    return Unit.INSTANCE;
                }
                MaterialButton materialButton = views.generateButton;
                // The inactive path restores the default look. Text color is applied only when a
                // tint list exists, and the click handler becomes FragmentClickListener kind 3.
                materialButton.setBackgroundTintList(byoeFragment.buttonTint);
                ColorStateList colorStateList = byoeFragment.buttonTextColor;
                if (colorStateList != null) {
                    materialButton.setTextColor(colorStateList);
                }
                materialButton.setIcon(byoeFragment.requireContext().getDrawable(com.daltarel.freepik.R.drawable.ic_ai_stars));
                materialButton.setIconTint(byoeFragment.iconTint);
                materialButton.setText(com.daltarel.freepik.R.string.generate);
                materialButton.setOnClickListener(new FragmentClickListener(byoeFragment, (byte) 3));
                // The enabled state is read from canGenerate in the current UI state, not from the
                // Boolean that triggered this call.
                materialButton.setEnabled(((Events.State) byoeFragment.getViewModel().uiState.flow.getValue()).canGenerate);
                return Unit.INSTANCE;
            }
            case 8: {
                NavigationEvent event = (NavigationEvent) obj;
                if (event != null) {
                    // None skips straight to the acknowledgement. ShowPlans and the Blocked
                    // reasons each open one destination before it.
                    if (!event.equals(NavigationEvent.None.INSTANCE)) {
                        if (event.equals(NavigationEvent.ShowPlans.INSTANCE)) {
                            DialogNavigator navigator = byoeFragment.navigator;
                            if (navigator == null) {
                                LateInit.throwUninitialized("navigator");
                                throw null;
                            }
                            Context requireContext = byoeFragment.requireContext();
                            DialogNavigator.openPlans(requireContext, navigator);
                        } else if (event instanceof NavigationEvent.Blocked) {
                            // Branches on the reason's enum position: 0 shows login in the child
                            // fragment manager, while 1, 2 and 3 all open help.
                            int ordinal = ((NavigationEvent.Blocked) event).reason.ordinal();
                            if (ordinal == 0) {
                                DialogNavigator navigator = byoeFragment.navigator;
                                if (navigator == null) {
                                    LateInit.throwUninitialized("navigator");
                                    throw null;
                                }
                                Context requireContext = byoeFragment.requireContext();
                                FragmentManager childFragmentManager = byoeFragment.getChildFragmentManager();
                                navigator.showLogin(requireContext, childFragmentManager);
                            } else if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                                if (byoeFragment.navigator == null) {
                                    LateInit.throwUninitialized("navigator");
                                    throw null;
                                }
                                Context requireContext = byoeFragment.requireContext();
                                DialogNavigator.openHelp(requireContext);
                            } else {
                                // Any other reason, and any other event type below, goes to
                                // throwNoWhenBranch and skips the acknowledgement.
                                MultiHelper.throwNoWhenBranch();
                                return null;
                            }
                        } else {
                            MultiHelper.throwNoWhenBranch();
                            return null;
                        }
                    }
                    // Acknowledging with NavigationHandled tells the view model the event was
                    // consumed. A null event is ignored without acknowledgement.
                    byoeFragment.getViewModel().onAction(Events.Action.NavigationHandled.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String str = (String) obj;
                if (str != null) {
                    Pair[] args = new Pair[3];
                    // The single creation id is wrapped in a one-item list and copied into an
                    // ArrayList for the modal's arguments.
                    List creationIds = CollectionUtils.listOfSingle(str);
                    String text = byoeFragment.getViewModel().currentRequest().text;
                    AudioGeneratedModalFragment audioGeneratedModalFragment = new AudioGeneratedModalFragment();
                    args[0] = new Pair<>("arg_creation_ids", new ArrayList<>(creationIds));
                    args[1] = new Pair<>("arg_text", text);
                    args[2] = new Pair<>("arg_copy", ComposeFragment.COPY_ARG);
                    audioGeneratedModalFragment.setArguments(ArgumentUtils.bundleOf(args));
                    audioGeneratedModalFragment.show(byoeFragment.getChildFragmentManager(), "AudioGeneratedModalFragment");
                    // GeneratedShown is sent after show, so it is reported only for a non-null id.
                    byoeFragment.getViewModel().onAction(Events.Action.GeneratedShown.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                boolean isFocused = ((Boolean) obj).booleanValue();
                ExpandState expandState = byoeFragment.expandState;
                if (expandState != null) {
                    // Focus changes update the expand state for the stored target, or are dropped
                    // when no expand state exists yet.
                    expandState.update(byoeFragment.expandTarget, isFocused);
                }
                return Unit.INSTANCE;
            }
            default: {
                double value = ((Double) obj).doubleValue();
                // Any kind above 10 lands here and expects a Double, which is forwarded unchanged
                // as a ValueChanged action.
                byoeFragment.getViewModel().onAction(new Events.Action.ValueChanged(value));
                return Unit.INSTANCE;
            }
        }
    }
}
