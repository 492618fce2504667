/*
 * A one-argument function whose kind byte picks among unrelated uses of the stored int. Kind 0
 * reads at most that many rows from the agent_sessions table, kind 2 throws an index error for
 * that index, and the other kinds ask a focus target to take focus with that value and return the
 * boolean result. Any Throwable raised inside is rethrown unchanged through sneakyThrow, so
 * checked exceptions leave invoke without being wrapped.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class IndexedQueryFunction implements OneArgFunction {
    public final byte kind;
    public final int value;

    public IndexedQueryFunction(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean focused;
            int value = this.value;
            switch (this.kind) {
                case 0:
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    sqliteConnection.getClass();
                    // Rows come newest first by updatedAt, and the bound value caps the count: for
                    // example, value 20 returns the 20 most recently updated sessions.
                    SqliteStatement statement = sqliteConnection.prepare("SELECT * FROM agent_sessions ORDER BY updatedAt DESC LIMIT ?");
                    ArrayList arrayList;
                    try {
                        // Parameter indexes start at 1, as in SQLite binding.
                        statement.setLong(1, value);
                        // Column indexes are looked up by name once, before the loop, so a missing
                        // column throws before any row is read.
                        int sessionIdIndex = StatementColumns.indexOrThrow(statement, "sessionId");
                        int runIdIndex = StatementColumns.indexOrThrow(statement, "runId");
                        int lastEventIdIndex = StatementColumns.indexOrThrow(statement, "lastEventId");
                        int lastSequenceIndex = StatementColumns.indexOrThrow(statement, "lastSequence");
                        int messagesJsonIndex = StatementColumns.indexOrThrow(statement, "messagesJson");
                        int updatedAtIndex = StatementColumns.indexOrThrow(statement, "updatedAt");
                        arrayList = new ArrayList();
                        while (statement.step()) {
                            String sessionId = statement.getString(sessionIdIndex);
                            // runId and lastEventId may be NULL in the table and map to null,
                            // while the other columns are read with no null check.
                            String runId = statement.isNull(runIdIndex) ? null : statement.getString(runIdIndex);
                            String lastEventId = null;
                            if (!statement.isNull(lastEventIdIndex)) {
                                lastEventId = statement.getString(lastEventIdIndex);
                            }
                            long lastSequence = statement.getLong(lastSequenceIndex);
                            String messagesJson = statement.getString(messagesJsonIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            arrayList.add(new AgentSessionEntity(sessionId, runId, lastEventId, lastSequence, messagesJson, updatedAt));
                        }
                    } finally {
                        // Closing in finally frees the statement even when a column lookup or a
                        // row read throws.
                        statement.close();
                    }
                    return arrayList;
                case 1:
                    FocusTarget focusTarget = (FocusTarget) obj;
                    Class<?> viewClass = AndroidComposeView.S0;
                    focused = focusTarget.tryFocus(value);
                    break;
                case 2:
                    ((Integer) obj).intValue();
                    // Kind 2 always throws and reports the stored value as the missing index.
                    throw new IndexOutOfBoundsException(WindowInsetsHandler.concat("Collection doesn't contain element at index ", value, '.'));
                case 3:
                    focused = ((FocusTarget) obj).tryFocus(value);
                    break;
                case 4:
                    focused = ((FocusTarget) obj).tryFocus(value);
                    break;
                default:
                    // Only kinds outside 0 to 4 use tryFocusAlternate.
                    focused = ((FocusTarget) obj).tryFocusAlternate(value);
                    break;
            }
            return focused;
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw never runs; it only lets the compiler
            // see that the branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast has no effect at runtime, so the original Throwable is
        // thrown as it is, with no checked-exception declaration needed.
        throw (T) thrown;
    }
}
