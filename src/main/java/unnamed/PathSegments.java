/*
 * Builds marshalled header keys for path segments. parseSegment marks a name as needing escape
 * when it begins with ':' and constructs a MarshalledKey from the name, that flag and the segment
 * type; the fields fix the US-ASCII charset and reuse HeaderMetadata.BASE64.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;
import java.util.BitSet;

public final class PathSegments {

    public static final Charset asciiCharset = Charset.forName("US-ASCII");
    public static final BaseEncoding baseEncoding = HeaderMetadata.BASE64;

    public interface SegmentType<T> extends HeaderMetadata.Marshaller<T> {
    }

    public static HeaderMetadata.MarshalledKey parseSegment(String str, SegmentType segmentType) {
        // The isEmpty check stops charAt on an empty name: ":path" gives true, "" and "path" give
        // false.
        boolean needEscape = !str.isEmpty() && str.charAt(0) == ':';
        // reads the valid-character set of the key class
        BitSet validChars = ((HeaderMetadata.BaseKey) null).validChars;
        return new HeaderMetadata.MarshalledKey<>(str, needEscape, segmentType);
    }
}
