/*
 * Static helpers for size arithmetic and error reporting. Two of them add a computed term for a
 * field number to fixed lengths. One scales a value and bounds it from below. One reads a list
 * element after a check call. Four build a message and throw.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class ProtoSizeUtil {
    public static int computeTaggedSize3(int i, int i2, int i3) {
        return zzpv.zzC(i) + i2 + i3;
    }

    public static int computeScaledSize(int i, int i2, int i3, int i4, int i5) {
        // Integer division truncates before the offset is added: (10*3)/4 + 2 = 7 + 2 = 9, then
        // max(9, 5) gives 9. A zero divisor throws ArithmeticException, and i*i2 can overflow int.
        return Math.max((i * i2) / i3 + i4, i5);
    }

    public static int computeTaggedSize4(int i, int i2, int i3, int i4) {
        return zzada.zzE(i) + i2 + i3 + i4;
    }

    public static Object getValueAt(zzbk zzbkVar, int i, List list, int i2) {
        zzh.zza(zzbkVar.name(), i, list);
        // The check runs first; an index i2 outside the list still throws
        // IndexOutOfBoundsException from get.
        return list.get(i2);
    }

    public static void throwCountMismatch(Object obj, int i, int i2, Object obj2) {
        // The message is obj, obj2, i, the fixed text, then i2, with no separators added.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(obj);
        sb.append(obj2);
        sb.append(i);
        sb.append(" parameters found ");
        sb.append(i2);
        String obj3 = sb.toString();
        throw new IllegalArgumentException(obj3);
    }

    public static void throwIndexError(int i, Object obj, int i2, Object obj2, int i3) {
        // i only sets the builder's initial capacity and never appears in the message.
        StringBuilder sb = new StringBuilder(i);
        sb.append(obj);
        sb.append(i2);
        sb.append(obj2);
        sb.append(i3);
        String obj3 = sb.toString();
        throw new IndexOutOfBoundsException(obj3);
    }

    public static void throwInvalidSize(int i, int i2, Object obj) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(obj);
        sb.append(i2);
        String obj2 = sb.toString();
        throw new IllegalArgumentException(obj2);
    }

    public static void throwParseError(String str) throws zzaeh {
        throw new zzaeh(str);
    }
}
