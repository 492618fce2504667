/*
 * Keeps a date picker's selected item and label text in step with the position of its scrolling
 * list. With a snap helper present, the selection in picker.f is committed only once scrolling
 * stops. Without one, it is committed on every scroll callback. In both cases the label and
 * picker.O are updated while the list moves.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarScrollListener
extends RecyclerView.OnScrollListener {
    public final com.google.android.material.datepicker.k adapter;
    public final com.google.android.material.datepicker.e picker;

    public CalendarScrollListener(com.google.android.material.datepicker.e e, com.google.android.material.datepicker.k k) {
        this.picker = e;
        this.adapter = k;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int n) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this handler only acts once scrolling has
        // stopped.
        if (n != 0) return;
        com.google.android.material.datepicker.e picker = this.picker;
        androidx.recyclerview.widget.c0 snapHelper = picker.q;
        // Without a snap helper, onScrolled already commits the selection, so there is nothing to
        // settle here.
        if (snapHelper == null) return;
        View snapView = snapHelper.d((LinearLayoutManager)picker.j.getLayoutManager());
        if (snapView != null) {
            int position = RecyclerView.M(snapView);
            // A position of -1 is skipped, so picker.f, the label and picker.O keep their previous
            // values.
            if (position != -1) {
                com.google.android.material.datepicker.k adapter = this.adapter;
                picker.f = adapter.a(position);
                picker.o.setText(adapter.a(position).e());
                picker.O(position);
            }
        }
        // This runs on every idle state while a snap helper exists, even when no snap view or
        // position was found.
        picker.N();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int n, int n2) {
        com.google.android.material.datepicker.e picker = this.picker;
        RecyclerView pickerList = picker.j;
        // A negative dx picks the position from U0, and any other dx from V0, so the scroll
        // direction decides which edge item drives the label.
        int position = n < 0 ? ((LinearLayoutManager)pickerList.getLayoutManager()).U0() : ((LinearLayoutManager)pickerList.getLayoutManager()).V0();
        androidx.recyclerview.widget.c0 snapHelper = picker.q;
        com.google.android.material.datepicker.k k = this.adapter;
        // With a snap helper, picker.f is only set when scrolling goes idle, but the label and
        // picker.O below still follow every scroll.
        if (snapHelper == null) {
            picker.f = k.a(position);
        }
        picker.o.setText(k.a(position).e());
        picker.O(position);
    }
}
