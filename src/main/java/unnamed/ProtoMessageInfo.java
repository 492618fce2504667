/*
 * Holds a message's default instance, an info string and an object array, and decodes integer
 * flags from the leading chars of the info string. a() and c() read single bits of those flags.
 */
package unnamed;

public final class ProtoMessageInfo implements p88 {
    public final t88 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(androidx.datastore.preferences.protobuf.n nVar, String str, Object[] objArr) {
        this.defaultInstance = nVar;
        this.info = str;
        this.objects = objArr;
        // The flags are packed into the leading chars, 13 bits per char while the char is >= 0xD800.
        char cCharAt = str.charAt(0);
        // A first char below 0xD800 is the whole flag value and the string is read no further.
        if (cCharAt < 55296) {
            this.flags = cCharAt;
            return;
        }
        // E.g. chars 0xD800 then 0x0002 give 0x1800 = 6144 here, then 6144 | (2 << 13) = 22528.
        int i = cCharAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char cCharAt2 = str.charAt(i3);
            if (cCharAt2 < 55296) {
                this.flags = i | (cCharAt2 << i2);
                return;
            } else {
                i |= (cCharAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    @Override
    public final boolean a() {
        // True exactly when bit value 2 is set.
        return (this.flags & 2) == 2;
    }

    @Override
    public final t88 b() {
        return this.defaultInstance;
    }

    @Override
    public final t2a c() {
        int i = this.flags;
        // Bit value 1 takes precedence and gives PROTO2; otherwise bit value 4 gives EDITIONS, and
        // neither gives PROTO3.
        return (i & 1) != 0 ? t2a.PROTO2 : (i & 4) == 4 ? t2a.EDITIONS : t2a.PROTO3;
    }
}
