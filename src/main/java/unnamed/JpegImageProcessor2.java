/*
 * Turns a captured image and its capture properties into a Packet for later pipeline stages. When
 * the format passes ImageUtil.b, it copies the first plane's bytes and parses EXIF from them. With
 * no ImageCaptureRotationOptionQuirk registered and a format that passes ImageUtil.b, the rotation
 * left after the EXIF rotation is folded into the size, crop and transform. In every other case
 * the properties pass through unchanged.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.utils.ImageUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class JpegImageProcessor2 {
    public final Object process(Object obj) throws ImageCaptureException {
        ImageProcessingPipeline.InputPacket inputPacket = (ImageProcessingPipeline.InputPacket) obj;
        androidx.camera.core.c imageProxy = inputPacket.getImageProxy();
        CaptureInfo imageProxyProperties = inputPacket.getProperties();
        ExifData exifData;
        if (ImageUtil.b(imageProxy.getFormat())) {
            try {
                ThreadLocal formatCache = ExifData.FORMAT_CACHE;
                // Rewinding before the copy means the read starts at position 0 whatever earlier
                // readers did.
                ByteBuffer byteBuffer = imageProxy.Z0()[0].d();
                ((Buffer) byteBuffer).rewind();
                byte[] bytes = new byte[byteBuffer.capacity()];
                byteBuffer.get(bytes);
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                // EXIF is parsed from the copied bytes, and the plane buffer is rewound right
                // after so later readers start from position 0.
                exifData = new ExifData(new ExifParser(stream));
                ((Buffer) imageProxy.Z0()[0].d()).rewind();
            } catch (IOException e) {
                // A parse failure aborts processing with error code 1 and the IO exception as
                // cause.
                throw new ImageCaptureException(1, "Failed to extract EXIF data.", e);
            }
        } else {
            // Other formats carry no EXIF; the pass-through branch accepts null for them.
            exifData = null;
        }
        // A registered quirk sends every format to the pass-through packet below, so no rotation
        // is folded in here.
        if ((ImageCaptureRotationOptionQuirk) AppRegistry.instance.get(ImageCaptureRotationOptionQuirk.class) != null) {
            androidx.camera.core.impl.c rotationOption = androidx.camera.core.impl.g.f;
        } else if (ImageUtil.b(imageProxy.getFormat())) {
            ValidationHelpers.requireNonNullMessage(exifData, "JPEG image must have exif.");
            Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
            // Rotation still to apply after the one recorded in EXIF
            int rotation = imageProxyProperties.rotationDegrees - exifData.getRotationDegrees();
            Size rotatedSize;
            // When swapsDimensions is true, width and height trade places, so a 640x480 image
            // becomes 480x640.
            if (RotationMath.swapsDimensions(RotationMath.normalize(rotation))) {
                rotatedSize = new Size(size.getHeight(), size.getWidth());
            } else {
                rotatedSize = size;
            }
            // Maps the original bounds onto the rotated bounds by the remaining rotation; the same
            // matrix then moves the crop rect and is appended to the transform.
            Matrix matrixA = RotationMath.rectToRect(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, false);
            Rect cropRect = imageProxyProperties.cropRect;
            RectF rectF = new RectF(cropRect);
            matrixA.mapRect(rectF);
            // sort restores left to right and top to bottom order, which rotation can invert,
            // before the rect is rounded to whole pixels.
            rectF.sort();
            Rect rect2 = new Rect();
            rectF.round(rect2);
            // The packet records the EXIF rotation rather than the properties' rotation, because
            // the remainder is now applied through the crop and transform.
            int exifRotation = exifData.getRotationDegrees();
            Matrix transform = imageProxyProperties.transform;
            Matrix matrix = new Matrix(transform);
            // postConcat makes matrixA act after the original transform.
            matrix.postConcat(matrixA);
            // Uses the wrapped source when Q1() returns a ForwardingSource2, otherwise a new empty
            // CaptureResult.
            CaptureResult source = imageProxy.Q1() instanceof ForwardingSource2 ? ((ForwardingSource2) imageProxy.Q1()).source : new CaptureResult.Empty();
            imageProxy.getFormat();
            return new Packet<>(imageProxy, exifData, imageProxy.getFormat(), rotatedSize, rect2, exifRotation, matrix, source);
        }
        Rect rect = imageProxyProperties.cropRect;
        int rotationDegrees = imageProxyProperties.rotationDegrees;
        Matrix transform = imageProxyProperties.transform;
        CaptureResult source = imageProxy.Q1() instanceof ForwardingSource2 ? ((ForwardingSource2) imageProxy.Q1()).source : new CaptureResult.Empty();
        Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        if (ImageUtil.b(imageProxy.getFormat())) {
            ValidationHelpers.requireNonNullMessage(exifData, "JPEG image must have Exif.");
        }
        // The pass-through packet keeps the original size, crop rect, rotation degrees and
        // transform.
        return new Packet<>(imageProxy, exifData, imageProxy.getFormat(), size, rect, rotationDegrees, transform, source);
    }
}
