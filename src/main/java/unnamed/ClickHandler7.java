/*
 * Serves as one click listener for many screens: the opcode chosen at construction picks which of
 * ten behaviours runs, and target, argument and extra are cast to the types that branch expects.
 * The branches toggle an expanded section, forward creations, consent options and plan picks,
 * guard account deletion behind a checkbox or an enabled flag, open a quality popup, or handle a
 * screenshot button. All four fields are final, so an instance performs the same action on the
 * same objects on every click.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.view.BaseContentCardView;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanChangeViewAdapterDelegate;
import com.daltarel.freepik.features.profile.presentation.model.DeleteAccountView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Set;

public final class ClickHandler7 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 8, negative bytes included, reaches
     * the default branch.
     */
    public final byte opcode;
    /**
     * Untyped slots whose real types depend on the opcode; a mismatch only shows up as a
     * ClassCastException when the view is clicked.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public ClickHandler7(Object target, Object argument, Object extra, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        final byte opcode = this.opcode;
        final Object extra = this.extra;
        final Object argument = this.argument;
        final Object target = this.target;
        // Equals View.GONE, while the 0 used below is View.VISIBLE.
        final int gone = 8;
        switch (opcode) {
            case 0:
                SectionSelection owner = (SectionSelection) target;
                SectionItem item = (SectionItem) argument;
                ViewBindingHolder binding = (ViewBindingHolder) extra;
                Set<String> selectedKeys = owner.expandedKeys;
                String id = item.key;
                // Membership is read before the set changes, so isSelected describes the state
                // before this click.
                boolean isSelected = selectedKeys.contains(id);
                if (isSelected) {
                    selectedKeys.remove(id);
                } else {
                    selectedKeys.add(id);
                }
                // A key that was absent is now added and its storage shown with 0; a key that was
                // present is removed and its storage hidden. Clicking a collapsed item once
                // expands it, and a second click collapses it again.
                final int visibility = !isSelected ? 0 : gone;

                ((LinearLayout) binding.storage).setVisibility(visibility);
                break;
            case 1:
                String text = (String) target;
                CreationAdapter adapter = (CreationAdapter) argument;
                CreationItem item2 = (CreationItem) extra;
                // A null text skips the handler entirely, so the click does nothing.
                if (text != null) {
                    adapter.creationClickHandler.invoke(item2.creation, text);
                }
                break;
            case 2:
                EntrySelection selectionHolder = (EntrySelection) target;
                EntryItem entry = (EntryItem) argument;
                ViewBindingHolder binding2 = (ViewBindingHolder) extra;
                Set<String> selectedIds = selectionHolder.expandedIds;
                // Same toggle as opcode 0, but keyed by entry.id() and stored in expandedIds.
                boolean isSelected2 = selectedIds.contains(entry.id());

                String id2 = entry.id();
                if (isSelected2) {
                    selectedIds.remove(id2);
                } else {
                    selectedIds.add(id2);
                }
                int visibility2 = !isSelected2 ? 0 : gone;
                ((LinearLayout) binding2.storage).setVisibility(visibility2);
                break;
            case 3:
                BaseContentCardView.f((BaseContentCardView) target, (CardActionData) argument, (UriAction) extra, view);
                break;
            case 4:
                ConsentView consentView = (ConsentView) target;
                ConsentView.Option consent = (ConsentView.Option) argument;
                Palette palette1 = (Palette) extra;
                consentView.onOptionClicked(consent, palette1);
                break;
            case 5:
                ActionRunnable.Layout layout = (ActionRunnable.Layout) target;
                String message = (String) argument;
                NoArgFunction action = (NoArgFunction) extra;
                CompoundButton checkBox = layout.confirmCheckBox;
                // The action runs when the confirm checkbox exists and is checked, or when no
                // message was given; a missing checkbox together with a non-null message always
                // ends in the snackbar.
                if ((checkBox != null && checkBox.isChecked()) || message == null) {
                    action.invoke();
                } else {
                    Snackbar.make(
                            layout,
                            layout.getContext().getString(R.string.delete_account_confirm_action_message),
                            Snackbar.LENGTH_SHORT
                    ).n();
                }
                break;
            case 6:
                DeleteAccountView view2 = (DeleteAccountView) target;
                DeleteAccountActions confirmation = (DeleteAccountActions) argument;
                DeleteAccountBinding entity4 = (DeleteAccountBinding) extra;
                // Deletion runs only while the view is enabled; otherwise the
                // user_paid_can_not_delete_account_message text is shown on the binding's root
                // instead.
                if (view2.isEnabled()) {
                    confirmation.onDelete.invoke();
                } else {
                    ConstraintLayout rootView = entity4.root;
                    String message2 = entity4.root.getContext().getString(R.string.user_paid_can_not_delete_account_message);
                    ViewUtils2.showMessage(rootView, message2, null, null, null, 26);
                }
                break;
            case 7:
                PlanChangeViewAdapterDelegate.ViewHolder viewHolder = (PlanChangeViewAdapterDelegate.ViewHolder) target;
                PlanActionListener planAction = (PlanActionListener) argument;
                PlanChangeView planEntity = (PlanChangeView) extra;
                PlanChangeViewAdapterDelegate.ViewHolder.onPlanClicked(viewHolder, planAction, planEntity, view);
                break;
            case 8:
                VideoModifierCtvFragment fragment = (VideoModifierCtvFragment) target;
                View qualityButton = (View) argument;
                TextView qualityLabel = (TextView) extra;
                // The options are read from the view model's state at click time, and the callback
                // is built with the fragment and the quality label.
                fragment.showPopupMenu(qualityButton, ((VideoModifierViewModel.ViewState) fragment.getViewModel().viewState.flow.getValue()).getOptions(), new FragmentCallback(fragment, qualityLabel, (byte) 18));
                break;
            default:
                io.sentry.android.core.h1 logListener = (io.sentry.android.core.h1) target;
                Button screenshotButton = (Button) argument;
                ScreenshotCallback screenshotCallback = (ScreenshotCallback) extra;
                // When h is null, the g step is tried if it is present; otherwise h is cleared and
                // the button text goes back to Add a screenshot.
                if (logListener.h == null) {
                    io.sentry.android.core.b1 screenshotHandler = logListener.g;
                    if (screenshotHandler != null) {
                        try {
                            screenshotHandler.a();
                        } catch (LinkageError e) {
                            SentryRuntime.current().getOptions().getLogger().log(LogLevel.ERROR, "Failed to launch the screenshot picker.", e);
                        } catch (Throwable e) {
                            io.sentry.config.b.e(e);
                            SentryRuntime.current().getOptions().getLogger().log(LogLevel.ERROR, "Failed to launch the screenshot picker.", e);
                        }
                    }
                } else {
                    logListener.h = null;
                    screenshotButton.setText("Add a screenshot");
                }
                break;
        }
    }
}
