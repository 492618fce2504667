package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DayPickerClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.e picker;
    public final com.google.android.material.datepicker.k adapter;

    public DayPickerClickListener(com.google.android.material.datepicker.e picker, com.google.android.material.datepicker.k adapter) {
        this.picker = picker;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.e picker = this.picker;
        // The position comes from the picker's layout manager.
        int position = ((LinearLayoutManager) picker.j.getLayoutManager()).V0();
        com.google.android.material.datepicker.k adapter = this.adapter;
        adapter.h_3 = 1;
        // The item one before that position is passed to K. At position 0 there is no earlier
        // item, so nothing is passed.
        if (position - 1 >= 0) {
            picker.K(adapter.a(position - 1));
        }
    }
}
