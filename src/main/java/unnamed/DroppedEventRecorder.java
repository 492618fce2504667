/*
 * Holds two objects and a long that mean different things depending on which interface method is
 * called. As a database function it keeps a per-source, per-reason count of dropped log events. As
 * a task it dispatches a log event at a time offset from a clock. As a menu listener it turns a
 * permission choice into a callback carrying the long.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import com.daltarel.freepik.R;

public final class DroppedEventRecorder implements DatabaseFunction, MenuPopupController.MenuItemClickListener, Task {
    public final Object subject;
    public final Object payload;
    /**
     * Count to add, delay to add to the clock time, or the value handed to the listener, depending
     * on the role.
     */
    public final long value;

    public DroppedEventRecorder(Object obj, long j, Object obj2) {
        this.subject = obj;
        this.payload = obj2;
        this.value = j;
    }

    @Override // unnamed.DatabaseFunction
    public Object apply(Object obj) {
        String str = (String) this.subject;
        DropReason dropReason = (DropReason) this.payload;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // The query only tests whether a row exists for this source and reason number.
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{str, Integer.toString(dropReason.getNumber())});
        boolean exists;
        // The cursor is closed in finally, so it is released even if getCount throws.
        try {
            exists = cursorRawQuery.getCount() > 0;
        } finally {
            cursorRawQuery.close();
        }
        long j = this.value;
        // A first drop for the pair inserts a row whose count starts at value.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", str);
            contentValues.put("reason", Integer.valueOf(dropReason.getNumber()));
            contentValues.put("events_dropped_count", Long.valueOf(j));
            sQLiteDatabase.insert("log_event_dropped", null, contentValues);
            return null;
        }
        // An existing row has value added to its count, so 3 dropped plus value 2 becomes 5; the
        // bound arguments match the same source and reason number as the lookup.
        sQLiteDatabase.execSQL(StringConcat.concatWithLong(j, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ",
                " WHERE log_source = ? AND reason = ?"), new String[]{str, Integer.toString(dropReason.getNumber())});
        return null;
    }

    @Override // unnamed.Task
    public Object execute() {
        EventSink eventSink = (EventSink) this.subject;
        LogEvent logEvent = (LogEvent) this.payload;
        EventPublisher eventPublisher = eventSink.dispatcher;
        // The dispatch time is the clock's current time plus value.
        eventPublisher.dispatch(logEvent, eventSink.clock.getTime() + this.value);
        return null;
    }

    @Override // unnamed.MenuPopupController.MenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        PermissionRole from = (PermissionRole) this.subject;
        PermissionListener listener = (PermissionListener) this.payload;
        int itemId = menuItem.getItemId();
        Permissions.Access access = Permissions.Access.NO_ACCESS;
        Permissions.Access access2 = Permissions.Access.EDITOR;
        Permissions.Access selected;
        if (itemId == R.id.permission_editor) {
            selected = access2;
        } else {
            // Any item other than the two permission entries returns false, leaving the click
            // unhandled.
            if (itemId != R.id.permission_no_access) {
                return false;
            }
            selected = access;
        }
        // The first two roles currently have editor access, the third has none
        int ordinal = from.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                // An ordinal past 2 ends in throwNoWhenBranch.
                MultiHelper.throwNoWhenBranch();
                return false;
            }
        } else {
            access = access2;
        }
        // The listener fires only on a real change: ordinal 2 with the editor item calls it with
        // EDITOR, while ordinal 0 with the editor item only returns true.
        if (selected != access) {
            listener.localCallback.invoke(this.value, selected);
        }
        return true;
    }
}
