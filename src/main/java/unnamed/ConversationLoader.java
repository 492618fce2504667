/*
 * Runs one of two callbacks, set by which constructor built it. The CounterAdapter form turns a
 * click into a zero-based index for the adapter's onClick. The DAO form, given a SQLite
 * connection, queries up to five conversations of the user whose id is in number, newest first,
 * and maps each row to a ConversationEntity. So number is a one-based position in one form and a
 * user id in the other.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ConversationLoader implements UnaryFunction {

    // 0 forwards a click to the adapter, 1 loads the latest conversations of a user.
    public final byte kind;
    /**
     * Read by both branches: decremented before reaching onClick, or bound as the userId query
     * parameter.
     */
    public final int number;
    public final Object target;

    public ConversationLoader(CounterAdapter counterAdapter, int i) {
        this.kind = 0;
        this.target = counterAdapter;
        this.number = i;
    }

    public ConversationLoader(int i, VideoModifierConversationDaoImpl videoModifierConversationDaoImpl) {
        this.kind = 1;
        this.number = i;
        this.target = videoModifierConversationDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.number;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                ((CounterAdapter) this.target).onClick.invoke(Integer.valueOf(i - 1));
                return UnitValue.INSTANCE;
            default:
                SqliteConnection sqliteConnection = (SqliteConnection) obj;
                sqliteConnection.getClass();
                // The LIMIT parameter is bound to 5 below, so at most five rows come back, ordered
                // by updatedAt descending.
                Statement sqliteStatement = sqliteConnection.prepare("SELECT * FROM video_modifier_conversation WHERE userId = ? ORDER BY updatedAt DESC LIMIT ?");
                try {
                    // Bind positions start at 1: position 1 is the user id, position 2 the limit.
                    sqliteStatement.setLong(1, i);
                    sqliteStatement.setLong(2, 5L);
                    // Column indexes are looked up by name once before stepping, and the helper
                    // throws if a column is missing.
                    int k = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "userId");
                    int k2 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "conversationId");
                    int k3 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "title");
                    int k4 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "updatedAt");
                    int k5 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "messages");
                    int k6 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "modelId");
                    int k7 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "resolution");
                    int k8 = CursorUtil.getColumnIndexOrThrow(sqliteStatement, "aspectRatio");
                    ArrayList arrayList = new ArrayList();
                    while (sqliteStatement.step()) {
                        int i2 = (int) sqliteStatement.getLong(k);
                        String string = sqliteStatement.getString(k2);
                        String string2 = sqliteStatement.getString(k3);
                        long j = sqliteStatement.getLong(k4);
                        String messagesJson = sqliteStatement.getString(k5);
                        ListConverter listConverter = ((VideoModifierConversationDaoImpl) this.target).__listConverter;
                        listConverter.getClass();
                        // A null messages column raises a NullPointerException here, while a blank
                        // string maps to the shared empty list without calling the parser.
                        messagesJson.getClass();
                        List messages;
                        if (StringUtils.isBlank(messagesJson)) {
                            messages = Lists.EMPTY;
                        } else {
                            // Non-blank JSON is parsed with the converter's parser and list type,
                            // and a null result is rejected before the cast.
                            Object parsed = listConverter.parser.parse(messagesJson, listConverter.listType);
                            parsed.getClass();
                            messages = (List) parsed;
                        }
                        // These three columns are nullable: SQL NULL becomes Java null rather than
                        // a getString call.
                        String string3 = sqliteStatement.isNull(k6) ? null : sqliteStatement.getString(k6);
                        String string4 = sqliteStatement.isNull(k7) ? null : sqliteStatement.getString(k7);
                        String string5 = sqliteStatement.isNull(k8) ? null : sqliteStatement.getString(k8);
                        arrayList.add(new ConversationEntity(i2, string, string2, j, messages, string3, string4, string5));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when a lookup, parse or step
                    // throws.
                    sqliteStatement.close();
                }
        }
    }
}
