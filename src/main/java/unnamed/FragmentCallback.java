/*
 * Runs one of several fragment reactions, chosen by the kind byte, on a single value sent by the
 * content fragment's observers. Depending on the kind, it sets the activity's result and posts a
 * pending action, applies a selection, shows or hides the title and details views, dispatches a
 * confirmation, or requests a confirmation whose result comes back through a new instance of kind
 * 3. State changes go through compareAndSet retry loops on the view model's state store.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class FragmentCallback implements OneArgFunction {
    public final byte kind;
    public final ContentFragment fragment;

    public FragmentCallback(ContentFragment contentFragment, byte b) {
        this.kind = b;
        this.fragment = contentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean z = false;
        ContentFragment contentFragment = this.fragment;
        switch (b) {
            case 0:
                // Only a true value acts. The activity result carries the needs-update flag, and a
                // stored pending result is posted to the view afterwards.
                if ((Boolean) obj) {
                    Activity requireActivity = contentFragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    UnitValue unit = UnitValue.INSTANCE;
                    requireActivity.setResult(Activity.RESULT_OK, intent);
                    PendingResult pendingResult = contentFragment.getViewModel().pendingResult;
                    if (pendingResult != null) {
                        View view = contentFragment.getView();
                        // With no view, the pending result is not posted.
                        if (view != null) {
                            view.post(new PostedAction(contentFragment, pendingResult, (byte) 6));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1: {
                String str = (String) obj;
                // A null selection is ignored and leaves the state unchanged.
                if (str != null) {
                    contentFragment.applySelection(str);
                    StateStore state = contentFragment.getViewModel().state;
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, ContentScreen.State.copy((ContentScreen.State) value, null, null, null, null, null, false, false, false, null, false, null, false, null, 15871)));
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                String str2 = (String) obj;
                if (str2 != null) {
                    // The title text is set even when empty, but the container is shown and the
                    // click listener attached only for non-empty text.
                    if (str2.length() > 0) {
                        z = true;
                    }
                    ContentBinding binding = contentFragment.binding;
                    binding.getClass();
                    binding.titleText.setText(str2);
                    ContentBinding binding2 = contentFragment.binding;
                    binding2.getClass();
                    ViewVisibility.setVisible(binding2.titleContainer, z);
                    if (z) {
                        ContentBinding binding3 = contentFragment.binding;
                        binding3.getClass();
                        binding3.titleButton.setOnClickListener(new ClickAction(contentFragment, str2, (byte) 16));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Confirmed is dispatched only for true, but the state update below runs for
                // either value.
                if ((Boolean) obj) {
                    contentFragment.getViewModel().dispatch(ContentScreen.Event.Confirmed.INSTANCE);
                }
                StateStore state = contentFragment.getViewModel().state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, ContentScreen.State.copy((ContentScreen.State) value, null, null, null, null, null, false, false, false, null, false, null, false, null, 16319)));
                return UnitValue.INSTANCE;
            }
            case 4: {
                String str3 = (String) obj;
                // Null or empty text collapses the screen, hides the details and shows the
                // placeholder; other text shows and binds the details.
                if (str3 == null || str3.length() <= 0) {
                    contentFragment.setExpanded(false);
                    ContentBinding binding = contentFragment.binding;
                    binding.getClass();
                    binding.detailsView.setVisibility(View.GONE);
                    contentFragment.showPlaceholder(true);
                } else {
                    ContentBinding binding = contentFragment.binding;
                    binding.getClass();
                    binding.detailsView.setVisibility(View.VISIBLE);
                    ContentBinding binding2 = contentFragment.binding;
                    binding2.getClass();
                    contentFragment.bindContent(binding2, str3);
                    contentFragment.showPlaceholder(false);
                }
                return UnitValue.INSTANCE;
            }
            default:
                if ((Boolean) obj) {
                    // The request's result returns through a kind 3 callback, which dispatches
                    // Confirmed and updates state.
                    contentFragment.getRequester().request(new FragmentCallback(contentFragment, (byte) 3));
                }
                return UnitValue.INSTANCE;
        }
    }
}
