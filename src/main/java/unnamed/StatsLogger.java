/*
 * Builds and writes statsd events for three atoms, with one static method per atom ID. Each method
 * sets the atom ID, writes its fields strictly in field-number order, attaches one boolean
 * annotation and hands the built event to StatsLog.write. Fields that are not taken as parameters
 * are written as fixed values (false, 0 or -1), so every later field keeps its number.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

// Parameters named fieldN are written as field number N of the atom.
public final class StatsLogger
{
    public static void logAtom762(
        long id,
        int factoryId, int firstId, int field4, int field5, int field6,
        int language, int deviceCategory, int title, int widgetId, int field11,
        int appId, int field13, int field14
    )
    {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(762);

        // The first parameter is always written as field 1; a parameter named fieldN lands at
        // position N only because every earlier field is written in order.
        builder.writeLong(id);

        builder.writeInt(factoryId);
        builder.writeInt(firstId);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);
        builder.writeInt(language);
        builder.writeInt(deviceCategory);
        builder.writeInt(title);
        builder.writeInt(widgetId);
        builder.writeInt(field11);
        builder.writeInt(appId);
        builder.writeInt(field13);
        builder.writeInt(field14);

        // An annotation applies to the field written just before it, here field 14, so this call
        // must stay after writeInt(field14).
        builder.addBooleanAnnotation((byte) 1, true);

        // Lets build() take its buffer from a shared pool instead of allocating a new one.
        builder.usePooledBuffer();

        StatsLog.write(builder.build());
    }

    public static void logAtom704(
        long invoked,
        int firstId, int field3, int field4, int field5, int field6,
        long field7, int field8, int field9,
        int field12, int secondId, int field14,
        int field17, int thirdId, int appId, int field20, int field21,
        int language, int subtitle, int field26,
        String packageDigest, int deviceCategory
    )
    {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(704);

        builder.writeLong(invoked);

        builder.writeInt(firstId);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);

        builder.writeLong(field7);

        builder.writeInt(field8);
        builder.writeInt(field9);

        // Fields 10 and 11 are always false, and fields 15 and 16 are always -1; dropping any of
        // these fixed values would shift every later field number.
        builder.writeBoolean(false);
        builder.writeBoolean(false);

        builder.writeInt(field12);
        builder.writeInt(secondId);
        builder.writeInt(field14);

        builder.writeLong(-1L);
        builder.writeLong(-1L);

        builder.writeInt(field17);
        builder.writeInt(thirdId);
        builder.writeInt(appId);
        builder.writeInt(field20);
        builder.writeInt(field21);

        // Placed after field21, so the annotation belongs to field 21; the two zeros that follow
        // are fields 22 and 23.
        builder.addBooleanAnnotation((byte) 1, true);

        builder.writeInt(0);
        builder.writeInt(0);

        builder.writeInt(language);
        builder.writeInt(subtitle);
        builder.writeInt(field26);

        builder.writeString(packageDigest);

        builder.writeInt(deviceCategory);

        // Fields 29 to 32 are always -1.
        builder.writeLong(-1L);
        builder.writeLong(-1L);
        builder.writeLong(-1L);
        builder.writeLong(-1L);

        builder.usePooledBuffer();

        StatsLog.write(builder.build());
    }

    public static void logAtom703(
        long invoked,
        int firstId, int widgetId, int field4, int field5, int field6,
        boolean field8, int activeComponent, boolean focused, boolean field11,
        String id, int field15, int field16, int field17, int field18, int field19,
        int field20, int field21, int field22, int field23, int field24,
        int field25, int field26, int field27, int field28, int field29,
        int field30, int field31, int field32, int field33, int field34,
        int field35, long field36, int field37
    )
    {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(703);

        builder.writeLong(invoked);

        builder.writeInt(firstId);
        builder.writeInt(widgetId);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);

        // Field 7 is always false, field 12 is always false and field 13 is always 0, which puts
        // id at field 14.
        builder.writeBoolean(false);
        builder.writeBoolean(field8);
        builder.writeInt(activeComponent);

        builder.writeBoolean(focused);
        builder.writeBoolean(field11);

        builder.writeBoolean(false);

        builder.writeInt(0);
        builder.writeString(id);

        builder.writeInt(field15);
        builder.writeInt(field16);
        builder.writeInt(field17);
        builder.writeInt(field18);
        builder.writeInt(field19);

        builder.writeInt(field20);
        builder.writeInt(field21);
        builder.writeInt(field22);

        builder.writeInt(field23);
        builder.writeInt(field24);
        builder.writeInt(field25);

        builder.writeInt(field26);
        builder.writeInt(field27);
        builder.writeInt(field28);

        builder.writeInt(field29);
        builder.writeInt(field30);
        builder.writeInt(field31);

        builder.writeInt(field32);
        builder.writeInt(field33);
        builder.writeInt(field34);

        builder.writeInt(field35);

        builder.writeLong(field36);

        builder.writeInt(field37);

        // Attaches to field 37, the last field written.
        builder.addBooleanAnnotation((byte) 1, true);

        builder.usePooledBuffer();

        StatsLog.write(builder.build());
    }
}
