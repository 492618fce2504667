/*
 * Holds references to the views of an inflated layout, with two constructors for two different
 * view hierarchies that share this one set of fields. The fields are typed broadly as View or
 * TextView, so each constructor can store a different kind of widget in the same slot. Code that
 * casts a field to a narrower type must know which constructor built the instance. All fields are
 * final and are set once, at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutBinding4 implements ViewBinding2 {
    public final ImageView imageView;
    public final View dividerView;
    public final View groupView;
    public final View contentGroup;
    public final View buttonView;
    public final View progressView;
    public final View indicatorView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View inputView;
    public final ConstraintLayout rootLayout;

    /**
     * Layout with images, a linear row, material buttons, a circular progress indicator, a chip
     * and a text input. The parameter order differs from the field order, so arguments must follow
     * this signature and not the field list.
     */
    public LayoutBinding4(
        ConstraintLayout rootLayout,
        ImageView imageView,
        ImageView dividerView,
        LinearLayout groupView,
        MaterialButton contentGroup,
        View buttonView,
        View progressView,
        CircularProgressIndicator indicatorView,
        Chip titleView,
        MaterialButton subtitleView,
        TextInputEditText inputView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.groupView = groupView;
        this.contentGroup = contentGroup;
        this.buttonView = buttonView;
        this.progressView = progressView;
        this.indicatorView = indicatorView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputView = inputView;
    }

    /**
     * Layout built from constraint Groups, text views and a linear progress indicator. Here
     * dividerView, groupView and contentGroup are Groups, and inputView is a progress bar rather
     * than a text field. The rootLayout field takes the last argument, rootCompat.
     */
    public LayoutBinding4(
        ConstraintLayout rootLayout,
        Group dividerView,
        ImageView imageView,
        TextView progressView,
        TextView indicatorView,
        Group groupView,
        LinearProgressIndicator inputView,
        TextView titleView,
        TextView subtitleView,
        Group contentGroup,
        View buttonView,
        ConstraintLayout rootCompat
    ) {
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.progressView = progressView;
        this.indicatorView = indicatorView;
        this.groupView = groupView;
        this.inputView = inputView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentGroup = contentGroup;
        this.buttonView = buttonView;
        this.rootLayout = rootCompat;
    }
}
