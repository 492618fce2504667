/*
 * A comparator whose ordering rule is picked by the kind byte given at construction. Each compare
 * call switches on kind, casts both operands to the types that case expects, and either compares
 * them itself or hands them to an external two-argument comparison. An instance must only be used
 * on values matching its kind, or the casts fail with ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import java.io.File;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ComparatorDispatch implements Comparator {
    /**
     * Values 0 to 9 pick a case; any other value falls to the default branch.
     */
    public final byte kind;

    public ComparatorDispatch(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        switch (b) {
            case 0:
                if (obj == obj2) {
                    return 0;
                }
                // With equal references already handled, nulls sort before every non-null value,
                // so null versus "a" gives -1 and "a" versus null gives 1.
                if (obj == null) {
                    return -1;
                }
                if (obj2 == null) {
                    return 1;
                }
                // Both operands must be mutually Comparable; a type mismatch throws here.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 1:
                int f = CrashlyticsReportPersistence.f((File) obj, (File) obj2);
                return f;
            case 2:
                return DefaultTrackSelector.f((Integer) obj, (Integer) obj2);
            case 3:
                // Shorter arrays sort first regardless of content, so {9} comes before {0, 0};
                // subtracting two non-negative lengths cannot overflow.
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                if (left.length != right.length) {
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    byte leftByte = left[i];
                    byte rightByte = right[i];
                    if (leftByte != rightByte) {
                        // Bytes are compared signed, so {127} versus {-128} gives 255 and the
                        // second array sorts first. For {1, 2} versus {1, 5} the result is 2 - 5 =
                        // -3.
                        return leftByte - rightByte;
                    }
                }
                return 0;
            case 4:
                return HlsMediaPlaylist.Interstitial.a((HlsMediaPlaylist.ClientDefinedAttribute) obj, (HlsMediaPlaylist.ClientDefinedAttribute) obj2);
            case 5:
                int u = InAppMessageStreamManager.u((zl1) obj, (zl1) obj2);
                return u;
            case 6:
                // Orders by the items' index values.
                return Intrinsics.compare(((IndexedItem) obj).getIndex(), ((IndexedItem) obj2).getIndex());
            case 7:
                // Delegates to a shared function object and unboxes its Number result to an int.
                return ((Number) ComparatorHolder.comparator.invoke(obj, obj2)).intValue();
            case 8:
                return SessionReportingCoordinator.d((CrashlyticsReport.CustomAttribute) obj, (CrashlyticsReport.CustomAttribute) obj2);
            case 9:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            default:
                // Any kind other than 0 to 9 lands here.
                return bo.app.nh.a((bo.app.sa) obj, (bo.app.sa) obj2);
        }
    }
}
