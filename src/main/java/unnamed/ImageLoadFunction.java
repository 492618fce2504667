/*
 * Holds five unrelated three-argument functions and picks one by the kind byte. Kind 0 is a layout
 * block that takes vertical padding off a measured child. Kinds 1 to 3 are composable bodies that
 * each draw one string resource. Every other kind loads a Bitmap for a Uri: it works out a target
 * size from the screen and optional ImageBounds, then reads a local file or fetches a URI whose
 * scheme is in UriUtils.REMOTE_SCHEMES. Both readers decode in two passes, reading the size first
 * and then a sampled bitmap. Failures inside the file read or the network fetch are logged and
 * give a null bitmap or an empty bo.app.n0 instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.daltarel.freepik.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

public final class ImageLoadFunction implements Function3 {
    /**
     * Set once at construction and read on every invoke: 0 to 3 select the specific cases, and any
     * other value, including negative bytes, runs the image loader.
     */
    public final byte kind;

    public ImageLoadFunction(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                LayoutNodeProvider layout = (LayoutNodeProvider) obj;
                Measurable measurable = (Measurable) obj2;
                MeasureConstraints constraints = (MeasureConstraints) obj3;
                // The child is measured with constraints built from twice this padding, and the
                // reported height is shortened by the same amount. Example: if toPx(10) gives 30,
                // doublePadding is 60, and a child measured at 200 pixels tall is reported as 140.
                int px = layout.toPx(10.0f);
                long packed = constraints.packed;
                int doublePadding = px * 2;
                Placeable placeable = measurable.measure(Constraints2.createConstraints(0, doublePadding, packed));
                int height = placeable.height - doublePadding;
                // Width passes through unchanged; only the height is adjusted.
                int width = placeable.width;
                PaddingPlacement layoutBlock = new PaddingPlacement((byte) 0, px, placeable);
                return layout.layout(width, height, NoAlignmentLines.INSTANCE, layoutBlock);
            }
            case 1: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Kinds 1 to 3 share this guard: bit 0 of changed and whether the 0x11 bits equal
                // 16 go to shouldExecute, and when it returns false the group is skipped and
                // nothing new is drawn.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = CountUtils.stringResource(composer, R.string.organization_group_no_candidates);
                    float dimensionResource = DimensionResources.dimensionResource(composer, R.dimen.gap_half);
                    // The no-candidates text gets padding of the gap_half dimension and uses the
                    // primary color of the scheme and the body style of the typography.
                    ComposeTheme paddedModifier = PaddingUtils.padding(ComposeTheme.Companion.INSTANCE, 0.0f, dimensionResource, 1);
                    TextStyle body = ((Typography) composer.consume(ColorTokensKt.ColorsKey)).body;
                    TextComponent.render(stringResource, paddedModifier, ((ColorScheme) composer.consume(ColorSchemeKey.key)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 131064);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The cancel label takes the primary color from the scheme read through the
                    // composer.
                    TextComponent.render(CountUtils.stringResource(composer2, R.string.cancel), null, ((ColorScheme) composer2.consume(ColorSchemeKey.key)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 0x11) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    // The retry label passes 0L for color instead of reading the scheme, unlike
                    // the cancel label.
                    TextComponent.render(CountUtils.stringResource(composer3, R.string.retry), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Image loader: obj is the Context, obj2 the image Uri and obj3 optional
                // ImageBounds.
                Context context = (Context) obj;
                Uri imageUri = (Uri) obj2;
                ImageBounds imageBounds = (ImageBounds) obj3;
                ImageBounds noBounds = ImageBounds.NO_BOUNDS;
                if (imageBounds == null) {
                    // A null bounds argument becomes NO_BOUNDS, so the identity check below takes
                    // the full-screen path.
                    imageBounds = noBounds;
                }
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // The pair holds height first and width second, and every getFirst and getSecond
                // below relies on that order.
                Pair2 screenSize = new Pair2<>(displayMetrics.heightPixels, displayMetrics.widthPixels);
                int screenHeight = ((Number) screenSize.getFirst()).intValue();
                int screenWidth = ((Number) screenSize.getSecond()).intValue();
                Analytics.log("Braze v43.1.1 .BrazeImageUtils", Analytics.AnalyticsEvent.V, null, false, new DebugMessageSupplier((byte) 0, screenWidth, screenHeight), 12);
                Pair2 targetSize;
                // This compares references, so only the NO_BOUNDS instance itself, or a null
                // argument, means unbounded; the target is then the whole screen.
                if (noBounds == imageBounds) {
                    targetSize = new Pair2<>(screenHeight, screenWidth);
                } else {
                    int densityDpi = context.getResources().getConfiguration().densityDpi;
                    // Bounds are taken as density-independent units, converted to pixels with
                    // densityDpi / 160 using integer division, made non-negative, and capped by
                    // the screen. Example: bounds 100 high and 200 wide at 480 dpi give 300 by 600
                    // pixels, which stay 300 by 600 on a 2340 by 1080 screen.
                    int abs = Math.abs((imageBounds.getHeight() * densityDpi) / 160);
                    int abs2 = Math.abs((imageBounds.getWidth() * densityDpi) / 160);
                    targetSize = new Pair2<>(Math.min(screenHeight, abs), Math.min(screenWidth, abs2));
                }
                int targetHeight = ((Number) targetSize.getFirst()).intValue();
                int targetWidth = ((Number) targetSize.getSecond()).intValue();
                // File URIs are read from disk; every other URI goes through the scheme check
                // further down.
                boolean isFileUri = UriUtils.isFileUri(imageUri);
                Analytics.AnalyticsEvent errorLevel = Analytics.AnalyticsEvent.E;
                Analytics.AnalyticsEvent warningLevel = Analytics.AnalyticsEvent.W;
                Analytics.AnalyticsEvent infoLevel = Analytics.AnalyticsEvent.I;
                bo.app.n0 result;
                if (isFileUri) {
                    Bitmap bitmap = null;
                    InputStream openStream = null;
                    try {
                        String path = imageUri.getPath();
                        // A null or empty path is logged and leaves the bitmap null.
                        if (path == null || path.length() == 0) {
                            Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new ImageDownloadLogger(imageUri, (byte) 1), 14);
                        } else {
                            File cacheFileFromUri = new File(path);
                            if (!cacheFileFromUri.exists()) {
                                Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new UriImageErrorMessage(imageUri, (byte) 1), 14);
                            } else {
                                Analytics.log("Braze v43.1.1 .BrazeImageUtils", infoLevel, null, false, new FileLogMessage(cacheFileFromUri, (byte) 14), 12);
                                // A non-positive target dimension skips sampling and decodes the
                                // whole file at full size.
                                if (targetWidth <= 0 || targetHeight <= 0) {
                                    Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new BrazeMessageSupplier((byte) 12), 14);
                                    bitmap = BitmapFactory.decodeFile(cacheFileFromUri.getAbsolutePath());
                                } else {
                                    FileInputStream fileInputStream = new FileInputStream(cacheFileFromUri);
                                    openStream = fileInputStream;
                                    Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new DebugMessageSupplier((byte) 1, targetWidth, targetHeight), 14);
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // inJustDecodeBounds fills outWidth and outHeight without
                                    // allocating pixels; the same options, now holding the source
                                    // size, are handed to the sampled decoder.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeStream(fileInputStream, null, options);
                                    fileInputStream.close();
                                    // The first stream was consumed while reading the bounds, so the file is opened again.
                                    fileInputStream = new FileInputStream(cacheFileFromUri);
                                    openStream = fileInputStream;
                                    // When either reported dimension is zero, sampling is skipped
                                    // and the whole file is decoded; the reopened stream is then
                                    // unused but still closed in finally.
                                    if (options.outHeight == 0 || options.outWidth == 0) {
                                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new DispatchingInvoker(imageUri, options, (byte) 9), 12);
                                        bitmap = BitmapFactory.decodeFile(cacheFileFromUri.getAbsolutePath());
                                    } else {
                                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new LogMessageSupplier5((byte) 19), 14);
                                        bitmap = SampledBitmapDecoder.decodeSampledBitmap(fileInputStream, options, targetWidth, targetHeight);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while opening or decoding is logged, and the result still
                        // wraps a null bitmap.
                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", errorLevel, e, false, new ExceptionMessageSupplier(e, (byte) 1), 8);
                        bitmap = null;
                    } finally {
                        // openStream always points at the stream opened last, so if the first
                        // decode throws before its explicit close, that stream is closed here.
                        if (openStream != null) {
                            try {
                                openStream.close();
                            } catch (IOException e2) {
                                Analytics.log("Braze v43.1.1 .BrazeImageUtils", errorLevel, e2, false, new StreamCloseLogger((byte) 16), 8);
                            }
                        }
                    }
                    // File loads carry no response headers, so the second value is null.
                    result = new bo.app.n0(bitmap, null);
                } else {
                    String scheme = imageUri.getScheme();
                    boolean isRemote;
                    // A null or blank scheme is logged and counted as not remote, which leads to
                    // the empty result below.
                    if (scheme != null && !StringUtils2.isBlank(scheme)) {
                        isRemote = UriUtils.REMOTE_SCHEMES.contains(scheme);
                    } else {
                        Analytics.log("Braze v43.1.1 .BrazeFileUtils", infoLevel, null, false, new BrazeMessageSupplier((byte) 2), 12);
                        isRemote = false;
                    }
                    if (isRemote) {
                        // Tags the network traffic of the current thread so that the fetch below
                        // is counted under this tag.
                        TrafficStats.setThreadStatsTag(1337);
                        String uri = imageUri.toString();
                        // When BrazeUserState.enabled is set, no request is made: the skip is
                        // logged and an empty result is returned.
                        if (!BrazeUserState.enabled) {
                            InputStream inputStream = null;
                            HttpURLConnection connection = null;
                            try {
                                URL url = new URL(uri);
                                bo.app.yh connectionFactory = bo.app.yh.a_4;
                                connection = connectionFactory.a(url);
                                int responseCode = connection.getResponseCode();
                                // Any status other than 200 is logged with the URL and gives an
                                // empty result without reading the body.
                                if (responseCode != 200) {
                                    Analytics.log("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new ResponseCodeLogger((byte) 1, responseCode, url), 12);
                                    result = new bo.app.n0();
                                } else {
                                    inputStream = connection.getInputStream();
                                    // With a zero target dimension the body is decoded once at
                                    // full size.
                                    if (targetWidth != 0 && targetHeight != 0) {
                                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new DimensionsLogger(targetHeight, targetWidth), 14);
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;
                                        BitmapFactory.decodeStream(inputStream, null, options);
                                        // The bounds pass consumed the body, so this path makes
                                        // two requests for the same URL through the same factory.
                                        connection.disconnect();
                                        // The bounds pass consumed the response, so the image is requested again.
                                        connection = connectionFactory.a(url);
                                        inputStream = connection.getInputStream();
                                        if (options.outHeight != 0 && options.outWidth != 0) {
                                            // Response headers from the second request are kept
                                            // with the sampled bitmap.
                                            result = new bo.app.n0(SampledBitmapDecoder.decodeSampledBitmap(inputStream, options, targetWidth, targetHeight), connection.getHeaderFields());
                                        } else {
                                            // Zero bounds fall back to a full decode of the second
                                            // response.
                                            Analytics.log("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new DispatchingInvoker(url, options, (byte) 8), 12);
                                            result = new bo.app.n0(BitmapFactory.decodeStream(inputStream), connection.getHeaderFields());
                                        }
                                    } else {
                                        result = new bo.app.n0(BitmapFactory.decodeStream(inputStream), connection.getHeaderFields());
                                    }
                                }
                            } catch (Exception e) {
                                // Malformed URLs, connection errors and decode errors all end here
                                // as an empty result.
                                Analytics.log("Braze v43.1.1 .BrazeImageUtils", errorLevel, e, false, new ActionCallback(uri, e, (byte) 12), 8);
                                result = new bo.app.n0();
                            } finally {
                                // The connection is disconnected before the stream is closed; a
                                // failure to close is only logged.
                                if (connection != null) {
                                    connection.disconnect();
                                }
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException e2) {
                                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", errorLevel, e2, false, new BrazeMessageSupplier((byte) 10), 8);
                                    }
                                }
                            }
                            return result;
                        }
                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", infoLevel, null, false, new MessageSupplier2(uri, (byte) 6), 12);
                        result = new bo.app.n0();
                    } else {
                        // A URI that is neither a file nor remote is logged as a warning and gives
                        // an empty result.
                        Analytics.log("Braze v43.1.1 .BrazeImageUtils", warningLevel, null, false, new UriImageErrorMessage(imageUri, (byte) 0), 12);
                        result = new bo.app.n0();
                    }
                }
                return result;
            }
        }
    }
}
