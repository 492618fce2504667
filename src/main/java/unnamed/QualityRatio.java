/*
 * Immutable key that pairs a quality level with an integer size index, stored in aspectRatio and
 * returned by getSizeIndex. equals accepts any ResolutionSizeMap.SizeKey whose getQuality and
 * getSizeIndex match, so a key of a different SizeKey class can compare equal to this one.
 */
package unnamed;

public final class QualityRatio extends ResolutionSizeMap.SizeKey {
    public final QualityLevel quality;
    public final int aspectRatio;

    public QualityRatio(QualityLevel qualityLevel, int i) {
        // A null quality never gets stored, because the throw null after the helper call ends
        // construction; equals and hashCode can therefore call quality methods without a null
        // check.
        if (qualityLevel == null) {
            ThrowHelper.fail("Null quality");
            throw null;
        }
        this.quality = qualityLevel;
        this.aspectRatio = i;
    }

    @Override
    public final int getSizeIndex() {
        return this.aspectRatio;
    }

    @Override
    public final QualityLevel getQuality() {
        return this.quality;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ResolutionSizeMap.SizeKey) {
            ResolutionSizeMap.SizeKey sizeKey = (ResolutionSizeMap.SizeKey) obj;
            if (this.quality.equals(sizeKey.getQuality()) && this.aspectRatio == sizeKey.getSizeIndex()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the XOR of the quality hash and 1000003 by 1000003, letting int overflow
        // wrap, then XORs in aspectRatio; the same pair of values always gives the same hash.
        return this.aspectRatio ^ ((this.quality.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QualityRatio{quality=");
        sb.append(this.quality);
        sb.append(", aspectRatio=");
        return SwitchDispatcher.appendIntString(this.aspectRatio, "}", sb);
    }
}
