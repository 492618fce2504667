/*
 * A click listener for CreationsColumnSelectorFragment whose mode byte picks one fixed choice.
 * Mode 0 selects the All date range, mode 1 selects the IN_PROGRESS status, and any other mode
 * sets one column.
 */
package unnamed;

import android.view.View;

import java.time.format.DateTimeFormatter;

public final class SwitchClickListener2 implements View.OnClickListener {
    public final byte mode;
    public final CreationsColumnSelectorFragment fragment;

    public SwitchClickListener2(CreationsColumnSelectorFragment creationsColumnSelectorFragment, byte b) {
        this.mode = b;
        this.fragment = creationsColumnSelectorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        CreationsColumnSelectorFragment creationsColumnSelectorFragment = this.fragment;
        switch (b) {
            case 0:
                DateTimeFormatter dateTimeFormatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setDateRange(DateRangeOption.All.INSTANCE);
                return;
            case 1:
                DateTimeFormatter dateTimeFormatter2 = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setStatus(CreationStatus.IN_PROGRESS);
                return;
            // Any mode other than 0 or 1 lands here, so an unexpected mode value sets the column
            // count to 1 without any error.
            default:
                DateTimeFormatter dateTimeFormatter3 = CreationsColumnSelectorFragment.DATE_FORMATTER;
                creationsColumnSelectorFragment.setColumns(1);
                return;
        }
    }
}
