/*
 * Reads one emoji's record out of a FlatBuffers-style metadata buffer. getTable follows the
 * metadata's vector of tables to the entry at index and points a reader at it. getCodepoint reads
 * one element of an int vector in that table, and toString prints the id and every codepoint in
 * hex. The reader is a per-thread instance shared by all calls, so each getTable call repositions
 * it, and a reader obtained earlier on the same thread then points at the latest entry.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCodepoints {
    public static final ThreadLocal<EmptyComponent> localTable = new ThreadLocal<>();
    public final androidx.emoji2.text.h metadata;
    public volatile int cachedIndex = 0;
    public final int index;

    public EmojiCodepoints(androidx.emoji2.text.h metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    public final int getCodepoint(int codepointIndex) {
        TableReader tableDataReader = getTable();
        int mapOffset = tableDataReader.offset(16);
        // An offset of 0 means the field is absent, and 0 is returned as the codepoint.
        if (mapOffset != 0) {
            ByteBuffer buffer = tableDataReader.buffer;
            int vectorOffset = mapOffset + tableDataReader.position;
            // Elements start right after the vector's length field
            return buffer.getInt(codepointIndex * 4 + (buffer.getInt(vectorOffset) + vectorOffset + 4));
        }
        return 0;
    }

    public final EmptyComponent getTable() {
        ThreadLocal<EmptyComponent> localTable = EmojiCodepoints.localTable;
        EmptyComponent tableDataReader = localTable.get();
        if (tableDataReader == null) {
            tableDataReader = new EmptyComponent();
            localTable.set(tableDataReader);
        }
        TableReader metaReader = this.metadata.a;
        int fieldOffset = metaReader.offset(6);
        if (fieldOffset != 0) {
            int vectorOffset = fieldOffset + metaReader.position;
            int vecStart = metaReader.buffer.getInt(vectorOffset) + vectorOffset + 4;
            // Each vector entry is a 4-byte relative offset. Adding the value stored there to the
            // entry's own position gives the table's absolute position.
            int entryOffset = this.index * 4 + vecStart;
            int elemPos = metaReader.buffer.getInt(entryOffset) + entryOffset;
            ByteBuffer buffer = metaReader.buffer;
            tableDataReader.buffer = buffer;
            if (buffer != null) {
                tableDataReader.position = elemPos;
                // The table's first int is a backward offset to its vtable, and the vtable's first
                // short is stored as vtableLength.
                int vtOffset = elemPos - buffer.getInt(elemPos);
                tableDataReader.vtableOffset = vtOffset;
                tableDataReader.vtableLength = tableDataReader.buffer.getShort(vtOffset);
                return tableDataReader;
            }
            // A null buffer resets the reader's position and vtable fields to 0.
            tableDataReader.position = 0;
            tableDataReader.vtableOffset = 0;
            tableDataReader.vtableLength = 0;
        }
        return tableDataReader;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableReader table = this.getTable();
        int idOff = table.offset(4);
        // A missing id field prints as 0.
        int emojiIdVal = idOff != 0 ? table.buffer.getInt(idOff + table.position) : 0;
        sb.append(Integer.toHexString(emojiIdVal));
        sb.append(", codepoints:");
        TableReader table2 = this.getTable();
        int n = table2.offset(16);
        if (n != 0) {
            int i = n + table2.position;
            int offset = table2.buffer.getInt(i) + i;
            // n becomes the element count read from the codepoint vector's length field, or 0 when
            // the field is missing.
            n = table2.buffer.getInt(offset);
        } else {
            n = 0;
        }
        for (int idx = 0; idx < n; idx++) {
            sb.append(Integer.toHexString(this.getCodepoint(idx)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
