/*
 * On a click, it reads the position returned by U0 on the picker's list layout manager and sets
 * h_3 on the calendar state to 2. It then passes calendarState.a(position + 1) to picker.K, so
 * position 4 gives a(5).
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class MonthNavigationClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.e picker;
    public final com.google.android.material.datepicker.k calendarState;

    public MonthNavigationClickListener(com.google.android.material.datepicker.e picker, com.google.android.material.datepicker.k calendarState) {
        this.picker = picker;
        this.calendarState = calendarState;
    }

    @Override
    public final void onClick(View navigationButton) {
        int currentPosition = ((LinearLayoutManager) picker.j.getLayoutManager()).U0();
        calendarState.h_3 = 2;
        picker.K(calendarState.a(currentPosition + 1));
    }
}
