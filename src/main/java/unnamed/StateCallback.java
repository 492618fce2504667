/*
 * Maps observed state values onto a compose fragment's views, picked by case id. Case 0 toggles
 * loading. Case 1 shows a ban sheet and reports that it was shown. Case 2 renders the character
 * counter. Any other id forwards a selection change. Each case casts the incoming object to the
 * type it expects.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.daltarel.freepik.R;
import kotlin.Unit;

public final class StateCallback implements OneArgFunction {
    public final byte caseId;
    public final ComposeFragment fragment;

    public StateCallback(ComposeFragment composeFragment, byte b) {
        this.caseId = b;
        this.fragment = composeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        switch (this.caseId) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ComposeFragment composeFragment = this.fragment;
                // Loading hides the content. Turning loading off only hides the spinner and leaves
                // the content visibility unchanged.
                if (booleanValue) {
                    composeFragment.views.loadingView.setVisibility(View.VISIBLE);
                    composeFragment.views.contentView.setVisibility(View.INVISIBLE);
                } else {
                    composeFragment.views.loadingView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                ApiError.BanInfo banInfo = (ApiError.BanInfo) obj;
                // A null ban is ignored and shows nothing.
                if (banInfo != null) {
                    String str = banInfo.message;
                    BanType banType = banInfo.banType;
                    String str2 = banInfo.reason;
                    String str3 = banInfo.endsAt;
                    // The message is required, so a null message throws before the sheet is built.
                    str.getClass();
                    UserBannedBottomFragment userBannedBottomFragment = new UserBannedBottomFragment();
                    Bundle bundle = BundleFactory.create("freepik:message", str);
                    if (banType != null) {
                        // A missing ban type is stored as a null string, not omitted.
                        string = banType.getValue();
                    } else {
                        string = null;
                    }
                    bundle.putString("freepik:ban_type", string);
                    bundle.putString("freepik:reason", str2);
                    bundle.putString("freepik:ends_at", str3);
                    userBannedBottomFragment.setArguments(bundle);
                    userBannedBottomFragment.show(this.fragment.getParentFragmentManager(), "UserBannedBottomFragment");
                    // The ban-shown event is dispatched only after the sheet is shown.
                    this.fragment.getState().dispatch(Events.Event.BanShown.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                Triple triple = (Triple) obj;
                triple.getClass();
                int intValue = ((Number) triple.getFirst()).intValue();
                int intValue2 = ((Number) triple.getSecond()).intValue();
                boolean booleanValue2 = ((Boolean) triple.getThird()).booleanValue();
                // A second value of zero or less hides the counter. (120, 500, false) shows both
                // numbers in the normal colour, and a true third value switches to the negative
                // colour.
                if (intValue2 <= 0) {
                    this.fragment.views.counterTextView.setVisibility(View.GONE);
                } else {
                    this.fragment.views.counterTextView.setVisibility(View.VISIBLE);
                    this.fragment.views.counterTextView.setText(this.fragment.getString(R.string.voice_generator_char_counter, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
                    this.fragment.views.counterTextView.setTextColor(this.fragment.requireContext().getColor(booleanValue2 ? R.color.mc_negative_state_label : R.color.mc_text_foreground_3));
                }
                // Runs whether or not the counter is visible.
                this.fragment.updateCounter();
                return Unit.INSTANCE;
            default:
                Selection selection = (Selection) obj;
                selection.getClass();
                this.fragment.getState().dispatch(new Events.Event.SelectionChanged(selection));
                return Unit.INSTANCE;
        }
    }
}
