/*
 * Applies one choice on the creations column selector when a view is clicked. Variants 0, 1 and 2
 * select the no-status, needs-review and rejected review statuses, and any other variant selects
 * column 3. Because the variant is fixed at construction, one instance always applies the same
 * choice, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import java.time.format.DateTimeFormatter;

public final class ReviewStatusClickListener implements android.view.View.OnClickListener {
    // Selects which status or option a click applies
    public final byte variant;
    public final CreationsColumnSelectorFragment fragment;

    public ReviewStatusClickListener(CreationsColumnSelectorFragment fragment, byte variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                this.fragment.selectStatus(ReviewStatus.NO_STATUS);
                return;
            }
            case 1: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                this.fragment.selectStatus(ReviewStatus.NEEDS_REVIEW);
                return;
            }
            case 2: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                this.fragment.selectStatus(ReviewStatus.REJECTED);
                return;
            }
            default: {
                DateTimeFormatter formatter = CreationsColumnSelectorFragment.DATE_FORMATTER;
                // Column 3 is fixed, so every variant above 2, such as 3 or 7, selects the same
                // column.
                this.fragment.selectColumn(3);
                return;
            }
        }
    }
}
