package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.R

/** The reasons a user can give when reporting a creation; [label] is what the report dialog lists. */
enum class ReportOption(@StringRes val label: Int) {
    INAPPROPRIATE_CONTENT(R.string.inappropriate_content),
    COPYRIGHT(R.string.report_option_copyright),
    OTHER(R.string.report_option_other);

    /** The text sent with the report (the label's string). */
    @StringRes
    fun titleRes(): Int = label
}
