/*
 * A single Function0 carries many unrelated small actions: the byte kind fixed at construction
 * picks a switch branch, and that branch casts the untyped target to the type it needs, so a kind
 * paired with the wrong target fails with ClassCastException only when invoked. Branches return a
 * boxed result, or Unit when they only cause side effects. Any throwable, including checked ones
 * from Callable.call or opening a file, leaves invoke through sneakyThrow unchanged. The work
 * ranges from fragment and view lookups to opening a native shared counter file and rasterizing an
 * SVG into a bitmap drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.view.View;

import androidx.datastore.core.NativeSharedCounter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;

import java.io.File;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;

/**
 * Deferred action whose behaviour is selected by {@link #kind}, applied to {@link #target}.
 */
public final class SwitchedThunk implements Function0 {
    /**
     * Values 0 to 28 each have their own branch; every other value falls to the default branch,
     * which expects a TextSelectionManager.
     */
    public final byte kind;
    /**
     * Its required runtime type depends entirely on kind.
     */
    public final Object target;

    public SwitchedThunk(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The whole switch is wrapped because invoke cannot declare checked exceptions; they are
        // passed to sneakyThrow instead of being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    // Reads the arg_title entry from the target's arguments on every call, so
                    // later argument changes are seen.
                    return ((MediaReferenceSheet) this.target).requireArguments().getString("arg_title");
                case 1:
                    ((DialogHolder) this.target).action.invoke();
                    return Unit.INSTANCE;
                case 2: {
                    FileSource fileSource = (FileSource) this.target;
                    // getClass on the singleton acts as a null check before the native loader
                    // field is read.
                    NativeCounterHolder.INSTANCE.getClass();
                    String str = fileSource.name;
                    String absolutePath = fileSource.directory.getAbsolutePath();
                    // The directory path and name are joined with no separator added, so name must
                    // carry its own leading separator: directory /d with name /c gives /d/c, but
                    // name c would give /dc.
                    File file = new File(absolutePath + str);
                    FileSource.prepare(file);
                    // read-write, created if missing
                    ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 939524096);
                    Object counter = null;
                    try {
                        NativeSharedCounter nativeCounter = NativeCounterHolder.Loader.nativeCounter;
                        if (nativeCounter != null) {
                            int fd = open.getFd();
                            // Each step must succeed in order: the native library must be loaded,
                            // truncation must return 0, and the mapped address must be
                            // non-negative; counter is only set once all three pass.
                            if (nativeCounter.nativeTruncateFile(fd) == 0) {
                                long address = nativeCounter.nativeCreateSharedCounter(fd);
                                if (address >= 0L) {
                                    counter = new NativeCounterHolder.Counter(nativeCounter, address);
                                } else {
                                    Failures.fail("Failed to mmap counter file");
                                }
                            } else {
                                Failures.fail("Failed to truncate counter file");
                            }
                        } else {
                            Checks.fail("DataStore failed to load the native library to create SharedCounter.");
                        }
                    } catch (Throwable e) {
                        // The descriptor is closed before rethrowing so a failed setup does not
                        // leak it.
                        open.close();
                        throw e;
                    }
                    // The descriptor is closed on success too; the counter is built only from the
                    // native object and address, not from the descriptor.
                    open.close();
                    return counter;
                }
                case 3:
                    // requireParentFragment throws IllegalStateException when the fragment has no
                    // parent.
                    Fragment requireParentFragment = ((MusicGeneratorOptionsFragment) this.target).requireParentFragment();
                    return requireParentFragment;
                case 4: {
                    PairHolder pairHolder = (PairHolder) this.target;
                    // second.value is read at invoke time, and a new Wrapper is built on every
                    // call.
                    return new Wrapper(pairHolder.first, pairHolder.second.value);
                }
                case 5:
                    return ((ValueHolder) this.target).value;
                case 6: {
                    // Only the null check on the scope field and the method call are done here;
                    // the call does not run if that field is null.
                    androidx.compose.ui.node.j node = (androidx.compose.ui.node.j) this.target;
                    CanvasScope canvasScope = node.b0;
                    canvasScope.getClass();
                    node.w1(canvasScope, node.a0);
                    return Unit.INSTANCE;
                }
                case 7:
                    // Creates a fresh inner-class instance bound to the target on every call.
                    return ((OuterHolder) this.target).new Product();
                case 8: {
                    View view = (PageIndicatorView) this.target;
                    // getDimensionPixelSize gives a whole pixel count, which is then widened to
                    // float.
                    return (float) view.getResources()
                            .getDimensionPixelSize(com.daltarel.freepik.R.dimen.hero_pager_indicator_inactive_width);
                }
                case 9:
                    Transformer transformer = (Transformer) this.target;
                    // The mapper is applied lazily, each time the thunk runs, not when the
                    // Transformer is built.
                    return transformer.mapper.apply(transformer.input);
                case 10: {
                    ChildSerializersProvider childSerializersProvider = ((GeneratedDescriptor) this.target).serializerProvider;
                    KSerializer[] childSerializers;
                    // Falls back to the shared empty array both when no provider is set and when
                    // the provider returns null, so callers never get null.
                    if (childSerializersProvider != null) {
                        childSerializers = childSerializersProvider.childSerializers();
                        if (childSerializers != null) {
                            return childSerializers;
                        }
                    }
                    childSerializers = BundleBuilder.EMPTY_SERIALIZERS;
                    return childSerializers;
                }
                case 11:
                    PrintFormatter.Builder create = ((PrinterConfigOwner) this.target).provider.create();
                    // Logging is forced off on each fresh builder before the formatter is built,
                    // whatever the provider set.
                    create.loggingEnabled = false;
                    return new PrintFormatter(create);
                case 12:
                    ((Task) this.target).run();
                    return Unit.INSTANCE;
                case 13:
                    // Delegates entirely to the process data manager, passing the generator
                    // unchanged.
                    return ProcessDataManagerImpl.c((UuidGenerator) this.target);
                case 14: {
                    ShapeableImageView[] stars = new ShapeableImageView[5];
                    RatingBottomSheetFragment ratingBottomSheetFragment = (RatingBottomSheetFragment) this.target;
                    RatingBinding ratingBinding = ratingBottomSheetFragment.binding;
                    // Each getClass call is a null check, so a missing binding throws
                    // NullPointerException before any star is stored.
                    ratingBinding.getClass();
                    stars[0] = ratingBinding.star1;
                    ratingBinding.getClass();
                    stars[1] = ratingBinding.star2;
                    ratingBinding.getClass();
                    stars[2] = (ShapeableImageView) ratingBinding.star3;
                    ratingBinding.getClass();
                    stars[3] = (ShapeableImageView) ratingBinding.star4;
                    ratingBinding.getClass();
                    stars[4] = (ShapeableImageView) ratingBinding.star5;
                    // The list keeps the stars in order, star1 to star5.
                    return UiHelpers.listOfAll(stars);
                }
                case 15:
                    ((Refresher) this.target).refresh();
                    return Unit.INSTANCE;
                case 16:
                    RectManager rectManager = (RectManager) this.target;
                    // pending is cleared before apply runs, so a new request stored during apply
                    // is kept rather than erased afterwards.
                    rectManager.pending = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        rectManager.apply();
                        return Unit.INSTANCE;
                    } finally {
                        Trace.endSection();
                    }
                case 17:
                    FragmentManager parentFragmentManager = ((CustomizationFragment) this.target).getParentFragmentManager();
                    // getParentFragmentManager throws IllegalStateException if the fragment is not
                    // attached; requireNonNull adds an explicit null check.
                    return new EffectSelectorLauncher(Objects.requireNonNull(parentFragmentManager));
                case 18:
                    // Checked exceptions from call reach the caller unchanged through sneakyThrow.
                    return ((Callable) this.target).call();
                case 19:
                    return Float.valueOf(((Holder) this.target).holder.value.getIntValue());
                case 20:
                    // True only for a strictly positive count; 0 and negative values give false.
                    return Boolean.valueOf(((CountHolder) this.target).value.getIntValue() > 0);
                case 21:
                    // The factory runs on every invoke, and its result is cast, so a wrong type
                    // fails here.
                    return (AudioFileRef) ((LazyHolder) this.target).factory.invoke();
                case 22: {
                    ErrorContext errorContext = (ErrorContext) this.target;
                    // The context is mapped together with its own stored cause.
                    return ErrorMapping.map(errorContext, errorContext.cause);
                }
                case 23:
                    // The e-mail popup's dismiss (as ShareProjectBottomSheet's): submits the
                    // cleared query, which empties the suggestions.
                    ((ShareProjectBottomSheet) this.target).getViewModel().submit("");
                    return Unit.INSTANCE;
                case 24:
                    // Returns the state's animatable object itself, not its current value.
                    return ((AnchoredSheetState) this.target).animatable;
                case 25:
                    ((DialogHandle) this.target).dismiss();
                    // Always reports TRUE after dismissing.
                    return Boolean.TRUE;
                case 26:
                    return SubscriptionsFragment.createPlanAdapter((SubscriptionsFragment) this.target);
                case 27: {
                    SvgRequest svgRequest = (SvgRequest) this.target;
                    SvgSource svgSource = svgRequest.source;
                    ImageRequestOptions imageRequestOptions = svgRequest.options;
                    // The source is closed right after parsing; if parsing throws, closeFinally
                    // closes it and the original error is rethrown.
                    BufferedByteSource source = svgSource.bufferedByteSourceAsReadable();
                    Svg svg;
                    try {
                        svg = Svg.parse(source.inputStream());
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(source, e);
                        throw e;
                    }
                    source.close();
                    Svg.Document document = svg.root;
                    // return null is reached only if failArgument returns rather than throwing.
                    if (document == null) {
                        Checks.failArgument("SVG document is empty");
                        return null;
                    }
                    Svg.Box viewBox = document.viewBox;
                    RectF bounds;
                    if (viewBox == null) {
                        bounds = null;
                    } else {
                        bounds = new RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY());
                    }
                    float svgWidth;
                    float svgHeight;
                    // The viewBox size is used only when requested and present; otherwise
                    // documentSize is used, and the null checks before each read guard it.
                    if (svgRequest.useViewBoxSize && bounds != null) {
                        svgWidth = bounds.width();
                        svgHeight = bounds.height();
                    } else {
                        if (svg.root == null) {
                            Checks.failArgument("SVG document is empty");
                            return null;
                        }
                        svgWidth = svg.documentSize().width;
                        if (svg.root == null) {
                            Checks.failArgument("SVG document is empty");
                            return null;
                        }
                        svgHeight = svg.documentSize().height;
                    }
                    ScaleType scaleType = imageRequestOptions.scale;
                    ImageSize size = imageRequestOptions.size;
                    // An EMPTY requested size means the SVG's own size, with 512 substituted for
                    // any non-positive side: an SVG sized 0 by 300 targets 512 by 300.
                    ValuePair dstSize = ObjectUtilsKt.objectEquals(size, ImageSize.EMPTY) ? new ValuePair(Float.valueOf(svgWidth > 0.0f ? svgWidth : 512.0f), Float.valueOf(svgHeight > 0.0f ? svgHeight : 512.0f)) : new ValuePair(DimensionResolver.resolveDimension(size.width, scaleType), DimensionResolver.resolveDimension(size.height, scaleType));
                    float dstWidth = ((Number) dstSize.getFirst()).floatValue();
                    float dstHeight = ((Number) dstSize.getSecond()).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // If the SVG has no positive size, the target size is used rounded. Otherwise
                    // one uniform scale keeps the aspect ratio: for a 100 by 50 SVG and a 200 by
                    // 200 target, ordinal 0 takes the larger ratio 4 for 400 by 200, ordinal 1 the
                    // smaller ratio 2 for 200 by 100. The int cast truncates.
                    if (svgWidth <= 0.0f || svgHeight <= 0.0f) {
                        bitmapWidth = MathUtils.round(dstWidth);
                        bitmapHeight = MathUtils.round(dstHeight);
                    } else {
                        float scale;
                        int ordinal = imageRequestOptions.scale.ordinal();
                        if (ordinal == 0) {
                            scale = Math.max(dstWidth / svgWidth, dstHeight / svgHeight);
                        } else {
                            if (ordinal != 1) {
                                Failures.noWhenBranch();
                                return null;
                            }
                            scale = Math.min(dstWidth / svgWidth, dstHeight / svgHeight);
                        }
                        bitmapWidth = (int) (svgWidth * scale);
                        bitmapHeight = (int) (svgHeight * scale);
                    }
                    // When there is no viewBox, one is made from the document's size so that
                    // setting width and height to 100% scales the content to the bitmap instead of
                    // clipping it.
                    if (bounds == null && svgWidth > 0.0f && svgHeight > 0.0f) {
                        Svg.Document root = svg.root;
                        if (root == null) {
                            Checks.failArgument("SVG document is empty");
                            return null;
                        }
                        root.viewBox = new Svg.Box(0.0f, 0.0f, svgWidth, svgHeight);
                    }
                    Svg.Document document2 = svg.root;
                    if (document2 == null) {
                        Checks.failArgument("SVG document is empty");
                        return null;
                    }
                    document2.width = SvgLength.parse("100%");
                    Svg.Document document3 = svg.root;
                    if (document3 == null) {
                        Checks.failArgument("SVG document is empty");
                        return null;
                    }
                    document3.height = SvgLength.parse("100%");
                    Bitmap.Config config = imageRequestOptions.config;
                    // A hardware bitmap cannot be drawn into through a software Canvas, so null or
                    // HARDWARE falls back to ARGB_8888.
                    if (config == null || config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
                    RequestParameters.Entry parameterEntry = imageRequestOptions.parameters.entries.get("coil#css");
                    Canvas canvas = new Canvas(bitmap);
                    // The viewport covers the whole bitmap, whose size was fixed above.
                    Svg.Box box = new Svg.Box(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
                    SVGAndroidRenderer renderer = new SVGAndroidRenderer();
                    renderer.canvas = canvas;
                    renderer.document = svg;
                    Svg.Document document4 = svg.root;
                    if (document4 == null) {
                        io.sentry.android.core.d1.e("SVGAndroidRenderer", "Nothing to render. Document is empty.");
                    } else {
                        Svg.Box box2 = document4.viewBox;
                        AspectRatioPolicy aspectRatio = document4.aspectRatio;
                        // The renderer is set up by hand: default style with no fill and display
                        // off, a copy of that state pushed as the stack base, and fresh group and
                        // clip stacks; the document's own display flag overrides the default when
                        // set.
                        renderer.state = new SVGAndroidRenderer.State();
                        renderer.stateStack = new Stack<>();
                        renderer.applyStyle(renderer.state, Svg.Style.getDefaultStyle());
                        SVGAndroidRenderer.State state = renderer.state;
                        state.fill = null;
                        state.display = false;
                        renderer.stateStack.push(new SVGAndroidRenderer.State(state));
                        renderer.groupStack = new Stack<>();
                        renderer.clipStack = new Stack<>();
                        Boolean bool = document4.display;
                        if (bool != null) {
                            renderer.state.display = bool;
                        }
                        renderer.reportProcessStart();
                        // The copy keeps the canvas box unchanged while the document's 100% width
                        // and height are resolved against it, which here gives the full canvas
                        // size.
                        Svg.Box box3 = new Svg.Box(box);
                        Svg.Length length = document4.width;
                        if (length != null) {
                            box3.width = length.floatValue(renderer, box3.width);
                        }
                        Svg.Length length2 = document4.height;
                        if (length2 != null) {
                            box3.height = length2.floatValue(renderer, box3.height);
                        }
                        renderer.renderRoot(document4, box3, box2, aspectRatio);
                        renderer.reportProcessEnd();
                    }
                    // The rendered bitmap is wrapped with the request context's resources so that
                    // density follows that context.
                    return new SvgDrawable(new BitmapDrawable(imageRequestOptions.context.getResources(), bitmap), true);
                }
                case 28:
                    ExpandState expandState = (ExpandState) this.target;
                    // True while the current value is still strictly below the target.
                    return Boolean.valueOf(expandState.current.getFloatValue() < expandState.target.getFloatValue());
                default:
                    // Any unlisted kind lands here, so the target must be a TextSelectionManager;
                    // the result is true when it is not read-only.
                    return Boolean.valueOf(!((TextSelectionManager) this.target).readOnly);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only satisfies the
            // compiler's rule that every path returns or throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erased at runtime, so the cast
        // does nothing and the original throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
