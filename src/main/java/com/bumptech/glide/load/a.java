/*
 * Asks an ordered list of image header parsers for an image's orientation or type and returns the
 * first answer that is not the "not found" value (-1 or UNKNOWN). The two stream methods wrap a
 * stream that cannot mark in a pooled buffered stream, mark it once, and reset it after every
 * parser, so each parser reads from the same starting byte. The buffer method rewinds the buffer
 * instead of marking. A null input or an empty parser list gives the "not found" value without
 * reading anything.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.ImageHeaderParser;

public final class a {
    /**
     * Returns the first orientation that is not -1. For example, if the first parser returns -1
     * and the second returns 6, the result is 6, and the third parser is never asked.
     */
    public static int a(ArrayList arrayList, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // reset() only works on a stream that supports mark, so a stream without that support is
        // wrapped, and the wrapper takes its buffers from arrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes (5 MiB). Under the InputStream mark contract, a parser
        // that reads past this many bytes may leave the mark invalid, and the later reset() could
        // then throw.
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                int result = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // Runs even when a result is about to be returned or a parser throws, so the
                // stream always goes back to the mark before the next parser runs or the caller
                // gets it back.
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Does the same as the orientation method, but with getType: it stops at the first type that
     * is not UNKNOWN and returns UNKNOWN when no parser recognises the stream.
     */
    public static ImageHeaderParser.ImageType b(ArrayList arrayList, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Works on a ByteBuffer, which needs no mark. The list size is read again on every pass of the
     * loop, not stored once.
     */
    public static ImageHeaderParser.ImageType c(ArrayList arrayList, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewind the buffer so the next parser reads from the start.
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
