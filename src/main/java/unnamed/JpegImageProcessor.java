/*
 * Turns a captured image packet into a JPEG packet. process dispatches on the input format: JPEG
 * and JPEG_R data are copied from the first plane, with leading bytes trimmed when the quirk
 * holder has a JPEG quirk, and YUV_420_888 images are encoded with the request's quality and
 * rotation, with Exif read back from the new bytes. The input ImageProxy is closed in a finally
 * block, so a packet's data must be copied out before process returns. Encoding failure raises
 * ImageCaptureException with code 1, an Exif read failure raises it with code 0, and any other
 * format raises IllegalArgumentException.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.ImageUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class JpegImageProcessor {

    /**
     * Holds the quirk state; a non-null jpegQuirk switches buildResult to trimming the data.
     */
    public final JpegQuirkHolder delegate;

    public JpegImageProcessor(ComponentContainer2 WeightCalc) {
        delegate = new JpegQuirkHolder(WeightCalc);
    }

    /**
     * The encoded bytes cover only the crop rect, so the output size equals the crop, the crop
     * restarts at the origin and the transform is shifted by the crop's offset. Example: crop
     * (100, 50, 740, 530) gives size 640x480, crop (0, 0, 640, 480) and a translation of (-100,
     * -50).
     */
    public static Packet encodeJpeg(InputPacketConfig processingRequest)
            throws ImageCaptureException {
        Packet packetIn = processingRequest.packet;
        ImageProxy image = (ImageProxy) packetIn.getProxy();
        Rect rect = packetIn.getCropRect();
        byte[] data;
        try {
            data = ImageUtil.yuvImageToJpegByteArray(image, rect, processingRequest.jpegQuality,
                    packetIn.getRotationDegrees());
        } catch (ImageUtil.CodecFailedException e) {
            throw new ImageCaptureException(1,
                    "Failed to encode the image to JPEG.", e);
        }
        ExifData exif;
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            exif = new ExifData(new ExifReader(inputStream));
        } catch (IOException e) {
            throw new ImageCaptureException(0,
                    "Failed to extract Exif from YUV-generated JPEG", e);
        }
        Size size = new Size(rect.width(), rect.height());
        Rect cropRect = new Rect(/* left= */0, /* top= */0, rect.width(), rect.height());
        int rotation = packetIn.getRotationDegrees();
        Matrix matrix = packetIn.getTransform();
        // A copy is made, so the translation does not change the input packet's matrix.
        Matrix adjustedMatrix = new Matrix(matrix);

        RectF rectF = TransformRects.NORMALIZED_RECT;
        adjustedMatrix.postTranslate(-rect.left, -rect.top);
        CaptureMetadata metadata = packetIn.getMetadata();
        return new Packet(data, exif,
                ImageFormat.JPEG, size, cropRect, rotation, adjustedMatrix, metadata);
    }

    public final Object process(Object o) throws ImageCaptureException {
        ProcessingRequest request = (ProcessingRequest) o;
        Packet packetIn = request.getImage();
        Packet packetOut;
        try {
            // JPEG_R shares the JPEG path and keeps its own format code in the output.
            switch (packetIn.getFormat()) {
                case ImageFormat.JPEG:
                case ImageFormat.JPEG_R:
                    packetOut = buildResult((InputPacketConfig) request,
                            packetIn.getFormat());
                    break;
                case ImageFormat.YUV_420_888:
                    packetOut = encodeJpeg((InputPacketConfig) request);
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Unexpected format: " + packetIn.getFormat());
            }
        } finally {
            ((ImageProxy) packetIn.getProxy()).close();
        }
        return packetOut;
    }

    public final Packet buildResult(InputPacketConfig imagePacket,
            int format) {
        byte[] data;
        Packet packetIn = imagePacket.packet;
        // The bytes are taken from plane 0 only, which holds the whole compressed image for these
        // formats.
        ImageProxy image = (ImageProxy) packetIn.getProxy();
        if (delegate.jpegQuirk != null) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            data = new byte[capacity];
            // rewind resets the position to 0, so the copy starts at the first byte even if the
            // buffer was read before.
            buffer.rewind();
            buffer.get(data);
            int startPos = 0;
            // Scanning starts at offset 2, just after the leading start-of-image marker.
            int pos = 2;

            // Skip the marker segments until the start-of-scan marker (FF DA).
            while (pos + 4 <= capacity && (data[pos] & 0xFF) == 0xFF
                    && (data[pos + 1] & 0xFF) != 0xDA) {
                // The two-byte big-endian length counts its own bytes, so the next marker is 2 +
                // length further on. Example: FF E1 00 10 at offset 2 gives length 16 and the next
                // offset 20.
                int length =
                        ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
                pos += 2 + length;
            }
            // When the scan does reach start-of-scan, startPos stays 0 and the copy below runs
            // from the first byte up to the buffer's limit.
            if (pos + 4 > capacity || (data[pos] & 0xFF) != 0xFF) {
                // No start-of-scan marker reached: search for the start-of-image marker (FF D8).
                startPos = -1;
                for (int i = 2; i + 1 < capacity; i++) {
                    if ((data[i] & 0xFF) == 0xFF && (data[i + 1] & 0xFF) == 0xD8) {
                        startPos = i;
                        break;
                    }
                }
            }
            // If no later start-of-image marker is found, startPos is -1 and the full-capacity
            // copy is kept.
            if (startPos != -1) {
                data = Arrays.copyOfRange(data, startPos, buffer.limit());
            }
        } else {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            data = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(data);
        }
        ExifData exif = packetIn.getExif();
        // Both JPEG paths require Exif already present on the input packet; a missing one throws
        // NullPointerException here.
        Objects.requireNonNull(exif);
        Size size = packetIn.getSize();
        Rect cropRect = packetIn.getCropRect();
        int rotation = packetIn.getRotationDegrees();
        Matrix matrix = packetIn.getTransform();
        CaptureMetadata metadata = packetIn.getMetadata();
        return new Packet(data, exif, format, size, cropRect,
                rotation, matrix, metadata);
    }

    /**
     * Request shape read by process: the input packet and its format code. process also casts each
     * request to InputPacketConfig for the packet and JPEG quality.
     */
    public abstract static class ProcessingRequest {
        public abstract Packet getImage();

        public abstract int getFormat();
    }
}
