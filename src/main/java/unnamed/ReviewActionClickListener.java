/*
 * Click listener bound to the creations fragment, where the kind byte picks one action: 0 selects
 * the recent date range, 1 the approved status, 2 a two-column layout, and any other kind the
 * all-time date range.
 */
package unnamed;

import android.view.View;

import java.time.format.DateTimeFormatter;

public final class ReviewActionClickListener implements View.OnClickListener {
    public final byte kind;
    public final CreationsColumnSelectorFragment fragment;

    public ReviewActionClickListener(CreationsColumnSelectorFragment creationsColumnSelectorFragment, byte b) {
        this.kind = b;
        this.fragment = creationsColumnSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        CreationsColumnSelectorFragment creationsColumnSelectorFragment = this.fragment;
        // Each click calls exactly one fragment setter, with no check of the current selection, so
        // repeated clicks reapply the same value.
        switch (this.kind) {
            case 0: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setDateRange(DateRange.Recent.INSTANCE);
                break;
            }
            case 1: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setStatus(CreationStatus.APPROVED);
                break;
            }
            case 2: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setColumns(2);
                break;
            }
            default: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setDateRange(DateRange.AllTime.INSTANCE);
                break;
            }
        }
    }
}
