/*
 * Groups unrelated static helpers with a small instance that serves three interfaces. The helpers
 * build a request parameter map from a generation state, format durations and counts, climb a
 * view's parents to find a lifecycle owner, title-case characters, map an event enum to integer
 * codes and yield a coroutine. The instance methods share no state: the lifecycle hooks do
 * nothing, getTime reads the wall clock, create builds a logger, and exceptionFromBundle turns a
 * nonzero error code into an exception.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserManager;
import android.view.View;
import android.view.ViewParent;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.google.android.play.core.integrity.StandardIntegrityException;
import com.google.common.base.VerifyException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public class CommonUtils implements LifecycleHooks, TimeSource, InstanceSupplier {
    /**
     * All seven constants hold the same value 0, so they are interchangeable.
     */
    public static final int NONE = 0;
    public static final int DEFAULT = 0;
    public static final int UNSET = 0;
    public static final int EMPTY = 0;
    public static final int INITIAL = 0;
    public static final int ZERO = 0;
    public static final int NO_FLAGS = 0;

    /** Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits. */
    public static final long packFloats(float x, float y) {
        // The mask keeps only the low 32 bits of y's bits; without it a negative y would
        // sign-extend, set every high bit and wipe out x.
        return (Float.floatToRawIntBits(y) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    /**
     * Turns each event record into its own Bundle holding type and timestamp, in input order; an
     * empty list yields an empty list.
     */
    public static final ArrayList toEventBundles(ArrayList events) {
        ArrayList bundles = new ArrayList();
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) iterator.next();
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", eventRecord.getType());
            bundle.putLong("event_timestamp", eventRecord.getTimestamp());
            bundles.add(bundle);
        }
        return bundles;
    }

    /**
     * Builds the payload from the generation state: prompt and settings, then start and end
     * keyframe URIs, then references ordered as videos, standalone images and authors, then an
     * upload count, a video flag and the model identity.
     */
    public static PayloadMap buildGenerationPayload(GenerationState state) {
        PayloadMap params = new PayloadMap<>();
        GenerationSpec generation = state.params;
        GenerationContent content = generation.content;
        KeyframeInfo keyframes = content.keyframes;
        final ImageInputMetadata inputMetadata = content.inputMetadata;
        params.put("prompt", generation.prompt.text);
        params.put("duration", generation.duration);
        params.put("resolution", generation.resolution);
        String aspectRatio = generation.aspectRatio.value;
        // An empty aspect ratio or camera motion is stored as null, not as empty text.
        params.put("aspectRatio", aspectRatio.length() <= 0 ? null : aspectRatio);
        String cameraMotion = generation.cameraMotion.value;
        params.put("cameraMotion", cameraMotion.length() <= 0 ? null : cameraMotion);
        params.put("soundEffects", state.soundEffects);
        KeyframeDetails startKeyframeDetails;
        Uri startUri;
        String startUriText;
        // A missing keyframes object, keyframe or URI gives null, so the keyframes map always has
        // both a start key and an end key.
        if (keyframes != null && (startKeyframeDetails = keyframes.startKeyframeDetails) != null && (startUri = startKeyframeDetails.uri) != null) {
            startUriText = startUri.toString();
        } else {
            startUriText = null;
        }
        Pair startKeyframe = new Pair<>("start", startUriText);
        KeyframeDetails endKeyframeDetails;
        Uri endUri;
        String endUriText;
        if (keyframes != null && (endKeyframeDetails = keyframes.endKeyframeDetails) != null && (endUri = endKeyframeDetails.uri) != null) {
            endUriText = endUri.toString();
        } else {
            endUriText = null;
        }
        params.put("keyframes", MapsKt.mapOf(startKeyframe, new Pair<>("end", endUriText)));
        Iterable authors;
        List authorReferences;
        if (inputMetadata != null && (authors = inputMetadata.authors) != null) {
            // Each author becomes a map of type, image and category, and its category repeats the
            // author's type.
            ArrayList authorMaps = new ArrayList<>(CollectionSizes.sizeOrDefault(authors, 10));
            authorReferences = authorMaps;
            Iterator iterator = authors.iterator();
            while (iterator.hasNext()) {
                Pair[] entries = new Pair[3];
                Author author = (Author) iterator.next();
                String type = author.type;
                entries[0] = new Pair<>("type", type);
                String image = author.image;
                entries[1] = new Pair<>("image", image);
                entries[2] = new Pair<>("category", type);
                authorMaps.add(MapsKt.mapOf(entries));
            }
        } else {
            authorReferences = null;
        }
        // When the metadata or its author list is absent, the shared empty list stands in, so the
        // later size and membership checks need no null tests.
        List emptyList = EmptyList.INSTANCE;
        if (authorReferences == null) {
            authorReferences = emptyList;
        }
        Iterable images = inputMetadata == null ? null : inputMetadata.images;
        if (images == null) {
            images = emptyList;
        }
        ArrayList arrayList = new ArrayList();
        // Keeps each image whose identifier does not start with video_, including images with a
        // null identifier; video entries are picked out further down.
        for (Object obj : images) {
            String identifier = ((ImageMetadata) obj).getIdentifier();
            if (!(identifier != null && StringComparisons.startsWith(identifier, "video_", false))) {
                arrayList.add(obj);
            }
        }
        // Images already present among the author references are left out
        ArrayList arrayList2 = new ArrayList();
        candidates:
        for (Object obj2 : arrayList) {
            ImageMetadata imageMetadata = (ImageMetadata) obj2;
            // An image with a null identifier is always kept, and so is every image when there are
            // no author references.
            if (imageMetadata.getIdentifier() != null && !authorReferences.isEmpty()) {
                Iterator iterator = authorReferences.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((Map) iterator.next()).get("image"), imageMetadata.getIdentifier())) {
                        continue candidates;
                    }
                }
            }
            arrayList2.add(obj2);
        }
        // Each standalone image becomes a map whose type and category are both image.
        ArrayList imageReferences = new ArrayList<>(CollectionSizes.sizeOrDefault(arrayList2, 10));
        Iterator imageIterator = arrayList2.iterator();
        while (imageIterator.hasNext()) {
            Pair[] entries = new Pair[3];
            ImageMetadata imageMetadata = (ImageMetadata) imageIterator.next();
            entries[0] = new Pair<>("type", "image");
            String identifier = imageMetadata.getIdentifier();
            entries[1] = new Pair<>("image", identifier);
            entries[2] = new Pair<>("category", "image");
            imageReferences.add(MapsKt.mapOf(entries));
        }
        List<ImageMetadata> images2 = inputMetadata == null ? null : inputMetadata.images;
        List videoSource = images2 != null ? images2 : emptyList;
        ArrayList arrayList3 = new ArrayList();
        Iterator videoIterator = videoSource.iterator();
        while (videoIterator.hasNext()) {
            Object candidate = videoIterator.next();
            ImageMetadata imageMetadata = (ImageMetadata) candidate;
            String identifier2 = imageMetadata.getIdentifier();
            // Only identifiers that start with video_ and not with video_temp_ become video
            // references. An item such as video_temp_x therefore appears in no reference list and
            // does not set hasVideoReference.
            if (identifier2 != null && StringComparisons.startsWith(identifier2, "video_", false)
                    && !StringComparisons.startsWith(imageMetadata.getIdentifier(), "video_temp_", false)) {
                arrayList3.add(candidate);
            }
        }
        ArrayList videoReferences = new ArrayList<>(CollectionSizes.sizeOrDefault(arrayList3, 10));
        Iterator videoReferenceIterator = arrayList3.iterator();
        while (videoReferenceIterator.hasNext()) {
            Pair[] entries = new Pair[3];
            ImageMetadata imageMetadata = (ImageMetadata) videoReferenceIterator.next();
            entries[0] = new Pair<>("type", "video");
            String identifier = imageMetadata.getIdentifier();
            entries[1] = new Pair<>("image", identifier);
            entries[2] = new Pair<>("category", "video");
            videoReferences.add(MapsKt.mapOf(entries));
        }
        params.put("references", CollectionUtils.plus(videoReferences, CollectionUtils.plus(imageReferences, authorReferences)));
        int imageCount = imageReferences.size();
        // uploadCount counts author and standalone image references but not videos; for example, 2
        // authors and 3 images give 5.
        params.put("uploadCount", authorReferences.size() + imageCount);
        params.put("hasVideoReference", !videoReferences.isEmpty());
        ModelItem modelItem = state.modelSelection.modelItem;
        // With no model selected, all three fields are null, but the model map is still added.
        Pair modelId = new Pair<>("id", modelItem != null ? modelItem.id : null);
        Pair modelApi = new Pair<>("api", modelItem != null ? modelItem.api : null);
        Pair modelMode = new Pair<>("mode", modelItem != null ? modelItem.mode : null);
        params.put("model", MapsKt.mapOf(modelId, modelApi, modelMode));
        return params.build();
    }

    /**
     * Splits seconds into zero-padded minutes and seconds: 125 gives 02:05. Minutes never roll
     * over into hours, so 3725 gives 62:05, and negative input produces minus signs in the parts.
     */
    public static final String formatDuration(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
    }

    /**
     * Counts below 10000, including negative ones, are returned as plain digits. Larger counts are
     * shown in thousands with K: an exact multiple such as 25000 passes 25 and K to
     * ListHashing.formatWithSuffix, while 12345 becomes 12.345 and prints as 12.3K.
     */
    public static final String formatCount(int count) {
        String text;
        if (count < 10000) {
            return String.valueOf(count);
        }
        int thousands = count / 1000;
        if (count % 1000 == 0) {
            text = ListHashing.formatWithSuffix(thousands, "K");
        } else {
            // %.1f uses the default locale, so the decimal separator follows the device settings.
            text = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(count / 1000.0f)}, 1)) + "K";
        }
        return text;
    }

    /**
     * A range with equal ends collapses to one formatted value; otherwise both ends are formatted
     * and joined with a spaced dash.
     */
    public static final String formatCountRange(FeatureFlag featureFlag) {
        int min = featureFlag.min;
        int max = featureFlag.max;
        if (min == max) {
            return formatCount(min);
        }
        return StringConcat.concat(formatCount(min), " - ", formatCount(max));
    }

    /**
     * Starts at the view and walks up through its parents, returning the first LifecycleOwner
     * found in the view_tree_lifecycle_owner tag. It returns null at the root or as soon as a
     * parent is not a View.
     */
    public static final LifecycleOwner findViewTreeLifecycleOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleOwner lifecycleOwner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent parent = ViewParents.getParent(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Asks the system UserManager whether the current user is unlocked.
     */
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /** Title-cases a single character, keeping multi-character upper-case forms readable. */
    public static final String titlecase(char c) {
        String text = String.valueOf(c);
        Locale locale = Locale.ROOT;
        String upperCase = text.toUpperCase(locale);
        // Some characters upper-case to more than one character. For those, the first character
        // stays upper case and the rest are lowered, except for one character code whose full
        // upper-case form is returned as is.
        if (upperCase.length() > 1) {
            if (c == 329) {
                return upperCase;
            }
            char first = upperCase.charAt(0);
            String rest = upperCase.substring(1);
            String lowerCase = rest.toLowerCase(locale);
            return first + lowerCase;
        }
        // A single-character upper-case result is replaced by the Unicode title-case mapping of
        // the original character.
        return String.valueOf(Character.toTitleCase(c));
    }

    /**
     * Maps each event to a fixed integer code by its declaration position, so reordering the enum
     * constants changes the codes. An ordinal outside 0 to 29 falls to noWhenBranchMatched.
     */
    public static final int eventCode(AnalyticsEvent analyticsEvent) {
        switch (analyticsEvent.ordinal()) {
            case 0:
                return 4;
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 2;
            case 4:
                return 7;
            case 5:
                return 8;
            case 6:
                return 1;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 25;
            case 10:
                return 26;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 27;
            case 15:
                return 28;
            case 16:
                return 29;
            case 17:
                return 30;
            case 18:
                return 3;
            case 19:
                return 24;
            case 20:
                return 15;
            case 21:
                return 16;
            case 22:
                return 17;
            case 23:
                return 18;
            case 24:
                return 20;
            case 25:
                return 19;
            case 26:
                return 21;
            case 27:
                return 22;
            case 28:
                return 23;
            case 29:
                return 11;
            default:
                KotlinErrors.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * The message is built by Messages.format only when the condition is false, and it is then
     * thrown inside a VerifyException; a true condition does nothing.
     */
    public static void verify(Object obj, String str, boolean z) {
        if (!z) {
            throw new VerifyException(Messages.format(str, obj));
        }
    }

    /** Yields the current coroutine, redispatching it or running queued unconfined work. */
    public static final Object yieldCoroutine(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        // The job's active state is checked before anything is dispatched.
        Jobs.ensureActive(context);
        InterceptedContinuation intercepted = ContinuationIntrinsics.intercepted(continuation);
        DispatchedContinuation dispatchedContinuation = intercepted instanceof DispatchedContinuation ? (DispatchedContinuation) intercepted : null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Object outcome;
        Object result;
        // A continuation that is not a DispatchedContinuation cannot be redispatched, so the
        // method returns Unit at once without suspending.
        if (dispatchedContinuation != null) {
            CoroutineDispatcher coroutineDispatcher = dispatchedContinuation.dispatcher;
            // When the dispatcher needs dispatch, the continuation is queued with result Unit and
            // resume mode 1, and COROUTINE_SUSPENDED is returned so the dispatcher resumes it
            // later.
            if (DispatchSupport.isDispatchNeeded(coroutineDispatcher, context)) {
                dispatchedContinuation.result = unit;
                dispatchedContinuation.resumeMode = 1;
                coroutineDispatcher.dispatch(context, dispatchedContinuation);
                result = unit;
                outcome = coroutineSingletons;
            } else {
                // Otherwise dispatch is still tried with a YieldMarker added to the context. If
                // the dispatcher sets yielded, the thread's event loop is consulted; if not, the
                // coroutine counts as suspended.
                YieldMarker yieldMarker = new YieldMarker();
                CoroutineContext yieldContext = context.plus(yieldMarker);
                result = unit;
                dispatchedContinuation.result = unit;
                dispatchedContinuation.resumeMode = 1;
                coroutineDispatcher.dispatch(yieldContext, dispatchedContinuation);
                if (yieldMarker.yielded) {
                    EventLoop eventLoop = EventLoops.current();
                    UnconfinedQueue unconfinedQueue = eventLoop.unconfinedQueue;
                    boolean hasQueuedTasks = unconfinedQueue != null ? !unconfinedQueue.isEmpty() : false;
                    // With no queued unconfined tasks there is nothing to yield to, so Unit is
                    // returned directly.
                    if (hasQueuedTasks) {
                        // At a use count of 4294967296 or more, the continuation is only queued on
                        // the loop and the method suspends. Below that, it runs here and the queue
                        // is drained.
                        if (eventLoop.useCount >= 4294967296L) {
                            dispatchedContinuation.result = unit;
                            dispatchedContinuation.resumeMode = 1;
                            eventLoop.dispatchUnconfined(dispatchedContinuation);
                            outcome = coroutineSingletons;
                        } else {
                            // The use count is raised around the run and the drain, and it is
                            // lowered on every exit, including the one where resumeWithException
                            // itself throws.
                            eventLoop.incrementUseCount(true);
                            try {
                                dispatchedContinuation.run();
                                while (eventLoop.processUnconfinedEvent()) {
                                }
                            } catch (Throwable error) {
                                // A failure from the run or the drain is delivered to the
                                // continuation instead of escaping.
                                try {
                                    dispatchedContinuation.resumeWithException(error);
                                } catch (Throwable fatal) {
                                    eventLoop.decrementUseCount(true);
                                    throw fatal;
                                }
                            }
                            eventLoop.decrementUseCount(true);
                            outcome = unit;
                            result = outcome;
                        }
                    } else {
                        outcome = unit;
                        result = outcome;
                    }
                } else {
                    outcome = coroutineSingletons;
                }
            }
        } else {
            outcome = unit;
            result = outcome;
        }
        // COROUTINE_SUSPENDED is passed up as is; every other path ends with Unit.
        if (outcome == coroutineSingletons) {
            return outcome;
        }
        return result;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    public StandardIntegrityException exceptionFromBundle(Bundle bundle) {
        // A zero or missing error key means success and gives null; any other code is wrapped with
        // no cause.
        int errorCode = bundle.getInt("error");
        if (errorCode == 0) {
            return null;
        }
        return new StandardIntegrityException(errorCode, null);
    }

    @Override
    public long getTime() {
        // Wall-clock milliseconds, so the value can jump when the system clock changes.
        return System.currentTimeMillis();
    }

    @Override
    public Object create() {
        // Each call builds a new logger tagged StandardIntegrity.
        return new PlayCoreLogger("StandardIntegrity");
    }
}
