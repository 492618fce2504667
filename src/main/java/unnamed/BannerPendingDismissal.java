/*
 * Holds a pending banner dismissal as an immutable value made of a banner id, an optional stable
 * key and a dismissal time in milliseconds. The constructor takes a presence bitmask that requires
 * the id and time bits and sets the key only when its own bit is on. equals, hashCode and toString
 * all use the same three fields.
 */
package unnamed;

public final class BannerPendingDismissal {
    public static final bo.app.p Companion = new bo.app.p();
    public final String bannerId;
    public final String stableKey;
    public final long dismissalTimeMs;

    public BannerPendingDismissal(int index, String number, String sizeGroup, long startOffset) {
        // The bits with values 1 and 4 (mask 5) must both be set; for example, index 3 gives 3 & 5
        // = 1, so it is reported as missing fields against the descriptor.
        if (5 != (index & 5)) {
            ArgumentChecks3.throwMissingFields(index, 5, bo.app.o.a.getDescriptor());
            throw null;
        }
        this.bannerId = number;
        // The bit with value 2 marks stableKey as present: index 5 leaves it null, while index 7
        // keeps sizeGroup.
        if ((index & 2) == 0) {
            this.stableKey = null;
        } else {
            this.stableKey = sizeGroup;
        }
        this.dismissalTimeMs = startOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerPendingDismissal)) {
            return false;
        }
        BannerPendingDismissal bannerPendingDismissal = (BannerPendingDismissal) obj;
        if (!ObjectUtilsKt.objectEquals(this.bannerId, bannerPendingDismissal.bannerId)) {
            return false;
        }
        if (ObjectUtilsKt.objectEquals(this.stableKey, bannerPendingDismissal.stableKey)) {
            return this.dismissalTimeMs == bannerPendingDismissal.dismissalTimeMs;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with the usual multiplier of 31, and a null stableKey adds
        // 0 to the sum.
        int ttf_length = this.bannerId.hashCode() * 31;
        String str = this.stableKey;
        return Long.hashCode(this.dismissalTimeMs) + ((ttf_length + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "BannerPendingDismissal(bannerId=" + this.bannerId + ", stableKey=" + this.stableKey + ", dismissalTimeMs=" + this.dismissalTimeMs + ')';
    }
}
