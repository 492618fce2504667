/*
 * Loads a Bitmap from a Uri and wraps it in bo.app.n0, with response headers attached for network
 * loads. It first sets a size limit: the screen size in pixels, or dp bounds converted to pixels
 * and capped by the screen. File URIs are decoded from disk. Any other URI must have a scheme in
 * UriUtils.SUPPORTED_SCHEMES and is fetched over HTTP. Under a positive limit, both paths read the
 * image twice: a bounds-only pass fills options.outWidth/outHeight, then a fresh stream goes to
 * BitmapDecoder.decodeSampledBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class BitmapLoader3 implements TriFunction {
    @Override
    public final Object invoke(Object contextArg, Object uriArg, Object boundsArg) {
        Context context = (Context) contextArg;
        Uri uri = (Uri) uriArg;
        ImageBounds bounds = (ImageBounds) boundsArg;
        // The getClass calls throw NullPointerException when the context or uri is null.
        context.getClass();
        uri.getClass();
        ImageBounds noBounds = ImageBounds.NO_BOUNDS;
        // A null bounds argument is treated exactly like NO_BOUNDS.
        if (bounds == null) {
            bounds = noBounds;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Integer heightPixels = displayMetrics.heightPixels;
        Integer widthPixels = displayMetrics.widthPixels;
        // Both pairs in this method put height first and width second.
        Pair2 screenSize = new Pair2<>(heightPixels, widthPixels);
        int screenHeight = ((Number) screenSize.getFirst()).intValue();
        int screenWidth = ((Number) screenSize.getSecond()).intValue();
        ox0.c("Braze v43.1.1 .BrazeImageUtils", ox0.a.V, null, false, new DisplaySizeLabel(screenWidth, screenHeight), 12);
        Pair2 maxSize;
        if (noBounds == bounds) {
            maxSize = new Pair2<>(screenHeight, screenWidth);
        } else {
            // Bounds are given in dp; convert them to pixels and cap them at the screen size.
            int densityDpi = context.getResources().getConfiguration().densityDpi;
            // Example: 200 dp at 480 dpi gives 200 * 480 / 160 = 600 px, which is then cut to the
            // screen height if that is smaller.
            int boundsHeight = Math.abs(bounds.getHeight() * densityDpi / 160);
            int boundsWidth = Math.abs(bounds.getWidth() * densityDpi / 160);
            maxSize = new Pair2<>(Math.min(screenHeight, boundsHeight), Math.min(screenWidth, boundsWidth));
        }
        int maxHeight = ((Number) maxSize.getFirst()).intValue();
        int maxWidth = ((Number) maxSize.getSecond()).intValue();
        ox0.a errorLevel = ox0.a.E;
        ox0.a warningLevel = ox0.a.W;
        ox0.a infoLevel = ox0.a.I;
        if (UriUtils.isFileUri(uri)) {
            Bitmap bitmap = null;
            FileInputStream fileInputStream = null;
            try {
                String path = uri.getPath();
                // A missing or empty path is only logged, leaving the bitmap null.
                if (path == null || path.length() == 0) {
                    ox0.c("Braze v43.1.1 .BrazeImageUtils", null, null, false, new ImageUriTask(uri, (byte) 0), 14);
                } else {
                    File file = new File(path);
                    if (!file.exists()) {
                        ox0.c("Braze v43.1.1 .BrazeImageUtils", null, null, false, new BrazeImageLoadSupplier(uri, (byte) 2), 14);
                    } else {
                        ox0.c("Braze v43.1.1 .BrazeImageUtils", infoLevel, null, false, new FileFoundMessage(file, (byte) 1), 12);
                        // Without a positive limit in both directions the file is decoded at full
                        // size with no sampling.
                        if (maxWidth <= 0 || maxHeight <= 0) {
                            ox0.c("Braze v43.1.1 .BrazeImageUtils", null, null, false, new DecodeFallbackMessage((byte) 6), 14);
                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        } else {
                            fileInputStream = new FileInputStream(file);
                            ox0.c("Braze v43.1.1 .BrazeImageUtils", null, null, false, new ImageSizeMessage((byte) 1, maxWidth, maxHeight), 14);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, decodeStream reads only the image
                            // header, which uses up the stream, so it is closed and a new one is
                            // opened.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(fileInputStream, null, options);
                            fileInputStream.close();
                            fileInputStream = new FileInputStream(file);
                            // Zero dimensions mean the header could not be read, so the file is
                            // decoded whole instead of sampled.
                            if (options.outHeight != 0 && options.outWidth != 0) {
                                ox0.c("Braze v43.1.1 .BrazeImageUtils", null, null, false, new StreamMessage((byte) 24), 14);
                                bitmap = BitmapDecoder.decodeSampledBitmap(fileInputStream, options, maxWidth, maxHeight);
                            } else {
                                ox0.c("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new DecodeBoundsMessage(uri, options, (byte) 8), 12);
                                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Each bitmap assignment is the last step of its branch, so any exception leaves
                // the bitmap null.
                ox0.c("Braze v43.1.1 .BrazeImageUtils", errorLevel, e, false, new TaskDispatcher3(e, (byte) 16), 8);
            } finally {
                // This closes whichever stream is still open, including the first one if an
                // exception came before it was closed explicitly.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        ox0.c("Braze v43.1.1 .BrazeImageUtils", errorLevel, e, false, new StreamMessage((byte) 23), 8);
                    }
                }
            }
            // Every file URI, even a failed one, returns here with the bitmap or null and no
            // headers.
            return new bo.app.n0(bitmap, null);
        }
        String scheme = uri.getScheme();
        boolean supported;
        // A null or blank scheme counts as unsupported.
        if (scheme != null && !StringUtils.isBlank(scheme)) {
            supported = UriUtils.SUPPORTED_SCHEMES.contains(scheme);
        } else {
            ox0.c("Braze v43.1.1 .BrazeFileUtils", infoLevel, null, false, new UnsupportedSchemeMessage((byte) 26), 12);
            supported = false;
        }
        if (!supported) {
            ox0.c("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new UriActionSupplier(uri, (byte) 1), 12);
            return new bo.app.n0();
        }
        // Tags this thread's network traffic for TrafficStats before any connection is opened.
        TrafficStats.setThreadStatsTag(1337);
        String string = uri.toString();
        string.getClass();
        // While bw0.t is set, no download is attempted.
        if (bw0.t) {
            ox0.c("Braze v43.1.1 .BrazeImageUtils", infoLevel, null, false, new LogMessageSupplier2(string, (byte) 9), 12);
            return new bo.app.n0();
        }
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(string);
            bo.app.yh connectionFactory = bo.app.yh.a_4;
            httpURLConnection = connectionFactory.a(url);
            int responseCode = httpURLConnection.getResponseCode();
            // Any status other than 200 is treated as a failure, other 2xx codes included.
            if (responseCode != 200) {
                ox0.c("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new LazyMessageSupplier(responseCode, url, (byte) 0), 12);
                return new bo.app.n0();
            }
            inputStream = httpURLConnection.getInputStream();
            // A zero limit decodes the first stream at full size and attaches the connection's
            // headers.
            if (maxWidth == 0 || maxHeight == 0) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                return new bo.app.n0(bitmap, headerFields);
            }
            ox0.c("Braze v43.1.1 .BrazeImageUtils", null, null, false, new ImageSizeMessage((byte) 0, maxHeight, maxWidth), 14);
            inputStream.getClass();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // The first stream was consumed by the bounds pass, so the image is fetched again.
            httpURLConnection.disconnect();
            httpURLConnection = connectionFactory.a(url);
            inputStream = httpURLConnection.getInputStream();
            // When the bounds pass found no size, the second stream is decoded whole rather than
            // sampled.
            if (options.outHeight != 0 && options.outWidth != 0) {
                Bitmap sampledBitmap = BitmapDecoder.decodeSampledBitmap(inputStream, options, maxWidth, maxHeight);
                Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                return new bo.app.n0(sampledBitmap, headerFields);
            }
            ox0.c("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new SwitchRunnable(url, options, (byte) 13), 12);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            return new bo.app.n0(bitmap, headerFields);
        } catch (Exception e) {
            ox0.c("Braze v43.1.1 .BrazeImageUtils", errorLevel, e, false, new DownloadErrorMessage(string, e, (byte) 10), 8);
            return new bo.app.n0();
        } finally {
            // Runs on every return inside the try, disconnecting the latest connection and closing
            // its stream.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ox0.c("Braze v43.1.1 .BrazeImageUtils", errorLevel, e, false, new CloseErrorMessage((byte) 28), 8);
                }
            }
        }
    }
}
