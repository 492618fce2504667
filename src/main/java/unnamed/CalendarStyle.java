/*
 * Holds eight values behind LayoutBinding, filled in one of two ways. The Context constructor
 * reads the theme's material calendar style and loads day and year item styles plus a divider
 * Paint from it. The other six constructors take already inflated views and store each one in the
 * field named like its parameter. Fields are typed Object, so what a field holds depends on which
 * constructor built the instance, and a reader must cast to the type that constructor supplied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CalendarStyle implements LayoutBinding {

    /**
     * Typed Object because the same fields carry loaded item styles in one constructor and views
     * of unrelated types in the others.
     */
    public final Object dayBackground;
    public final Object dayTodayStyle;
    public final Object daySelectedStyle;
    public final Object yearStyle;
    public final Object yearTodayStyle;
    public final Object dayTextStyle;
    public final Object yearSelectedStyle;
    /**
     * A Paint only when built from a Context; every view constructor stores a TextView here.
     */
    public final Object  dividerPaint;

    public CalendarStyle(Context context) {
        // Resolves materialCalendarStyle from the theme and uses the resolved value's data as the
        // style to read with Styleables.CALENDAR, so the indices below are positions in that
        // array.
        TypedArray a =
                context.obtainStyledAttributes(ThemeAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.e.class.getCanonicalName()).data, Styleables.CALENDAR);

        // getResourceId returns the default 0 when the style does not set the attribute at that
        // index; each loaded style goes to its own field.
        dayBackground = ItemStyles.loadResource(context, a.getResourceId(4, 0));
        dayTextStyle = ItemStyles.loadResource(context, a.getResourceId(2, 0));
        dayTodayStyle = ItemStyles.loadResource(context, a.getResourceId(3, 0));
        daySelectedStyle = ItemStyles.loadResource(context, a.getResourceId(5, 0));
        // Index 7 is read as a color state list, but only its default color is kept, in the Paint
        // below.
        ColorStateList rangeFillColor = ColorResources.loadColorStateList(context, a, 7);
        yearStyle = ItemStyles.loadResource(context, a.getResourceId(9, 0));
        yearTodayStyle = ItemStyles.loadResource(context, a.getResourceId(8, 0));
        yearSelectedStyle = ItemStyles.loadResource(context, a.getResourceId(10, 0));

        Paint dividerPaint = new Paint();
        this.dividerPaint = dividerPaint;
        dividerPaint.setColor(rangeFillColor.getDefaultColor());
        // Recycling hands the TypedArray back for reuse, so it must stay after the last read;
        // reading it afterwards throws.
        a.recycle();
    }

    /**
     * Stores a card, chip group, credit badge, two image views and two TextViews; dividerPaint and
     * dayTextStyle both receive TextViews here.
     */
    public CalendarStyle(
            @NonNull MaterialCardView dayBackground,
            @NonNull ChipGroup dayTodayStyle,
            @NonNull CreditCostBadgeView daySelectedStyle,
            @NonNull ImageView yearStyle,
            @NonNull MaterialCardView yearTodayStyle,
            @NonNull ShapeableImageView yearSelectedStyle,
            @NonNull TextView dividerPaint,
            @NonNull TextView dayTextStyle
    ) {
        this.dayBackground = dayBackground;
        this.dayTodayStyle = dayTodayStyle;
        this.daySelectedStyle = daySelectedStyle;
        this.yearStyle = yearStyle;
        this.yearTodayStyle = yearTodayStyle;
        this.yearSelectedStyle = yearSelectedStyle;
        this.dividerPaint = dividerPaint;
        this.dayTextStyle = dayTextStyle;
    }

    /**
     * Fills the fields from three MaterialButtons, a View, a page indicator, a ViewPager2, a
     * LinearLayout and a TextView.
     */
    public CalendarStyle(
            @NonNull LinearLayout layout,
            @NonNull MaterialButton dayBackground,
            @NonNull View yearStyle,
            @NonNull PageIndicatorView yearTodayStyle,
            @NonNull ViewPager2 yearSelectedStyle,
            @NonNull LinearLayout dayTextStyle,
            @NonNull MaterialButton dayTodayStyle,
            @NonNull TextView dividerPaint,
            @NonNull MaterialButton daySelectedStyle
    ) {
        this.dayBackground = dayBackground;
        this.yearStyle = yearStyle;
        this.yearTodayStyle = yearTodayStyle;
        this.yearSelectedStyle = yearSelectedStyle;
        this.dayTextStyle = dayTextStyle;
        this.dayTodayStyle = dayTodayStyle;
        this.dividerPaint = dividerPaint;
        this.daySelectedStyle = daySelectedStyle;
    }

    /**
     * Stores a ConstraintLayout, two Groups, a View, two image views and two TextViews;
     * dayTodayStyle and daySelectedStyle are Groups in this form.
     */
    public CalendarStyle(
            @NonNull ConstraintLayout dayBackground,
            @NonNull TextView dividerPaint,
            @NonNull Group dayTodayStyle,
            @NonNull View yearStyle,
            @NonNull Group daySelectedStyle,
            @NonNull ShapeableImageView yearTodayStyle,
            @NonNull ImageView yearSelectedStyle,
            @NonNull TextView dayTextStyle
    ) {
        this.dayBackground = dayBackground;
        this.dividerPaint = dividerPaint;
        this.dayTodayStyle = dayTodayStyle;
        this.yearStyle = yearStyle;
        this.daySelectedStyle = daySelectedStyle;
        this.yearTodayStyle = yearTodayStyle;
        this.yearSelectedStyle = yearSelectedStyle;
        this.dayTextStyle = dayTextStyle;
    }

    /**
     * Here dayTodayStyle is the ConstraintLayout, and the ProgressBar, text input layout and its
     * edit text land in daySelectedStyle, yearTodayStyle and yearSelectedStyle.
     */
    public CalendarStyle(
            @NonNull ConstraintLayout dayTodayStyle,
            @NonNull MaterialButton dayBackground,
            @NonNull TextView dividerPaint,
            @NonNull View yearStyle,
            @NonNull ProgressBar daySelectedStyle,
            @NonNull TextInputLayout yearTodayStyle,
            @NonNull TextInputEditText yearSelectedStyle,
            @NonNull TextView dayTextStyle
    ) {
        this.dayTodayStyle = dayTodayStyle;
        this.dayBackground = dayBackground;
        this.dividerPaint = dividerPaint;
        this.yearStyle = yearStyle;
        this.daySelectedStyle = daySelectedStyle;
        this.yearTodayStyle = yearTodayStyle;
        this.yearSelectedStyle = yearSelectedStyle;
        this.dayTextStyle = dayTextStyle;
    }

    /**
     * Here the ConstraintLayout goes to yearStyle, three MaterialButtons fill the day fields, and
     * dayTextStyle holds an ImageView.
     */
    public CalendarStyle(
            @NonNull ConstraintLayout yearStyle,
            @NonNull TextView dividerPaint,
            @NonNull ImageView yearTodayStyle,
            @NonNull MaterialButton dayBackground,
            @NonNull MaterialButton dayTodayStyle,
            @NonNull MaterialButton daySelectedStyle,
            @NonNull TextView yearSelectedStyle,
            @NonNull ImageView dayTextStyle
    ) {
        this.yearStyle = yearStyle;
        this.dividerPaint = dividerPaint;
        this.yearTodayStyle = yearTodayStyle;
        this.dayBackground = dayBackground;
        this.dayTodayStyle = dayTodayStyle;
        this.daySelectedStyle = daySelectedStyle;
        this.yearSelectedStyle = yearSelectedStyle;
        this.dayTextStyle = dayTextStyle;
    }

    /**
     * Mixes two ConstraintLayouts, image views and a TextView, with AppUtils and LoggerAdapter
     * instances stored in dayTodayStyle and yearSelectedStyle.
     */
    public CalendarStyle(
            @NonNull ConstraintLayout dayBackground,
            @NonNull AppUtils dayTodayStyle,
            @NonNull TextView dividerPaint,
            @NonNull ConstraintLayout daySelectedStyle,
            @NonNull ShapeableImageView yearStyle,
            @NonNull ImageView yearTodayStyle,
            @NonNull LoggerAdapter yearSelectedStyle,
            @NonNull ShapeableImageView dayTextStyle
    ) {
        this.dayBackground = dayBackground;
        this.dayTodayStyle = dayTodayStyle;
        this.dividerPaint = dividerPaint;
        this.daySelectedStyle = daySelectedStyle;
        this.yearStyle = yearStyle;
        this.yearTodayStyle = yearTodayStyle;
        this.yearSelectedStyle = yearSelectedStyle;
        this.dayTextStyle = dayTextStyle;
    }

}
