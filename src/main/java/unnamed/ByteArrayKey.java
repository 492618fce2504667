/*
 * Copies a byte array prefix so it can be used as a map or set key. Equality and hashing depend on
 * the contents, and toString prints the bytes as lowercase hex.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {

    public final byte[] bytes;

    /**
     * Copies only the first i bytes, so later changes to bArr do not affect the key. If i is
     * larger than bArr.length, arraycopy throws.
     */
    public ByteArrayKey(byte[] bArr, int i) {
        byte[] bArr2 = new byte[i];
        this.bytes = bArr2;
        System.arraycopy(bArr, 0, bArr2, 0, i);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or any other type is unequal. Two keys are equal when their copied bytes match.
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(((ByteArrayKey) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        byte[] bArr = this.bytes;
        // Lowercase hex, two digits per byte
        StringBuilder sb2 = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // Masking gives the unsigned value. For example, byte -1 becomes 255, which prints as
            // "ff", and byte 10 prints as "0a".
            int i = b & 255;
            sb2.append("0123456789abcdef".charAt(i / 16));
            sb2.append("0123456789abcdef".charAt(i % 16));
        }
        sb.append(sb2.toString());
        sb.append(")");
        return sb.toString();
    }
}
