/*
 * Bundles many unrelated zero-argument callbacks into one Function0. The constructor stores a kind
 * code and a target object, and invoke() switches on kind, casts target to the type that branch
 * needs and runs it. The branches cover camera fps-range selection, drag-progress math, fragment
 * navigation, view-event bookkeeping, EXIF-aware bitmap decoding and log-message text. Beyond
 * those two final fields the object holds no state, so invoke() may be called again, though
 * several branches release, cancel or dismiss things. Any throwable raised inside leaves invoke()
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.os.SystemClock;
import android.util.Range;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.braze.IBrazeDeeplinkHandler;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsModalFragment;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRunner3 implements Function0 {
    /**
     * Selects the branch of invoke(); values 0 to 28 have their own cases and any other value
     * falls to the default.
     */
    public final byte kind;
    /**
     * Receiver or input for the chosen branch; its runtime type must match that branch's cast, or
     * invoke() throws ClassCastException.
     */
    public final Object target;

    /**
     * Fixes kind at 1, so invoke() runs the fps-range lookup against cameraHolder.
     */
    public TaskRunner3(CameraHolder cameraHolder, AeFpsRangeLegacyQuirk quirk) {
        this.kind = 1;
        this.target = cameraHolder;
    }

    /**
     * General form: b picks the branch and obj becomes its target, so each caller must pair a kind
     * with the matching target type.
     */
    public TaskRunner3(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            Object target = this.target;
            switch (kind) {
                // Releases the controller and reports TRUE; an exception from release() propagates
                // instead of the TRUE.
                case 0:
                    ((CameraController) target).release();
                    return Boolean.TRUE;
                case 1:
                    {
                        // Picks the 30 fps range with the lowest lower bound; values reported as fps * 1000 are scaled down first.
                        CameraHolder cameraHolder = (CameraHolder) target;
                        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                        Range[] rangeArr = (Range[]) cameraHolder.getCharacteristic(key);
                        Range bestRange;
                        // A null or empty array from the characteristics yields null, the same
                        // result as when no range tops out at 30.
                        if (rangeArr != null && rangeArr.length != 0) {
                            bestRange = null;
                            for (Range range : rangeArr) {
                                Integer upper = (Integer) range.getUpper();
                                Integer lower = (Integer) range.getLower();
                                // Example: [15000, 30000] becomes [15, 30] and [7500, 30000]
                                // becomes [7, 30] by integer division, while [15, 30] is left as
                                // is.
                                if (((Number) range.getUpper()).intValue() >= 1000) {
                                    upper = ((Number) range.getUpper()).intValue() / 1000;
                                }
                                if (((Number) range.getLower()).intValue() >= 1000) {
                                    lower = ((Number) range.getLower()).intValue() / 1000;
                                }
                                Range range2 = new Range<>(lower, upper);
                                Integer normalizedUpper = (Integer) range2.getUpper();
                                // Only ranges whose normalized upper bound is exactly 30 qualify,
                                // and the strict less-than keeps the first of equal lower bounds.
                                // Example: [15, 30], [7500, 30000] and [30, 30] give [15, 30]
                                // first, then [7, 30], which replaces it, while [30, 30] is not
                                // lower, so the result is [7, 30].
                                if (normalizedUpper != null && normalizedUpper.intValue() == 30 && (bestRange == null
                                        || ((Number) range2.getLower()).intValue()
                                        < ((Number) bestRange.getLower()).intValue())) {
                                    bestRange = range2;
                                }
                            }
                        } else {
                            bestRange = null;
                        }
                        // The returned Range is the rebuilt, normalized one, not the original
                        // element of rangeArr.
                        return bestRange;
                    }
                case 2:
                    {
                        AgentHistoryFragment agentHistoryFragment = (AgentHistoryFragment) target;
                        AgentHistoryLambda historyLambda = new AgentHistoryLambda(agentHistoryFragment, (byte) 3);
                        AgentAction agentAction = new AgentAction(agentHistoryFragment, (byte) 1);
                        // A new dialog is built on every invoke(); this branch neither shows nor
                        // caches it.
                        return new AgentDialog(agentHistoryFragment, historyLambda, agentAction);
                    }
                case 3:
                    {
                        AgentOptionsModalFragment agentOptionsModalFragment = (AgentOptionsModalFragment) target;
                        // requireParentFragment() throws IllegalStateException when the fragment
                        // is not nested in another fragment.
                        Fragment requireParentFragment = agentOptionsModalFragment.requireParentFragment();
                        return requireParentFragment;
                    }
                case 4:
                    {
                        DraggableAnchorsState draggableAnchorsState = (DraggableAnchorsState) target;
                        // Turns the drag offset into progress from the current anchor's position
                        // toward the target anchor's position.
                        float positionOf = draggableAnchorsState.getAnchors().positionOf(draggableAnchorsState.currentValueState.getValue());
                        float positionOf2 = draggableAnchorsState.getAnchors().positionOf(draggableAnchorsState.targetValue.getValue()) - positionOf;
                        float abs = Math.abs(positionOf2);
                        // NaN or a gap of at most 1e-6 means both anchors sit at the same place;
                        // returning 1 avoids dividing by zero or near zero.
                        if (Float.isNaN(abs) || abs <= 1.0E-6f) {
                            return Float.valueOf(1.0f);
                        }
                        // Example: current anchor at 0, target at 200 and offset 50 give (50 - 0)
                        // / 200 = 0.25; offset -20 gives -0.1, which the next check turns into 0.
                        float offset = (draggableAnchorsState.getOffset() - positionOf) / positionOf2;
                        if (offset < 1.0E-6f) {
                            offset = 0.0f;
                        }
                        // Values within 1e-6 of 1, and any overshoot past it, return exactly 1, so
                        // callers see clean end values.
                        if (offset > 0.999999f) {
                            return Float.valueOf(1.0f);
                        }
                        return Float.valueOf(offset);
                    }
                case 5:
                    {
                        AndroidComposeView androidComposeView = (AndroidComposeView) target;
                        MotionEvent motionEvent = androidComposeView.x0;
                        if (motionEvent != null) {
                            // Action codes 9, 7 and 8 are MotionEvent hover enter, hover move and
                            // scroll; only those, with no mouse buttons held, record the current
                            // uptime and post a runnable to the view.
                            boolean contains = UiHelpers.listOfAll(new Integer[]{9, 7, 8}).contains(motionEvent.getActionMasked());
                            MotionEvent motionEvent2 = androidComposeView.x0;
                            boolean z = motionEvent2 != null && motionEvent2.getButtonState() == 0;
                            if (contains && z) {
                                androidComposeView.y0 = SystemClock.uptimeMillis();
                                androidComposeView.post(androidComposeView.F0);
                            }
                        }
                        // Runs on every call, whether or not the hover branch above fired.
                        androidComposeView.L0.invoke();
                        return Unit.INSTANCE;
                    }
                case 6:
                    // Cancels the host's coroutine scope without giving a cancellation cause.
                    ScopeUtilsKt.cancelScope(((ViewCoroutineHost) target).scope, null);
                    return Unit.INSTANCE;
                case 7:
                    // Compares against the unspecified sentinel, ignoring both sign bits.
                    return (((PackedValue) target).packedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L;
                case 8:
                    return ((AudioFileSource) target).data();
                case 9:
                    return Unit.INSTANCE;
                case 10:
                    {
                        LatestCreationsModalFragment latestCreationsModalFragment = (LatestCreationsModalFragment) target;
                        Set<Integer> destinationIds = MainActivity.destinationIds;
                        Context requireContext = latestCreationsModalFragment.requireContext();
                        // Starts the main activity aimed at the create destination, then closes
                        // this modal; dismissAllowingStateLoss does not throw if the fragment's
                        // state has already been saved.
                        Intent createIntent = MainActivity.IntentFactory.createIntent(requireContext,
                                Integer.valueOf(com.daltarel.freepik.R.id.navigation_create));
                        latestCreationsModalFragment.startActivity(createIntent);
                        latestCreationsModalFragment.dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    }
                case 11:
                    // Wraps the array in a fresh iterator on each call.
                    return new ChildViewIterator((Object[]) target);
                case 12:
                    // requireArguments() throws if the sheet has no arguments, and getString
                    // returns null when the title key is absent.
                    return ((AudioReferencePlayerBottomSheet) target).requireArguments().getString("arg_title");
                case 13:
                    {
                        AudioResultFragment audioResultFragment = (AudioResultFragment) target;
                        // Same parent lookup as kind 3, with the same IllegalStateException when
                        // the fragment is not nested.
                        Fragment requireParentFragment2 = audioResultFragment.requireParentFragment();
                        return requireParentFragment2;
                    }
                case 14:
                    {
                        // The node held by the target must be an InvalidatableNode, or the cast
                        // throws ClassCastException.
                        NodeTree.Node node = ((androidx.compose.ui.node.a) target).a_4;
                        ((InvalidatableNode) node).invalidate();
                        return Unit.INSTANCE;
                    }
                case 15:
                    return ((LazyValue) target).get();
                case 16:
                    {
                        Observer observer = (Observer) target;
                        // A null observer gives false without running ObserverTask.
                        return observer != null ? ((Boolean) new ObserverTask(observer, (byte) 0).invoke()).booleanValue() : false;
                    }
                case 17:
                    {
                        // Reads the bounds and EXIF orientation first, then decodes with sampling and density scaling.
                        BitmapDecoder decoder = (BitmapDecoder) target;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        DecodeOptions decodeOptions = decoder.options;
                        ImageSource imageSource = decoder.source;
                        BufferedByteSource bufferedSource = imageSource.source();
                        // The capturing wrapper's exception field is checked after each read pass
                        // (bounds, EXIF, full decode) and rethrown, so a source failure surfaces
                        // as its own exception.
                        BitmapDecoder.ExceptionCapturingSource exceptionCapturingSource = new BitmapDecoder.ExceptionCapturingSource(bufferedSource);
                        PeekableSource peekable = new PeekableSource(exceptionCapturingSource);
                        // The bounds pass fills only outWidth, outHeight, outMimeType and
                        // outConfig. It and the EXIF read each use a fresh peek(), while the final
                        // decode reads peekable itself.
                        options.inJustDecodeBounds = true;
                        PeekableSource peek = peekable.peek();
                        BitmapFactory.decodeStream(new PeekableSource.SourceInputStream(peek), null, options);
                        Exception exception = exceptionCapturingSource.exception;
                        if (exception != null) {
                            throw exception;
                        }
                        // Cleared before the full decode; otherwise that decode would again return
                        // no pixels.
                        options.inJustDecodeBounds = false;
                        Paint paint = SharedPaint.paint;
                        String outMimeType = options.outMimeType;
                        Set<String> set = MimeTypes.types;
                        ExifInfo exifInfo;
                        // EXIF is read only for MIME types in MimeTypes.types; any other type, or
                        // an unknown one, gets ExifInfo.NONE.
                        if (outMimeType != null && MimeTypes.types.contains(outMimeType)) {
                            boolean exifEnabled = ExifData.enabled;
                            PeekableSource exifPeek = peekable.peek();
                            PeekableSource.SourceInputStream exifStream = new PeekableSource.SourceInputStream(exifPeek);
                            ExifInputStream exifInputStream = new ExifInputStream(exifStream);
                            ExifData exifData = new ExifData(exifInputStream);
                            int orientation = exifData.getAttributeInt(1, "Orientation");
                            // By the EXIF standard, orientations 2, 4, 5 and 7 are mirrored. The
                            // switch maps 3 and 4 to 180 degrees, 5 and 8 to 270, and 6 and 7 to
                            // 90; 1 and unknown values mean 0.
                            boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                            int degrees;
                            switch (exifData.getAttributeInt(1, "Orientation")) {
                                case 3:
                                case 4:
                                    degrees = 180;
                                    break;
                                case 5:
                                case 8:
                                    degrees = 270;
                                    break;
                                case 6:
                                case 7:
                                    degrees = 90;
                                    break;
                                default:
                                    degrees = 0;
                                    break;
                            }
                            exifInfo = new ExifInfo(flipped, degrees);
                        } else {
                            exifInfo = ExifInfo.NONE;
                        }
                        int rotationDegrees = exifInfo.rotationDegrees;
                        boolean isFlipped = exifInfo.isFlipped;
                        Exception exception2 = exceptionCapturingSource.exception;
                        if (exception2 != null) {
                            throw exception2;
                        }
                        options.inMutable = false;
                        ColorSpace colorSpace = decodeOptions.colorSpace;
                        Context context = decodeOptions.context;
                        Size2 size2 = decodeOptions.size;
                        if (colorSpace != null) {
                            options.inPreferredColorSpace = colorSpace;
                        }
                        options.inPremultiplied = decodeOptions.premultiplied;
                        Bitmap.Config config = decodeOptions.config;
                        // A flip or rotation is later redrawn through a software Canvas, which
                        // cannot take a HARDWARE bitmap, so a missing or HARDWARE config becomes
                        // ARGB_8888.
                        if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // RGB_565 has no alpha channel, so it is allowed only for JPEG, which
                        // carries none.
                        if (decodeOptions.preferRgb565 && config == Bitmap.Config.ARGB_8888 && PaddingInsetsListener2.areEqual(options.outMimeType, "image/jpeg")) {
                            config = Bitmap.Config.RGB_565;
                        }
                        Bitmap.Config config2 = options.outConfig;
                        Bitmap.Config config3 = Bitmap.Config.RGBA_F16;
                        // When the bounds pass reports RGBA_F16, that depth is kept unless
                        // HARDWARE was requested.
                        options.inPreferredConfig = (config2 == config3 && config != Bitmap.Config.HARDWARE) ? config3 : config;
                        ImageSource.Metadata metadata = imageSource.metadata();
                        // A resource image with no target size is not sampled; BitmapFactory
                        // scales it from the resource density to the screen density, e.g. 160 to
                        // 480 dpi triples each side.
                        if (metadata instanceof ResourceMetadata && PaddingInsetsListener2.areEqual(size2, Size2.EMPTY)) {
                            options.inSampleSize = 1;
                            options.inScaled = true;
                            options.inDensity = ((ResourceMetadata) metadata).density;
                            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                        } else {
                            int outWidth = options.outWidth;
                            // Zero or negative bounds mean the size is unknown, so this branch and
                            // the one below skip sampling and scaling.
                            if (outWidth > 0) {
                                int outHeight = options.outHeight;
                                if (outHeight > 0) {
                                    int srcWidth;
                                    // For 90 or 270 degrees, width and height swap so they compare
                                    // with the target in display orientation: a 4000x3000 image
                                    // rotated 90 counts as 3000x4000.
                                    if (rotationDegrees != 90 && rotationDegrees != 270) {
                                        srcWidth = outWidth;
                                    } else {
                                        srcWidth = outHeight;
                                    }
                                    int srcHeight;
                                    if (rotationDegrees != 90 && rotationDegrees != 270) {
                                        srcHeight = outHeight;
                                    } else {
                                        srcHeight = outWidth;
                                    }
                                    ScaleType scaleType = decodeOptions.scaleType;
                                    Size2 size23 = Size2.EMPTY;
                                    int computeSide;
                                    if (PaddingInsetsListener2.areEqual(size2, size23)) {
                                        computeSide = srcWidth;
                                    } else {
                                        computeSide = SampleSizeCalculator.computeSide(size2.width, scaleType);
                                    }
                                    int computeSide2;
                                    if (PaddingInsetsListener2.areEqual(size2, size23)) {
                                        computeSide2 = srcHeight;
                                    } else {
                                        computeSide2 = SampleSizeCalculator.computeSide(size2.height, scaleType);
                                    }
                                    // highestOneBit rounds each ratio down to a power of two.
                                    // Example: source 4000x3000 and target 1000x1000 give ratios 4
                                    // and 3, hence 4 and 2. The first ScaleType constant takes the
                                    // smaller (2), the second the larger (4).
                                    int highestOneBit = Integer.highestOneBit(srcWidth / computeSide);
                                    int highestOneBit2 = Integer.highestOneBit(srcHeight / computeSide2);
                                    int ordinal = scaleType.ordinal();
                                    int max;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            WhenBranches.noWhenBranchMatched();
                                            return null;
                                        }
                                        max = Math.max(highestOneBit, highestOneBit2);
                                    } else {
                                        max = Math.min(highestOneBit, highestOneBit2);
                                    }
                                    // A target larger than the source gives a ratio of 0, which
                                    // highestOneBit keeps at 0, so the sample size is raised to 1.
                                    if (max < 1) {
                                        max = 1;
                                    }
                                    options.inSampleSize = max;
                                    double d = max;
                                    // The remaining scale is measured against the sampled size.
                                    // Continuing the example with sample 2, the image is
                                    // 2000x1500, so d2 = 0.5 and d3 ≈ 0.667. The first constant
                                    // keeps the larger (0.667), the second the smaller (0.5).
                                    double d2 = computeSide / (srcWidth / d);
                                    double d3 = computeSide2 / (srcHeight / d);
                                    int ordinal2 = scaleType.ordinal();
                                    double min;
                                    if (ordinal2 != 0) {
                                        if (ordinal2 != 1) {
                                            WhenBranches.noWhenBranchMatched();
                                            return null;
                                        }
                                        min = Math.min(d2, d3);
                                    } else {
                                        min = Math.max(d2, d3);
                                    }
                                    // With clampScale set, the image is never scaled above its
                                    // sampled size.
                                    if (decodeOptions.clampScale && min > 1.0d) {
                                        min = 1.0d;
                                    }
                                    boolean z4 = min == 1.0d;
                                    options.inScaled = !z4;
                                    if (!z4) {
                                        if (min > 1.0d) {
                                            // BitmapFactory scales by inTargetDensity / inDensity,
                                            // so pinning one side at Integer.MAX_VALUE keeps
                                            // precision. Scale 2 gives inDensity ≈ 1073741824 over
                                            // MAX_VALUE. Scale 0.5 gives inDensity MAX_VALUE and
                                            // inTargetDensity ≈ 1073741824.
                                            options.inDensity = MathUtils.roundToInt(2.147483647E9d / min);
                                            options.inTargetDensity = Integer.MAX_VALUE;
                                        } else {
                                            options.inDensity = Integer.MAX_VALUE;
                                            options.inTargetDensity = MathUtils.roundToInt(2.147483647E9d * min);
                                        }
                                    }
                                } else {
                                    options.inSampleSize = 1;
                                    options.inScaled = false;
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        }
                        Bitmap decodeStream;
                        // On failure peekable is closed together with the error before it
                        // propagates; on success it is closed explicitly just below.
                        try {
                            decodeStream = BitmapFactory.decodeStream(new PeekableSource.SourceInputStream(peekable), null, options);
                        } catch (Throwable decodeError) {
                            try {
                                throw decodeError;
                            } finally {
                                CloseableUtils.closeFinally(peekable, decodeError);
                            }
                        }
                        peekable.close();
                        // An error from the source during the full decode is rethrown even if
                        // BitmapFactory still returned a bitmap.
                        Exception exception3 = exceptionCapturingSource.exception;
                        if (exception3 != null) {
                            throw exception3;
                        }
                        if (decodeStream != null) {
                            // Tagging the bitmap with the display density keeps BitmapDrawable,
                            // built with the same resources, from rescaling it when drawn.
                            decodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                            if (isFlipped || rotationDegrees > 0) {
                                Matrix matrix = new Matrix();
                                // Flip and rotation pivot on the centre, then the mapped bounds
                                // are shifted back to the origin. Example: 4000x3000 rotated 90
                                // about (2000, 1500) maps to x 500..3500 and y -500..3500, so the
                                // translation is (-500, 500).
                                float width = decodeStream.getWidth() / 2.0f;
                                float height = decodeStream.getHeight() / 2.0f;
                                if (isFlipped) {
                                    matrix.postScale(-1.0f, 1.0f, width, height);
                                }
                                if (rotationDegrees > 0) {
                                    matrix.postRotate(rotationDegrees, width, height);
                                }
                                RectF rectF = new RectF(0.0f, 0.0f, decodeStream.getWidth(), decodeStream.getHeight());
                                matrix.mapRect(rectF);
                                float f = rectF.left;
                                if (f != 0.0f || rectF.top != 0.0f) {
                                    matrix.postTranslate(-f, -rectF.top);
                                }
                                Bitmap bitmap2;
                                // For 90 or 270 degrees the target bitmap takes swapped
                                // dimensions; a null config falls back to ARGB_8888.
                                if (rotationDegrees != 90 && rotationDegrees != 270) {
                                    Bitmap.Config bitmapConfig = decodeStream.getConfig();
                                    bitmap2 = Bitmap.createBitmap(decodeStream.getWidth(), decodeStream.getHeight(),
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                } else {
                                    Bitmap.Config bitmapConfig = decodeStream.getConfig();
                                    bitmap2 = Bitmap.createBitmap(decodeStream.getHeight(), decodeStream.getWidth(),
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                }
                                new Canvas(bitmap2).drawBitmap(decodeStream, matrix, SharedPaint.paint);
                                // The untransformed decode is recycled once drawn, so only the
                                // transformed copy stays in memory.
                                decodeStream.recycle();
                                decodeStream = bitmap2;
                            }
                            Resources resources = context.getResources();
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, decodeStream);
                            // Marks the result as reduced when sampling or density scaling was
                            // applied, as opposed to a full-size decode.
                            boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                            return new DecodeResult(bitmapDrawable, isSampled);
                        }
                        // A null bitmap with no recorded source error is handed to this error
                        // helper instead of producing a drawable.
                        DiskLruCacheWrapper.throwIllegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        return null;
                    }
                // Kinds 18, 19 and 21 only build log text, appending the target through string
                // concatenation; kinds 20 and 22 to 25 pass the target to Braze library helpers
                // and return their result.
                case 18:
                    return "Error retrying In-App Message from event " + ((SessionPayload) target);
                case 19:
                    return "Failed to log throwable: " + ((Exception) target);
                case 20:
                    return ((BrazeDeeplinkHandler.Companion) null).a((IBrazeDeeplinkHandler) target);
                case 21:
                    ImageView imageView = (ImageView) target;
                    return "ImageView dimensions cannot be 0. Not resizing ImageView " + imageView;
                case 22:
                    return BrazeInAppMessageManager.d((Integer) target);
                case 23:
                    return BrazeInAppMessageManager.i((BrazeInAppMessageManager) target);
                case 24:
                    return BrazeNotificationActionUtils.a((PushActionData.Entry) target);
                case 25:
                    return BrazePushReceiver.Companion.w((NotificationManagerCompat) target);
                case 26:
                    // Returns the target itself; the cast only checks that it is a PendingResult.
                    return (PendingResult) target;
                case 27:
                    // Calls the provider on every invoke() and casts what it returns to
                    // ConfigSnapshot.
                    return (ConfigSnapshot) ((ConfigProviderHolder) target).provider.get();
                case 28:
                    {
                        ItemData data = ((ItemWithMetadata) target).data;
                        // Wraps the item's data, not the item itself, in a new SessionHolder.
                        return new SessionHolder(data);
                    }
                // Kinds outside 0 to 28 cast target to StubTarget and end in an exception:
                // ClassCastException for another type, otherwise a NullPointerException from
                // getClass() on null or from throw null.
                default:
                    {
                        ((StubTarget) target).getClass();
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // The original throwable, checked or unchecked, propagates as is and is never wrapped;
            // sneakyThrow always throws, so this return never completes.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
