/*
 * Turns an inbox state into a copy that shows an error message, for use as a Function1 state
 * update. kind picks which: 0 sets the load-error string and the third flag to true, and any other
 * value sets the mark-all-read error string. The message text comes from the view model's resource
 * provider on each call. In each copy$default call, the final mask argument sets which fields keep
 * their old values, so the two branches override different sets of fields.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel;
import kotlin.jvm.functions.Function1;

public final class InboxStateUpdater implements Function1 {
    /**
     * 0 selects the load-error update; every other value selects the mark-all-read error update.
     */
    public final byte kind;
    public final InboxActivityViewModel owner;

    public InboxStateUpdater(InboxActivityViewModel inboxActivityViewModel, byte b) {
        this.kind = b;
        this.owner = inboxActivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        InboxActivityViewModel inboxActivityViewModel = this.owner;
        switch (b) {
            case 0:
                InboxActivityViewModel.InboxStateData inboxStateData = (InboxActivityViewModel.InboxStateData) obj;
                // The input must be an InboxStateData, or the cast throws.
                return InboxActivityViewModel.InboxStateData.copy$default(inboxStateData, false, false, true, null, null, null, 0, 0, false, null, null, StringResolver.getStringById(inboxActivityViewModel.resourceProvider, R.string.inbox_error_load), null, 6138);
            default:
                InboxActivityViewModel.InboxStateData inboxStateData3 = (InboxActivityViewModel.InboxStateData) obj;
                return InboxActivityViewModel.InboxStateData.copy$default(inboxStateData3, false, false, false, null, null, null, 0, 0, false, null, null, StringResolver.getStringById(inboxActivityViewModel.resourceProvider, R.string.inbox_mark_all_read_error), null, 6143);
        }
    }
}
