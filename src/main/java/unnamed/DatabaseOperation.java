/*
 * A one-argument function whose kind byte picks a use for the captured pid. Kinds 0 and 2 run a
 * DELETE bound to pid on the given SqliteConnection and return Unit. Kind 1 copies an
 * InboxStateData and any other kind copies a ShotView, each with pid put into one field.
 * Throwables leave through rethrow unwrapped.
 */
package unnamed;

import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel;
import kotlin.Unit;

public final class DatabaseOperation implements g55 {
    public final byte kind;
    public final int pid;

    public DatabaseOperation(int pid, byte kind) {
        this.kind = kind;
        this.pid = pid;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            byte kind = this.kind;
            int pId = this.pid;
            switch (kind) {
                case 0:
                    SqliteConnection _connection = (SqliteConnection) p0;
                    // getClass() here and in the other cases only forces a NullPointerException
                    // when the argument is null.
                    _connection.getClass();
                    String _sql = "DELETE FROM user_collections_table WHERE id = ?";
                    Statement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // The int pid is widened to long for the binding. The finally closes the
                        // statement before Unit is handed back, and also when step() throws.
                        _stmt.setLong(_argIndex, pId);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                case 1:
                    InboxActivityViewModel.InboxStateData it = (InboxActivityViewModel.InboxStateData) p0;
                    it.getClass();
                    // The mask 8127 sets every one of the low thirteen bits except bit 6, so
                    // copy$default keeps the current value of each field except the seventh, which
                    // takes pid.
                    return InboxActivityViewModel.InboxStateData.copy$default(it, false, false, false, null, null, null, pId, 0, false, null, null, null, null, 8127);
                case 2:
                    SqliteConnection it2 = (SqliteConnection) p0;
                    it2.getClass();
                    String sql = "DELETE FROM tracking WHERE userId = ?";
                    Statement stmt = it2.prepare(sql);
                    try {
                        stmt.setLong(1, pId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                default:
                    ShotView it3 = (ShotView) p0;
                    it3.getClass();
                    // Mask 29 is binary 11101 and clears only bit 1, so only the second field is
                    // replaced by pid.
                    return ShotView.copy$default(it3, null, pId, null, null, 29);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes through as it is. The
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
