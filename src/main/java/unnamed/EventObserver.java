/*
 * Serves as several observers of one VideoModifierFragment, with typeID choosing which stream is
 * handled. The handlers set the list header from the thumbnail list, submit thumbnails with an
 * empty-state fade, refresh, show a duration warning, load and reveal the preview image, animate
 * the preview size, keep the prompt field in step, and open the full-screen player. Every branch
 * writes to the fragment's binding and returns Unit. The repeated getClass() calls act as null
 * checks that throw NullPointerException when the binding or argument is missing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventObserver implements Function1 {
    /**
     * Fixed at construction; picks the branch in invoke, and each id expects a different argument
     * type.
     */
    public final byte typeID;
    public final VideoModifierFragment fragment;
    public EventObserver(VideoModifierFragment videoModifierFragment, byte typeID) {
        this.typeID = typeID;
        this.fragment = videoModifierFragment;
    }
    @Override
    public final Object invoke(Object obj) {
        Unit unitResult;

        String thumbnailUrl;
        byte b = typeID;
        PackageInfo packageInfo = null;
        Object obj_2 = null;
        VideoModifierFragment videoModifierFragment = fragment;
        switch (b) {
            case 0: {
                List availableThumbnails = (List) obj;
                availableThumbnails.getClass();
                boolean isEmpty = availableThumbnails.isEmpty();
                VideoModifierBinding binding = videoModifierFragment.binding;
                // The header shows only when at least one thumbnail is available and is removed
                // from layout otherwise.
                if (!isEmpty) {
                    binding.getClass();
                    binding.listHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.getClass();
                    binding.listHeader.setVisibility(View.GONE);
                }
                unitResult = Unit.INSTANCE;
                break;
            }
            case 1: {
                List thumbnails = (List) obj;
                thumbnails.getClass();
                boolean isEmpty = thumbnails.isEmpty();
                VideoModifierFragment.CachedThumbnail cachedThumbnail = videoModifierFragment.cachedThumbnail;

                // Fade the empty-state view when the list switches between empty and filled.
                if (isEmpty != videoModifierFragment.wasListEmpty && cachedThumbnail == null) {
                    VideoModifierBinding rootBinding = videoModifierFragment.binding;
                    rootBinding.getClass();
                    ConstraintLayout root = rootBinding.root;
                    ListenerRegistry2 fade = new FadeTransition();
                    VideoModifierBinding targetBinding = videoModifierFragment.binding;
                    targetBinding.getClass();
                    fade.addTarget(targetBinding.emptyStateView);
                    fade.duration = 250L;
                    // The transition starts before the visibility change below, so that change is
                    // what the 250 ms fade covers.
                    TransitionScheduler.beginDelayedTransition(root, fade);
                }
                // Stored after the comparison, so the next emission is compared with this one.
                videoModifierFragment.wasListEmpty = isEmpty;

                VideoModifierBinding binding = videoModifierFragment.binding;
                binding.getClass();
                ViewUtils.updateVisibility(binding.emptyStateView, isEmpty);
                ((AnimatedCompositeAdapter) videoModifierFragment.adapterLazy.getValue()).submitList(thumbnails,
                        new DispatchTask2(cachedThumbnail, videoModifierFragment, thumbnails, (byte) 26));
                unitResult = Unit.INSTANCE;
                break;
            }
            case 2: {
                // The emitted number is not read; any emission triggers a refresh.
                Integer value = (Integer) obj;
                videoModifierFragment.refresh();
                unitResult = Unit.INSTANCE;
                break;
            }
            case 3: {
                Number num = (Double) obj;
                // A null duration leaves the warning text as it was.
                if (num != null) {
                    Object[] objArr = new Object[1];
                    double doubleValue = num.doubleValue();

                    VideoModifierBinding binding = videoModifierFragment.binding;
                    binding.getClass();
                    TextView videoDuration = binding.durationWarning;

                    objArr[0] = VideoModifierFragment.formatDuration(doubleValue);
                    videoDuration.setText(videoModifierFragment.getString(
                            com.daltarel.freepik.R.string.video_modifier_duration_too_long, objArr));
                }
                unitResult = Unit.INSTANCE;
                break;
            }
            case 4: {
                Uri uri = (Uri) obj;
                // A null URI removes the preview container, and nothing is loaded.
                if (uri == null) {
                    VideoModifierBinding binding = videoModifierFragment.binding;
                    binding.getClass();
                    binding.previewContainer.setVisibility(View.GONE);
                } else {

                    VideoModifierViewModel.UiState state2 = (VideoModifierViewModel.UiState)
                            videoModifierFragment.getViewModel().uiStateFlow.flow.getValue();

                    // The pending aspect ratio from the current UI state is applied before
                    // loading, so the container has its shape when the image arrives.
                    videoModifierFragment.applyAspectRatio(state2.pendingVideoAspectRatio);

                    VideoModifierBinding binding = videoModifierFragment.binding;
                    binding.getClass();
                    GlideTypedRequest request_2 = com.bumptech.glide.a.e(binding.previewImage).a(Drawable.class);
                    GlideRequest glideRequest = request_2.load(uri);

                    // Resource URIs get the context theme and a signature, so the cache key
                    // changes with the app version and the masked uiMode bits rather than with the
                    // URI alone.
                    if ("android.resource".equals(uri.getScheme())) {
                        Context context_3 = request_2.context;
                        GlideRequest themedRequest = (GlideTypedRequest) glideRequest.theme(context_3.getTheme());
                        ConcurrentHashMap map = RegistryCache.PACKAGE_KEYS;
                        String packageName = context_3.getPackageName();

                        ConcurrentHashMap keys = RegistryCache.PACKAGE_KEYS;
                        CacheKey2 key = (CacheKey2) keys.get(packageName);
                        // The per-package key is built once and cached in PACKAGE_KEYS; later
                        // calls reuse it.
                        if (key == null) {
                            try {
                                PackageManager packageManager = context_3.getPackageManager();
                                packageInfo = packageManager.getPackageInfo(context_3.getPackageName(), 0);
                                obj_2 = packageInfo;
                            } catch (PackageManager.NameNotFoundException e) {
                                io.sentry.android.core.d1.d("AppVersionSignature",
                                        "Cannot resolve info for" + context_3.getPackageName(), e);
                            }
                            String version;
                            if (obj_2 != null) {
                                version = String.valueOf(packageInfo.versionCode);
                            } else {
                                // If the package info cannot be read, a random UUID stands in for
                                // the version, and it stays fixed for that package while the map
                                // holds it.
                                version = UUID.randomUUID().toString();
                            }
                            ObjectKey objectKey = new ObjectKey(version);
                            // putIfAbsent makes concurrent callers share one key: if another
                            // thread stored a key first, that key is used and this one is dropped.
                            key = (CacheKey2) keys.putIfAbsent(packageName, objectKey);
                            if (key == null) {
                                key = objectKey;
                            }
                        }
                        int i = context_3.getResources().getConfiguration().uiMode & 48;
                        glideRequest = (GlideTypedRequest) themedRequest.signature(new ResourceSignature(i, key));
                    }

                    // A skeleton placeholder shows while loading, and the image then cross-fades
                    // in over 300 ms.
                    GlideTypedRequest placeholderRequest = (GlideTypedRequest) glideRequest.placeholder(
                            com.daltarel.freepik.R.drawable.bg_skeleton_round_corners_big);
                    KeyframeAnimation transitionOptions = new DrawableTransition();
                    transitionOptions.transitionFactory = new CrossFadeFactory(300, false);
                    GlideTypedRequest finalRequest = placeholderRequest.transition(transitionOptions);
                    VideoModifierBinding imageBinding = videoModifierFragment.binding;
                    imageBinding.getClass();
                    finalRequest.into(imageBinding.previewImage);

                    VideoModifierBinding containerBinding = videoModifierFragment.binding;
                    containerBinding.getClass();
                    View container = containerBinding.previewContainer;
                    container.setVisibility(View.VISIBLE);
                    // The container starts transparent at 85% scale and animates to full opacity
                    // and size over 250 ms.
                    container.setAlpha(0.0f);
                    container.setScaleX(0.85f);
                    container.setScaleY(0.85f);
                    long animationDuration = 250;
                    container.animate()
                            .alpha(1.0f)
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(animationDuration)
                            .setInterpolator(new AccelerateInterpolator2())
                            .start();
                }
                unitResult = Unit.INSTANCE;
                break;
            }
            case 5: {
                thumbnailUrl = (String) obj;
                if (thumbnailUrl != null) {
                    VideoModifierFragment vmFrag = fragment;

                    VideoModifierBinding binding = vmFrag.binding;
                    binding.getClass();

                    boolean isShown = binding.previewContainer.isShown();

                    // Resizing happens only while the preview is on screen; a hidden preview is
                    // left unchanged.
                    if (isShown) {
                        VideoModifierBinding containerBinding = vmFrag.binding;
                        containerBinding.getClass();
                        ConstraintLayout container = containerBinding.previewContainer;

                        Pair<Integer, Integer> computedSize = vmFrag.computePreviewSize(vmFrag.getAspectRatio(thumbnailUrl));

                        int targetWidth = ((Number) computedSize.getFirst()).intValue();
                        int targetHeight = ((Number) computedSize.getSecond()).intValue();

                        int currentWidth = container.getWidth();
                        int currentHeight = container.getHeight();

                        // Animation needs a laid-out container (width above 0) and a size change.
                        // Example: 300x300 toward 300x400 animates over 200 ms, while a width of 0
                        // applies the ratio at once.
                        if (currentWidth > 0 && (currentWidth != targetWidth || currentHeight != targetHeight)) {
                            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                            long durationd = 200;
                            animator.setDuration(durationd);
                            AccelerateInterpolator2 interpolator = new AccelerateInterpolator2();
                            animator.setInterpolator(interpolator);

                            SizeAnimatorListener listener = new SizeAnimatorListener(
                                    container, vmFrag,
                                    currentWidth, targetWidth,
                                    currentHeight, targetHeight
                            );
                            animator.addUpdateListener(listener);
                            animator.start();
                        } else {

                            vmFrag.applyAspectRatio(thumbnailUrl);
                        }
                    }
                }
                unitResult = Unit.INSTANCE;
                break;
            }
            case 6: {
                thumbnailUrl = (String) obj;

                thumbnailUrl.getClass();

                VideoModifierBinding binding = videoModifierFragment.binding;
                binding.getClass();
                Editable promptText = binding.promptInput.getText();
                String string_2 = promptText != null ? promptText.toString() : null;

                // The field is rewritten only when its text differs, so an unchanged value keeps
                // the user's cursor; a null field text never equals the non-null value.
                if (!ObjectUtils.areEqual(string_2, thumbnailUrl)) {
                    VideoModifierBinding textBinding = videoModifierFragment.binding;
                    textBinding.getClass();
                    textBinding.promptInput.setText(thumbnailUrl);

                    VideoModifierBinding selectionBinding = videoModifierFragment.binding;
                    selectionBinding.getClass();
                    // After a rewrite the cursor goes to the end of the new text.
                    selectionBinding.promptInput.setSelection(thumbnailUrl.length());
                }
                unitResult = Unit.INSTANCE;
                break;
            }
            default: {
                thumbnailUrl = (String) obj;

                thumbnailUrl.getClass();

                int stableFlag = VideoPlayerFullScreenActivity.$stable;

                Context context = videoModifierFragment.requireContext();
                context.getClass();

                // Any other typeID treats the value as a video location and opens the full-screen
                // player with it.
                videoModifierFragment.startActivity(
                        VideoPlayerFullScreenActivity.Companion.createIntent(context, thumbnailUrl));

                unitResult = Unit.INSTANCE;
            }
        }
        return unitResult;
    }
}
