/*
 * Runs one of many unrelated zero-argument actions, chosen by the kind byte: each case casts
 * target to the type that case expects and returns a value built from it, so a kind paired with
 * the wrong target fails with a ClassCastException. The cases range from reading fragment
 * arguments and building list adapters to composing log text and opening a file-backed data store.
 * The largest case decodes an image into a drawable, sized and oriented from the request's
 * options. Any throwable, checked ones included, leaves invoke unwrapped through rethrow. Kinds
 * with no case, 29 and up or negative, fall through to the view model lookup.
 */
package unnamed;

import android.app.Activity;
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
import android.os.BaseBundle;
import android.util.SparseArray;
import android.webkit.ConsoleMessage;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.fragment.app.Fragment;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.views.FormPageIndicatorView;
import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsSheet;
import com.daltarel.freepik.features.ai.presentation.ui.AiFilterFragment;
import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase_Impl;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreEvent;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.R;

import java.io.File;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchCallable implements NoArgFunction {
    public final byte kind;
    public final Object target;

    public DispatchCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            byte i = this.kind;
            // Never changes; case 20 returns it as the result when the supplied number is not
            // below 0.5.
            boolean b = false;
            switch (i) {
                case 0:
                    {
                        // requireParentFragment throws IllegalStateException when the sheet is not
                        // nested in another fragment, so this case returns the parent or throws,
                        // never null.
                        Fragment fragment = ((AgentOptionsSheet) this.target).requireParentFragment();
                        return fragment;
                    }
                case 1:
                    {
                        AiFilterFragment fragmentHost = (AiFilterFragment) this.target;
                        BaseBundle bundle = fragmentHost.getArguments();
                        String earg;
                        // A missing arguments bundle and a missing "arg_filter" entry both fall
                        // back to "ALL", so valueOf always receives a non-null name.
                        if (bundle == null || (earg = bundle.getString("arg_filter")) == null) {
                            earg = "ALL";
                        }
                        return ImageFilter.valueOf(earg);
                    }
                case 2:
                    {
                        Object[] itemArr = (Object[]) this.target;
                        return new ObjectArrayAdapter(itemArr);
                    }
                case 3:
                    return HostFragment.resolve((HostFragment) this.target);
                case 4:
                    {
                        // Decodes in two passes over one PeekableStream. A bounds-only pass on a
                        // peeked view reads the size and MIME type without consuming the stream.
                        // The options are then filled in from the request, and the real decode
                        // reads the stream itself.
                        ImageDecodeRequest decodeRequest = (ImageDecodeRequest) this.target;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        ImageRequestOptions requestOptions = decodeRequest.options;
                        ImageDataSource imageSource = decodeRequest.source;
                        InputStreamProvider src = imageSource.getStreamProvider();
                        ImageDecodeRequest.DecodeStreamSource decodeStreamSource = new ImageDecodeRequest.DecodeStreamSource(src);
                        PeekableStream stream = new PeekableStream(decodeStreamSource);
                        options.inJustDecodeBounds = true;
                        PeekableStream peek = stream.peek();
                        BitmapFactory.decodeStream(new PeekableStream.StreamAdapter(peek), null, options);
                        // Read failures are recorded on decodeStreamSource rather than thrown
                        // through BitmapFactory, so error is checked after each pass and rethrown
                        // as the real cause.
                        Exception eu = decodeStreamSource.error;
                        if (eu != null) {
                            throw eu;
                        }
                        options.inJustDecodeBounds = false;
                        Paint paint = PaintHolder.PAINT;
                        String outMimeType = options.outMimeType;
                        Set<String> exifMimeTypes = ExifMimeTypes.SUPPORTED;
                        ExifOrientation orientation;
                        // EXIF is read only for MIME types in the supported set, again from a
                        // fresh peek so the main stream's position is untouched; a null type from
                        // the bounds pass skips it.
                        if (outMimeType != null && ExifMimeTypes.SUPPORTED.contains(outMimeType)) {
                            boolean debug = ExifReader.DEBUG;
                            PeekableStream exifPeek = stream.peek();
                            PeekableStream.StreamAdapter exifAdapter = new PeekableStream.StreamAdapter(exifPeek);
                            ExifInputStream exifStream = new ExifInputStream(exifAdapter);
                            ExifReader exifReader = new ExifReader(exifStream);
                            int orientationTag = exifReader.getIntAttribute(1, "Orientation");
                            // EXIF orientations 2, 4, 5 and 7 are mirrored
                            boolean flipped = orientationTag == 2 || orientationTag == 7 || orientationTag == 4 || orientationTag == 5;
                            int rotation;
                            // Maps orientation values to degrees; for example 6 gives 90
                            // unmirrored, 7 gives 90 mirrored and 5 gives 270 mirrored, while
                            // values outside 3 to 8 give 0.
                            switch (exifReader.getIntAttribute(1, "Orientation")) {
                                case 3:
                                case 4:
                                    rotation = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotation = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotation = 90;
                                    break;
                                default:
                                    rotation = 0;
                                    break;
                            }
                            orientation = new ExifOrientation(flipped, rotation);
                        } else {
                            orientation = ExifOrientation.NONE;
                        }
                        int degrees = orientation.rotationDegrees;
                        boolean mirror = orientation.flipped;
                        Exception exception = decodeStreamSource.error;
                        if (exception != null) {
                            throw exception;
                        }
                        options.inMutable = false;
                        ColorSpace colorSpace = requestOptions.colorSpace;
                        Context context = requestOptions.context;
                        ScaleMode scaleMode = requestOptions.scaleMode;
                        // A null color space leaves the platform default in place.
                        if (colorSpace != null) {
                            options.inPreferredColorSpace = colorSpace;
                        }
                        options.inPremultiplied = requestOptions.premultiplied;
                        Bitmap.Config preferredConfig = requestOptions.config;
                        // Mirroring or rotating later draws this bitmap onto a Canvas, which needs
                        // a software bitmap, so a missing or HARDWARE config is replaced with
                        // ARGB_8888.
                        if ((mirror || degrees > 0) && (preferredConfig == null || preferredConfig == Bitmap.Config.HARDWARE)) {
                            preferredConfig = Bitmap.Config.ARGB_8888;
                        }
                        // JPEG carries no alpha channel, so when the request allows it ARGB_8888
                        // drops to the smaller RGB_565, for JPEG sources only.
                        if (requestOptions.allowRgb565 && preferredConfig == Bitmap.Config.ARGB_8888 && Checks.areEqual(options.outMimeType, "image/jpeg")) {
                            preferredConfig = Bitmap.Config.RGB_565;
                        }
                        Bitmap.Config outConfig = options.outConfig;
                        Bitmap.Config config = Bitmap.Config.RGBA_F16;
                        // If the bounds pass reported RGBA_F16, that config is kept unless
                        // HARDWARE was asked for, so high-precision images are not narrowed;
                        // otherwise the preferred config is used.
                        options.inPreferredConfig = outConfig == config && preferredConfig != Bitmap.Config.HARDWARE ? config : preferredConfig;
                        ImageDataSource.ImageSourceKind sourceKind = imageSource.getKind();
                        // For density-tagged sources at original size, the platform's density
                        // conversion scales from the source density to the screen density, with no
                        // subsampling.
                        if (sourceKind instanceof DensityImageSource && Checks.areEqual(scaleMode, ScaleMode.ORIGINAL)) {
                            options.inSampleSize = 1;
                            options.inScaled = true;
                            options.inDensity = ((DensityImageSource) sourceKind).density;
                            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                        } else {
                            int outWidth = options.outWidth;
                            // A width or height of zero or less from the bounds pass means the
                            // size is unknown; the else branches then decode at full size with no
                            // scaling.
                            if (outWidth > 0) {
                                int outHeight = options.outHeight;
                                if (outHeight > 0) {
                                    // srcWidth becomes the width after rotation: at 90 or 270
                                    // degrees the sides swap, so a 4000x3000 source gives srcWidth
                                    // 3000.
                                    int srcWidth;
                                    if (degrees != 90 && degrees != 270) {
                                        srcWidth = outWidth;
                                    } else {
                                        srcWidth = outHeight;
                                    }
                                    // from here on outWidth holds the height after rotation
                                    if (degrees != 90 && degrees != 270) {
                                        outWidth = outHeight;
                                    }
                                    FitMode fitMode = requestOptions.fitMode;
                                    ScaleMode original = ScaleMode.ORIGINAL;
                                    int scaleWidth;
                                    // With ORIGINAL scaling the target equals the oriented source
                                    // size, which makes both sample ratios 1 and the scale 1.0.
                                    if (Checks.areEqual(scaleMode, original)) {
                                        scaleWidth = srcWidth;
                                    } else {
                                        scaleWidth = SizeMath.computeSize(scaleMode.width, fitMode);
                                    }
                                    int scaleHeight;
                                    if (Checks.areEqual(scaleMode, original)) {
                                        scaleHeight = outWidth;
                                    } else {
                                        scaleHeight = SizeMath.computeSize(scaleMode.height, fitMode);
                                    }
                                    // highestOneBit rounds each ratio down to a power of two.
                                    // Example: a 4000x3000 source and a 1000x1000 target give
                                    // sampleX 4 and sampleY highestOneBit(3) = 2.
                                    int sampleX = Integer.highestOneBit(srcWidth / scaleWidth);
                                    int sampleY = Integer.highestOneBit(outWidth / scaleHeight);
                                    int ordinal = fitMode.ordinal();
                                    int sampleSize;
                                    // Fit mode ordinal 0 takes the smaller sample, 2 in the
                                    // example, so neither side drops below the target; ordinal 1
                                    // takes the larger, 4; any other ordinal reaches
                                    // throwNoWhenBranch.
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            MultiHelper.throwNoWhenBranch();
                                            return null;
                                        }
                                        sampleSize = Math.max(sampleX, sampleY);
                                    } else {
                                        sampleSize = Math.min(sampleX, sampleY);
                                    }
                                    // A source smaller than the target makes the integer ratio 0,
                                    // and highestOneBit(0) is 0, so the sample is clamped to 1,
                                    // meaning no subsampling.
                                    if (sampleSize < 1) {
                                        sampleSize = 1;
                                    }
                                    options.inSampleSize = sampleSize;
                                    double sample = sampleSize;
                                    // The remaining scale is measured against the subsampled size:
                                    // with sample 2 the 4000x3000 source decodes at 2000x1500,
                                    // giving scaleX 0.5 and scaleY about 0.667.
                                    double scaleX = scaleWidth / (srcWidth / sample);
                                    double scaleY = scaleHeight / (outWidth / sample);
                                    int fitOrdinal = fitMode.ordinal();
                                    double scale;
                                    // The choice mirrors the sample choice: ordinal 0 takes the
                                    // larger scale, 0.667 in the example, so the result covers the
                                    // target at about 1333x1000; ordinal 1 takes the smaller, so
                                    // the result fits inside the target.
                                    if (fitOrdinal != 0) {
                                        if (fitOrdinal != 1) {
                                            MultiHelper.throwNoWhenBranch();
                                            return null;
                                        }
                                        scale = Math.min(scaleX, scaleY);
                                    } else {
                                        scale = Math.max(scaleX, scaleY);
                                    }
                                    // limitUpscale caps the scale at 1.0, so small sources are
                                    // never enlarged and then decode unscaled.
                                    if (requestOptions.limitUpscale && scale > 1.0) {
                                        scale = 1.0;
                                    }
                                    boolean exact;
                                    if (scale == 1.0) {
                                        exact = true;
                                    } else {
                                        exact = false;
                                    }
                                    // Exact equality is used, so any scale other than exactly 1.0
                                    // turns on density scaling.
                                    options.inScaled = !exact;
                                    if (!exact) {
                                        // The scale is set as the ratio inTargetDensity /
                                        // inDensity, with one side pinned at Integer.MAX_VALUE to
                                        // keep integer precision. For example, a scale of about
                                        // 0.667 sets inDensity to Integer.MAX_VALUE and
                                        // inTargetDensity to about 1431655765. An upscale instead
                                        // divides the maximum by the scale to get inDensity.
                                        if (scale > 1.0) {
                                            options.inDensity = FloatToInt.toInt(2.147483647E09 / scale);
                                            options.inTargetDensity = Integer.MAX_VALUE;
                                        } else {
                                            options.inDensity = Integer.MAX_VALUE;
                                            options.inTargetDensity = FloatToInt.toInt(2.147483647E09 * scale);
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
                        Bitmap bitmap;
                        // If the decode throws, the stream is closed with that throwable passed
                        // along before it propagates; on success it is closed right after.
                        try {
                            bitmap = BitmapFactory.decodeStream(new PeekableStream.StreamAdapter(stream), null, options);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(stream, th);
                            }
                        }
                        stream.close();
                        // A read failure recorded during the main decode takes precedence over
                        // whatever bitmap BitmapFactory returned.
                        Exception exception2 = decodeStreamSource.error;
                        if (exception2 != null) {
                            throw exception2;
                        }
                        DrawableResult result;
                        if (bitmap != null) {
                            // Tagging the bitmap with the display density stops BitmapDrawable
                            // from rescaling it again when drawn.
                            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                            if (mirror || degrees > 0) {
                                // The matrix mirrors around the centre first and rotates second;
                                // at 90 or 270 degrees the opposite order would give a different
                                // orientation for the mirrored cases.
                                Matrix matrix = new Matrix();
                                float px = bitmap.getWidth() / 2.0F;
                                float py = bitmap.getHeight() / 2.0F;
                                if (mirror) {
                                    matrix.postScale(-1.0F, 1.0F, px, py);
                                }
                                if (degrees > 0) {
                                    matrix.postRotate(degrees, px, py);
                                }
                                float bitmapWidth = bitmap.getWidth();
                                float bitmapHeight = bitmap.getHeight();
                                RectF rectF = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                                matrix.mapRect(rectF);
                                float left = rectF.left;
                                // Rotating about the centre moves the bounds off the origin when
                                // the sides differ. For example, a 2000x1000 bitmap turned 90
                                // degrees maps to left 500 and top -500, so it is shifted by
                                // (-500, 500) to land inside the new bitmap.
                                if (left != 0.0F || rectF.top != 0.0F) {
                                    matrix.postTranslate(-left, -rectF.top);
                                }
                                Bitmap originalMirrorRotate;
                                // 90 and 270 degrees need a target with swapped sides; a null
                                // source config falls back to ARGB_8888.
                                if (degrees != 90 && degrees != 270) {
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                                    originalMirrorRotate = Bitmap.createBitmap(width, height,
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                } else {
                                    int height = bitmap.getHeight();
                                    int width = bitmap.getWidth();
                                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                                    originalMirrorRotate = Bitmap.createBitmap(height, width,
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                }
                                new Canvas(originalMirrorRotate).drawBitmap(bitmap, matrix, PaintHolder.PAINT);
                                // Once copied, the decoded bitmap is recycled and the transformed
                                // copy takes its place in the drawable.
                                bitmap.recycle();
                                bitmap = originalMirrorRotate;
                            }
                            Resources resources = context.getResources();
                            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                            // sampled tells the caller that the pixels differ in size from the
                            // source: it is true whenever subsampling or density scaling was
                            // requested.
                            boolean sampled = options.inSampleSize > 1 || options.inScaled;
                            result = new DrawableResult(drawable, sampled);
                        } else {
                            // A null bitmap with no recorded read error means the data did not
                            // decode as an image; it is logged and null is returned instead of
                            // throwing.
                            ContinuationErrors.logMessage("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                            result = null;
                        }
                        return result;
                    }
                case 5:
                    // Cases 5, 6, 11 and 22 only build message text from the target; nothing is
                    // logged here.
                    return "Error logging push notification with intent: " + ((Intent) this.target);
                case 6:
                    return "Could not recursively delete " + ((File) this.target).getName();
                case 7:
                    // Cases 7 to 10, 12 and 18 hand the target to static helpers of those classes
                    // and return whatever they return.
                    return BrazeInAppMessageManager.a0((Activity) this.target);
                case 8:
                    return BrazeInAppMessageManager.i((BrazeInAppMessageManager) this.target);
                case 9:
                    return BrazeNotificationActionUtils.a((PushPayload.ActionType) this.target);
                case 10:
                    return BrazePushReceiver.Companion.s((PushPayload) this.target);
                case 11:
                    return "Failed to set email notification subscription to: " + ((EmailSubscriptionState) this.target);
                case 12:
                    return BrazeWebViewActivity$createWebChromeClient$1.a((ConsoleMessage) this.target);
                case 13:
                    {
                        CollectionsRoomDatabase_Impl database = (CollectionsRoomDatabase_Impl) this.target;
                        // Each call wraps the database in a new adapter instance.
                        return new ListAdapter2(database);
                    }
                case 14:
                    {
                        ((ErrorRetryAction) this.target).invoke();
                        // Returns UnitValue.INSTANCE as the no-result value, as cases 15 and 17
                        // also do.
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    ((EventHost) this.target).getEventBus().post(HostEvent.Kind.Default.INSTANCE);
                    return UnitValue.INSTANCE;
                case 16:
                    return ((DatabaseConnection.Builder) this.target).build(":memory:");
                case 17:
                    {
                        CreateElementBottomSheet sheet = (CreateElementBottomSheet) this.target;
                        ObservableState stateFlow = sheet.textToImageState;
                        // An unset textToImageState counts as a programming error:
                        // throwUninitialized throws, and the following throw null only marks the
                        // branch as ending.
                        if (stateFlow == null) {
                            Checks.throwUninitialized("textToImageState");
                            throw null;
                        }
                        stateFlow.collect(new TextToImageCallback(sheet, (byte) 1));
                        return UnitValue.INSTANCE;
                    }
                case 18:
                    return CredentialProviderFrameworkImpl.d((CredentialManagerCallback) this.target);
                case 19:
                    {
                        DataStoreFileRegistry registry = ((FileHolder) this.target).registry;
                        // The canonical path is used, so two different spellings of the same file
                        // count as one file in the registry.
                        File file = ((File) registry.fileProducer.invoke()).getCanonicalFile();
                        // Under the shared lock, a path already in ACTIVE_FILES means another
                        // store is open on that file, so opening fails with IllegalStateException
                        // before anything is created; otherwise the path is registered.
                        synchronized (DataStoreFileRegistry.LOCK) {
                            String filePath = file.getAbsolutePath();
                            Set activeFiles = DataStoreFileRegistry.ACTIVE_FILES;
                            if (activeFiles.contains(filePath)) {
                                String message = ("There are multiple DataStores active for the same file: " + filePath
                                        + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                                        .toString();
                                throw new IllegalStateException(message);
                            }
                            activeFiles.add(filePath);
                        }
                        StoreSerializer serializer = registry.serializer;
                        // The migrations provider and the ScopeCanceller both receive the same
                        // registered file.
                        StoreMigrations migrations = (StoreMigrations) registry.migrationsProvider.invoke(file);
                        ScopeCanceller scopeTracker = new ScopeCanceller(file, (byte) 1);
                        return new FileDataStore<>(file, serializer, migrations, scopeTracker);
                    }
                case 20:
                    // Returns a boxed Boolean: true when the supplied number is below 0.5, and
                    // false for 0.5 and above, NaN included.
                    return ((Number) ((NoArgFunction) this.target).invoke()).floatValue() < 0.5f ? true : b;
                case 21:
                    {
                        AdapterDelegateHost host = (AdapterDelegateHost) this.target;
                        // Each call builds a fresh adapter: key 0 holds a delegate made from two
                        // factories bound to host, and key 1 holds an empty delegate.
                        SparseArray delegates = new SparseArray<>();
                        ViewTypeFactory TYPE_EXPLORE = new ViewTypeFactory(host, (byte) 0);
                        ViewTypeFactoryB TYPE_SKELETON = new ViewTypeFactoryB(host, (byte) 1);
                        delegates.put(0, new AdapterDelegate(TYPE_EXPLORE, TYPE_SKELETON));
                        delegates.put(1, new EmptyAdapterDelegate());
                        return new CompositeAdapter(delegates);
                    }
                case 22:
                    return "Migration for event duplication map completed. Migrated " + ((EventDuplicationMap) this.target).getEvents().size()
                            + " events.";
                case 23:
                    {
                        ExploreFragment fragment = (ExploreFragment) this.target;
                        SparseArray delegatesB = new SparseArray<>();
                        ExploreClickListener onImageClicked = new ExploreClickListener(fragment, (byte) 1);
                        // Item clicks reach the fragment's view model as Clicked events;
                        // getClass() only forces a NullPointerException on a null item.
                        kotlin.jvm.functions.Function1<Object, Object> onSearchTagClicked = arg -> {
                            AppViewItem item = (AppViewItem) arg;
                            item.getClass();
                            fragment.getViewModel().onEvent(new ExploreEvent.Item.Clicked(item));
                            return kotlin.Unit.INSTANCE;
                        };
                        ExploreSelectionListener onAuthorClicked = new ExploreSelectionListener(fragment, (byte) 1);
                        DispatchingFunction onRetryClicked = new DispatchingFunction(fragment, (byte) 19);
                        ExploreClickListener onSwipedToEnd = new ExploreClickListener(fragment, (byte) 2);
                        // Keys 0 to 2 hold the item, skeleton and header delegates, and every
                        // callback is bound to the same fragment.
                        delegatesB.put(0, new ExploreDelegate(onImageClicked, onSearchTagClicked, onAuthorClicked, onRetryClicked, onSwipedToEnd));
                        delegatesB.put(1, new ExploreSectionSkeletonAdapter(ExploreItemType.class));
                        LazyValueSupplier onExploreHomeClicked = new LazyValueSupplier(fragment, (byte) 15);
                        delegatesB.put(2, new ExploreHeaderDelegate(onExploreHomeClicked));
                        return new CompositeAdapter(delegatesB);
                    }
                case 24:
                    {
                        JsonPayload payload = (JsonPayload) this.target;
                        String json = payload.json;
                        JSONObject jSONObject;
                        try {
                            // When isBlank reports true, no parsing is tried; malformed JSON is
                            // logged against the payload and also yields an empty object, so
                            // callers never see a JSONException.
                            jSONObject = StringUtils2.isBlank(json) ? new JSONObject() : new JSONObject(json);
                        } catch (JSONException exception) {
                            Analytics.log(payload, Analytics.AnalyticsEvent.E, exception, false, new LazyValueSupplier(payload, (byte) 16), 4);
                            jSONObject = new JSONObject();
                        }
                        return jSONObject;
                    }
                case 25:
                    {
                        Fragment fragment = ((NestedFragment) this.target).requireParentFragment();
                        return fragment;
                    }
                case 26:
                    {
                        ComposeAdapterSource viewModel2 = (ComposeAdapterSource) this.target;
                        // Delegates are added to the builder in a fixed order, and each binder and
                        // callback is bound to viewModel2, so they all act on the same source.
                        CompositeAdapter.Builder builder = new CompositeAdapter.Builder();
                        ImagesFieldDelegate specs = new ImagesFieldDelegate(ImagesFieldItem.class);
                        builder.add(specs);
                        ItemBinder bindViewHolder = new ItemBinder(viewModel2, (byte) 1);
                        ItemDelegateI imageSavedSpecs = new ItemDelegateI(bindViewHolder);
                        builder.add(imageSavedSpecs);
                        ItemBinderB bindViewHolder2 = new ItemBinderB(viewModel2, (byte) 7);
                        ItemDelegate imagePickedSpecs = new ItemDelegate(bindViewHolder2);
                        builder.add(imagePickedSpecs);
                        ItemBinderC bindViewHolder3 = new ItemBinderC(viewModel2, (byte) 3);
                        // Both sheet-closing lambdas do the same thing: they pass the integer to K
                        // and return the unit value.
                        OneArgFunction<Object, Object> forceCloseSheet = obj -> {
                            viewModel2.K((Integer) obj);
                            return UnitValue.INSTANCE;
                        };
                        ItemDelegateB takePictureSpecs = new ItemDelegateB(bindViewHolder3, forceCloseSheet);
                        builder.add(takePictureSpecs);
                        ItemBinderE bindViewHolder4 = new ItemBinderE(viewModel2, (byte) 3);
                        ItemBinderF storagePermissionHelper = new ItemBinderF(viewModel2, (byte) 0);
                        ItemDelegateC selectionSpaceMissingDelegate = new ItemDelegateC(bindViewHolder4, storagePermissionHelper);
                        builder.add(selectionSpaceMissingDelegate);
                        ItemBinder bindViewHolder5 = new ItemBinder(viewModel2, (byte) 0);
                        OneArgFunction<Object, Object> forceCloseSheet2 = obj -> {
                            viewModel2.K((Integer) obj);
                            return UnitValue.INSTANCE;
                        };
                        PickImageDelegate pickImageDelegate = new PickImageDelegate(bindViewHolder5, forceCloseSheet2);
                        builder.add(pickImageDelegate);
                        ItemBinderG bindViewHolder6 = new ItemBinderG(viewModel2, (byte) 0);
                        ItemBinderF storagePermissionHelper2 = new ItemBinderF(viewModel2, (byte) 1);
                        ItemDelegateD pickedDelegate = new ItemDelegateD(bindViewHolder6, storagePermissionHelper2);
                        builder.add(pickedDelegate);
                        OneArgFunction<Object, Object> forceCloseSheet3 = obj -> {
                            String value = (String) obj;
                            value.getClass();
                            ImageSourceState state = viewModel2.state;
                            // Opening the picker needs state to be set, and an unset state throws
                            // through throwUninitialized; the picked metadata is sent with the
                            // item's string as an ImageSelected action.
                            if (state != null) {
                                String title = viewModel2.getString(R.string.select_reference_image);
                                title.getClass();
                                state.open(title, (kotlin.jvm.functions.Function1<Object, Object>) picked -> {
                                    viewModel2.getViewModel().onAction(new ImageInputViewModel.Action.ImageSelected(value, (ImageMetadata) picked));
                                    return kotlin.Unit.INSTANCE;
                                });
                                return UnitValue.INSTANCE;
                            }
                            NullChecks.throwUninitialized("state");
                            throw null;
                        };
                        ItemBinderG bindViewHolder7 = new ItemBinderG(viewModel2, (byte) 1);
                        ContentLambda launchWithPermission = new ContentLambda(viewModel2, (byte) 1);
                        ImagesPagerDelegate imagesDelegate = new ImagesPagerDelegate(forceCloseSheet3, bindViewHolder7, launchWithPermission);
                        builder.add(imagesDelegate);
                        return builder.build();
                    }
                case 27:
                    {
                        FormPageIndicatorView view = (FormPageIndicatorView) this.target;
                        int defaultValue = FormPageIndicatorView.DEFAULT_VALUE;
                        // Returns the pager indicator height in whole pixels, read from the
                        // dimension resource.
                        return view.getResources()
                                .getDimensionPixelSize(com.daltarel.freepik.R.dimen.pager_indicator_height);
                    }
                case 28:
                    {
                        Fragment fragment = ((InnerFragment) this.target).requireParentFragment();
                        return fragment;
                    }
                default:
                    return ViewModelHolder3.resolveViewModel((ViewModelHolder3) this.target);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only lets the method end without a return
            // value; checked exceptions, such as the decode errors in case 4, leave invoke
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown as it is, checked or not.
        throw (T) thrown;
    }
}
