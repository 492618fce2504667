/*
 * Serves two unrelated roles, picked by kind. Kind 0 is a parsed HTTP status line: segments holds
 * the protocol, size the status code and cachedSegment the reason text; parse builds it and
 * toString prints it back. Kind 2 is a growing list of PagingRange segments laid end to end, where
 * size is the total length and cachedSegment remembers the last segment found. appendSegment and
 * segmentAt cast segments to that list, so they need a kind-2 instance.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class StatusLine {
    public final byte kind;
    public final Object segments;
    public Object cachedSegment;
    public int size;

    public StatusLine(byte b) {
        this.kind = b;
        switch (b) {
            case 2:
                this.segments = new MutableNodeList(new PagingRange[16]);
                break;

            default:
                // Any kind other than 2 starts both fields on the same five-slot array; kind 2
                // leaves cachedSegment null, so its first lookup searches.
                Object array = new Object[5];
                this.segments = array;
                this.cachedSegment = array;
                break;
        }

    }

    public StatusLine(HttpProtocol protocol, int i, String str) {
        this.kind = 0;
        this.segments = protocol;
        this.size =  i;
        this.cachedSegment = str;


    }
    public static StatusLine parse(String statusLine) throws IOException {
        boolean startsWithHttp10 = statusLine.startsWith("HTTP/1.");
        int codeStart = 0;
        HttpProtocol protocol;
        if (startsWithHttp10) {
            // After "HTTP/1.", a space is required at index 8 and the minor version digit sits at
            // index 7, so "HTTP/1.1 200 OK" gives HTTP_1_1 with the code starting at 9.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // Only minor versions 0 and 1 are accepted; "HTTP/1.2 200" throws.
            int httpMinorVersion = statusLine.charAt(7) - '0';
            codeStart = 9;
            if (httpMinorVersion == 0) {
                protocol = HttpProtocol.HTTP_1_0;
            } else if (httpMinorVersion == 1) {
                protocol = HttpProtocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else if (statusLine.startsWith("ICY ")) {
            // Lines such as "ICY 200 OK" count as HTTP/1.0, with the code at index 4.
            protocol = HttpProtocol.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse response code like "200". Always 3 digits.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        int code;
        try {
            // Exactly three characters are parsed; non-numeric text such as "2xx" becomes a
            // ProtocolException.
            code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse an optional response message like "OK" or "Not Modified". If it
        // exists, it is separated from the response code by a space.
        String message = "";
        if (statusLine.length() > codeStart + 3) {
            // Text directly after the code is rejected, so "HTTP/1.1 200OK" throws, while
            // "HTTP/1.1 404" parses with an empty message.
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        }

        return new StatusLine(protocol, code, message);
    }

    public final void appendSegment(int segmentSize, IntervalList.IntervalContent content) {
        if (segmentSize < 0) {
            PreconditionsKt.throwIllegalArgument("size should be >=0");
        }
        if (segmentSize != 0) {
            // Each segment starts where the previous ones end: appending sizes 3 then 5 gives
            // starts 0 and 3 and a total of 8; a zero size adds nothing.
            PagingRange segment = new PagingRange(this.size, segmentSize, content);
            this.size += segmentSize; // Update the running total size of all segments
            ((MutableNodeList)this.segments).add(segment);
        }
    }
    public final PagingRange segmentAt(int i) {
        // Valid indexes run from 0 to size minus 1 across all segments.
        if (i < 0 || i >= this.size) {
            PreconditionsKt.throwIndexOutOfBounds("Index " + i + ", size " + this.size);
        }
        PagingRange cachedSegment = (PagingRange) this.cachedSegment;
        // Repeated lookups inside the last found segment skip the search; with the segments above,
        // 4 and then 6 both land in the one starting at 3.
        if (cachedSegment != null) {
            int startIndex = cachedSegment.startIndex;
            if (i >= startIndex && i < startIndex + cachedSegment.size) {
                return cachedSegment;
            }
        }
        MutableNodeList mutableNodeList = (MutableNodeList) this.segments;
        int index = LayoutUtils.binarySearch(i, mutableNodeList);
        PagingRange segment = (PagingRange) mutableNodeList.content[index];
        this.cachedSegment = segment;
        return segment;
    }
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                String str = (String) this.cachedSegment;
                StringBuilder sb = new StringBuilder();
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1, and an empty message leaves
                // a trailing space, as in "HTTP/1.1 404 ".
                sb.append((HttpProtocol) this.segments == HttpProtocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ').append(this.size).append(' ').append(str);


                return sb.toString();
            default:
                return super.toString();
        }
    }
}
