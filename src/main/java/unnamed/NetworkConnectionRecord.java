/*
 * Immutable value that pairs a network type with a mobile subtype, either of which may be null.
 * Equality works against any NetworkConnectionBase through its getters, and the hash and string
 * forms are built from the same two fields.
 */
package unnamed;

public final class NetworkConnectionRecord extends NetworkConnectionBase {
    public final NetworkConnectionBase.NetworkType networkType;
    public final NetworkConnectionBase.MobileSubtype mobileSubtype;

    public NetworkConnectionRecord(NetworkConnectionBase.NetworkType networkType, NetworkConnectionBase.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override // unnamed.NetworkConnectionBase
    public final NetworkConnectionBase.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override // unnamed.NetworkConnectionBase
    public final NetworkConnectionBase.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepting the base type lets another implementation with the same two values compare
        // equal.
        if (obj instanceof NetworkConnectionBase) {
            NetworkConnectionBase other = (NetworkConnectionBase) obj;
            NetworkConnectionBase.NetworkType type = this.networkType;
            // Null-safe comparison: a null type matches only a null type from the other side, and
            // the subtype follows the same rule.
            if (type == null ? other.getNetworkType() == null : type.equals(other.getNetworkType())) {
                NetworkConnectionBase.MobileSubtype subtype = this.mobileSubtype;
                if (subtype == null ? other.getMobileSubtype() == null : subtype.equals(other.getMobileSubtype())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkConnectionBase.NetworkType type = this.networkType;
        // Each field is mixed with the multiplier 1000003. With both fields null the hash is ((0 ^
        // 1000003) * 1000003) ^ 0, computed with int overflow.
        int hashCode = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        NetworkConnectionBase.MobileSubtype subtype = this.mobileSubtype;
        return hashCode ^ (subtype != null ? subtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null field as "null" instead of throwing.
        return "NetworkConnectionInfo{networkType=" + String.valueOf(this.networkType) + ", mobileSubtype=" + String.valueOf(this.mobileSubtype) + "}";
    }
}
