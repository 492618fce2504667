/*
 * Performs one of five actions chosen by kind, using arg and target as the action's inputs and the
 * invoke argument as its receiver. Kind 0 places an item, and kinds 1 and 2 feed a run of
 * consecutive indices to a Sink. Kind 3 inserts a collection into a list, and any other kind
 * updates a workspec row through an SQLite connection. Every Throwable raised inside is rethrown
 * unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class DispatchFunction6 implements UnaryCallback {

    public final byte kind;
    public final int arg;
    public final Object target;

    /**
     * The two constructors differ only in argument order, and both set the same three fields.
     */
    public DispatchFunction6(int n, Object object, byte kind) {
        this.kind = kind;
        this.arg = n;
        this.target = object;
    }

    public DispatchFunction6(Object object, int n, byte kind) {
        this.kind = kind;
        this.target = object;
        this.arg = n;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    PlaceableItem placeable = (PlaceableItem) target;
                    // Places the item at x 0 and y -arg; for example, arg 12 gives y -12.
                    PlaceableItem.Scope.placeAt((PlaceableItem.Scope) obj, placeable, 0, -arg);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    DragHolder holder = (DragHolder) this.target;
                    Sink sink = (Sink) obj;
                    ScrollHelper scrollHelper = holder.scrollHelper;

                    SnapshotHandle snapshot = ((SnapshotHandle.Companion) null).current();
                    UnaryCallback observer = snapshot != null ? snapshot.getReadObserver() : null;
                    ((SnapshotHandle.Companion) null).restore(snapshot, ((SnapshotHandle.Companion) null).enter(snapshot), observer);
                    scrollHelper.getClass();
                    // The count defaults to 2 when the sink reports -1
                    int count = 2;
                    if (sink.count() != -1) {
                        count = sink.count();
                    }
                    // Passes arg through arg+count-1; for example, arg 5 with a reported count of
                    // -1 accepts 5 and 6. A count of 0, or any negative count other than -1,
                    // passes nothing.
                    for (int i2 = 0; i2 < count; i2 += 1) {
                        sink.accept(arg + i2);
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    FlingHolder holder = (FlingHolder) this.target;
                    Sink sink = (Sink) obj;
                    NavigationState navigationState = holder.navigationState;

                    SnapshotHandle snapshot = ((SnapshotHandle.Companion) null).current();
                    UnaryCallback observer = (snapshot != null) ? snapshot.getReadObserver() : null;
                    ((SnapshotHandle.Companion) null).restore(snapshot, ((SnapshotHandle.Companion) null).enter(snapshot), observer);
                    navigationState.getClass();
                    // The count defaults to 2 when the sink reports -1
                    int count = 2;
                    if (sink.count() != -1) {
                        count = sink.count();
                    }
                    for (int i2 = 0; i2 < count; i2 += 1) {
                        sink.accept(arg + i2);
                    }
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    // Inserts the whole target collection at index arg and returns the Boolean
                    // from addAll, not UnitValue.
                    return ((List) obj).addAll(arg, (Collection) target);
                }
                default: {
                    String str = (String) target;
                    SqliteConnection connection = (SqliteConnection) obj;
                    connection.getClass();

                    final SqliteStatement stmt = connection.prepare(
                        "UPDATE workspec SET stop_reason=? WHERE id=?"
                    );

                    // arg is the stop reason and target is the row id. Binding indices start at 1,
                    // and the finally block closes the statement even when step throws.
                    long stopReason = this.arg;
                    try {
                        stmt.setLong(1, stopReason);
                        stmt.setString(2, str);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable, so checked exceptions from the
            // statement reach the caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
