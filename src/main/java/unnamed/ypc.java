/*
 * Turns a list of header entries into a flat array of alternating name and value bytes, then
 * decodes in place every value whose name passes h7c.a against h7c.b. The first comma in such a
 * value switches to a growing list that holds the rest of the headers, since one value can then
 * become several pairs.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import java.util.ArrayList;
import java.util.logging.Logger;

public final class ypc {
    static {
        Logger.getLogger(ypc.class.getName());
    }

    // Flattens the headers into name/value pairs and base64-decodes the values of binary headers;
    // comma-separated binary values (44 is ',') are split into separate pairs.
    public static byte[][] a(ArrayList list) {
        // Two slots per header: even indexes hold names, odd indexes hold values.
        int length = list.size() * 2;
        byte[][] headers = new byte[length][];
        int index = 0;
        for (am5 header : (ArrayList<am5>) list) {
            int valueIndex = index + 1;
            headers[index] = header.a_4.t();
            index += 2;
            headers[valueIndex] = header.b.t();
        }
        byte[] suffix = h7c.b;
        for (int i = 0; i < length; i += 2) {
            byte[] name = headers[i];
            int valueIndex = i + 1;
            byte[] value = headers[valueIndex];
            if (h7c.a(name, suffix)) {
                for (int j = 0; j < value.length; j++) {
                    if (value[j] == 44) {
                        // Pairs before i are copied as they are; any matching ones among them were
                        // already decoded in place.
                        ArrayList result = new ArrayList<>(length + 10);
                        for (int k = 0; k < i; k++) {
                            result.add(headers[k]);
                        }
                        for (; i < length; i += 2) {
                            byte[] pairName = headers[i];
                            byte[] pairValue = headers[i + 1];
                            if (!h7c.a(pairName, suffix)) {
                                result.add(pairName);
                                result.add(pairValue);
                            } else {
                                int start = 0;
                                // end runs up to pairValue.length inclusive so the segment after
                                // the last comma is kept; "QQ==,Qg==" yields two pairs with the
                                // same name.
                                for (int end = 0; end <= pairValue.length; end++) {
                                    if (end == pairValue.length || pairValue[end] == 44) {
                                        byte[] decoded = BaseEncoding.a_4.a(new String(pairValue, start, end - start, sn1.a));
                                        result.add(pairName);
                                        result.add(decoded);
                                        start = end + 1;
                                    }
                                }
                            }
                        }
                        // Returns at once, since the inner loop has already handled every
                        // remaining pair.
                        return (byte[][]) result.toArray(new byte[0][]);
                    }
                }
                // Without a comma the whole value is decoded and stored back in its own slot.
                headers[valueIndex] = BaseEncoding.a_4.a(new String(value, sn1.a));
            }
        }
        return headers;
    }
}
