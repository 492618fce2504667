/*
 * Runs one of four database operations chosen by the variant byte, each keyed by the one integer
 * captured at construction. Three variants prepare a statement on the passed Database, bind that
 * integer to its first placeholder, and close the statement in a finally block so it is released
 * even when reading a row throws. The fourth delegates to a CollectionDao. The query variants map
 * each row to an entity and return a list, which is empty when no row matches.
 */
package unnamed;

import java.util.ArrayList;

public final class DatabaseQueryTask implements OneArgFunction {
  // Selects which query this task runs.
  public final byte variant;
  /**
   * The one bound value: a row limit for variant 0, a row id for variants 1 and 2, and the userId
   * parameter for the default.
   */
  public final int $startIndex;

  public DatabaseQueryTask(int i, byte b) {
    this.variant = b;
    this.$startIndex = i;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        Database database = (Database) obj;
        // Dereferences the argument so that a null database fails here, before a statement is
        // prepared.
        database.getClass();
        Cursor2 m = database.prepare("SELECT * FROM agent_sessions ORDER BY updatedAt DESC LIMIT ?");
        try {
          m.bindLong(1, this.$startIndex);
          // Column positions are resolved once by name before the loop, and each row is then read
          // by position.
          int columnIndex = ColumnIndexes.columnIndex(m, "sessionId");
          int columnIndex2 = ColumnIndexes.columnIndex(m, "runId");
          int columnIndex3 = ColumnIndexes.columnIndex(m, "lastEventId");
          int columnIndex4 = ColumnIndexes.columnIndex(m, "lastSequence");
          int columnIndex5 = ColumnIndexes.columnIndex(m, "messagesJson");
          int columnIndex6 = ColumnIndexes.columnIndex(m, "updatedAt");
          ArrayList arrayList = new ArrayList();
          while (m.moveToNext()) {
            // Only runId and lastEventId may be SQL NULL and become Java null; the other columns
            // are read directly.
            arrayList.add(new AgentSession(m.getString(columnIndex), m.isNull(columnIndex2) ? null : m.getString(columnIndex2), m.isNull(columnIndex3) ? null : m.getString(columnIndex3), m.getLong(columnIndex4), m.getString(columnIndex5), m.getLong(columnIndex6)));
          }
          return arrayList;
        } finally {
          m.close();
        }
      case 1:
        Database database2 = (Database) obj;
        database2.getClass();
        Cursor2 m2 = database2.prepare("DELETE FROM user_collections_table WHERE id = ?");
        try {
          m2.bindLong(1, this.$startIndex);
          // Stepping once runs the delete; the result is not inspected, and the unit value is
          // returned whether or not a row matched.
          m2.moveToNext();
          return UnitValue.INSTANCE;
        } finally {
          m2.close();
        }
      case 2:
        return ((CollectionDao) obj).fetchById(this.$startIndex);
      default:
        Database database3 = (Database) obj;
        database3.getClass();
        Cursor2 m3 = database3.prepare("SELECT * FROM tracking where userId like ?");
        try {
          m3.bindLong(1, this.$startIndex);
          int columnIndex7 = ColumnIndexes.columnIndex(m3, "userId");
          int columnIndex8 = ColumnIndexes.columnIndex(m3, "actionId");
          int columnIndex9 = ColumnIndexes.columnIndex(m3, "weightFeedback");
          int columnIndex10 = ColumnIndexes.columnIndex(m3, "weightReview");
          int columnIndex11 = ColumnIndexes.columnIndex(m3, "count");
          ArrayList arrayList2 = new ArrayList();
          while (m3.moveToNext()) {
            // Each long is narrowed to int with a cast, so a stored value outside the int range
            // wraps instead of failing.
            arrayList2.add(new TrackingRecord((int) m3.getLong(columnIndex7), (int) m3.getLong(columnIndex8), (int) m3.getLong(columnIndex9), (int) m3.getLong(columnIndex10), (int) m3.getLong(columnIndex11)));
          }
          return arrayList2;
        } finally {
          m3.close();
        }
    }
  }
}
