/*
 * Handles clicks for a status owner, chosen by kind: kind 0 sets the date range to the preset, and
 * any other kind sets the status to REJECTED.
 */
package unnamed;

import android.view.View;

import java.time.format.DateTimeFormatter;

public final class StatusClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value acts as the reject action.
     */
    public final byte kind;
    public final StatusOwner owner;

    public StatusClickListener(StatusOwner statusOwner, byte b) {
        this.kind = b;
        this.owner = statusOwner;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        StatusOwner statusOwner = this.owner;
        switch (b) {
            case 0: {
                DateTimeFormatter formatter = StatusOwner.formatter;
                statusOwner.setDateRange(DateRange.Preset.INSTANCE);
                break;
            }
            default: {
                DateTimeFormatter formatter = StatusOwner.formatter;
                statusOwner.setStatus(RequestStatus.REJECTED);
                break;
            }
        }
    }
}
