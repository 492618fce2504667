/*
 * A Runnable that stores up to three objects and a long, and whose type byte picks one of four
 * jobs when run. Type 0 forwards a lost capture buffer to a listener, and types 1 and 2 size and
 * load thumbnails for a VideoTimelineView from two different screens. Any other type runs one
 * session replay frame step. All fields are set once in a constructor, and run casts them blindly,
 * so the caller must pair each type with the matching objects or a ClassCastException follows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;

import java.util.Date;
import java.util.List;

public final class DeferredTask implements Runnable {
    public final Object receiver;
    public final Object subject;
    public final Object extra;
    public final long time;
    public final byte type;

    /**
     * Typed form for callers whose subject is a KeyEvent.Callback, which views and activities
     * implement, and whose extra is a String.
     */
    public DeferredTask(Object obj, KeyEvent.Callback callback, String str, long time, byte type) {
        this.type = type;
        this.receiver = obj;
        this.subject = callback;
        this.extra = str;
        this.time = time;
    }

    public DeferredTask(Object obj, Object obj2, long time, Object obj3, byte type) {
        this.type = type;
        this.receiver = obj;
        this.subject = obj2;
        this.time = time;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Passes the stored surface, time and range to onCaptureBufferLost unchanged.
            case 0:
                ((StreamRequest.CaptureListener) this.receiver).onCaptureBufferLost((SurfaceSource) this.subject, this.time, (MediaRange) this.extra);
                return;
            case 1: {
                VideoTimelineView videoTimelineView = (VideoTimelineView) this.receiver;
                VideoPlayerFullScreenActivity videoPlayerFullScreenActivity = (VideoPlayerFullScreenActivity) this.subject;
                String str = (String) this.extra;
                int zeroConstant = VideoPlayerFullScreenActivity.ZERO_CONSTANT;
                int width = videoTimelineView.getWidth();
                // A zero width, as before layout, skips the load entirely, and this task does not
                // retry.
                if (width > 0) {
                    // one thumbnail per twelfth of the timeline, at least 60px wide
                    int thumbnailWidth = width / 12;
                    if (thumbnailWidth < 60) {
                        thumbnailWidth = 60;
                    }
                    DisplayMetrics displayMetrics = videoPlayerFullScreenActivity.getResources().getDisplayMetrics();
                    // Thumbnail height is 64 dp in pixels for this display, for example 128 px at
                    // a density of 2.0.
                    int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64.0f, displayMetrics);
                    // The loading flag is set and the view invalidated before the coroutine is
                    // launched, so the view redraws in its loading state while the work runs.
                    videoTimelineView.loading = true;
                    videoTimelineView.invalidate();
                    CoroutineBuildersKt.launch$default(ArgumentChecks3.getLifecycleScope(videoPlayerFullScreenActivity), null, null, new VideoPlayerFullScreenActivity$showTimeline$1$1$1(videoTimelineView, videoPlayerFullScreenActivity, str, this.time, thumbnailWidth, applyDimension, null), 3);
                }
                return;
            }
            case 2: {
                VideoTrimSheet videoTrimSheet = (VideoTrimSheet) this.receiver;
                VideoTimelineView videoTimelineView = (VideoTimelineView) this.subject;
                String str = (String) this.extra;
                // A null binding stops the task before any view or cache work.
                if (videoTrimSheet.binding == null) {
                    return;
                }
                int width = videoTimelineView.getWidth();
                if (width <= 0) {
                    return;
                }
                // Same sizing as the full-screen case: a 1080 px view gives 90 px, and a 600 px
                // view gives 50, which is raised to 60.
                int thumbnailWidth = width / 12;
                if (thumbnailWidth < 60) {
                    thumbnailWidth = 60;
                }
                DisplayMetrics displayMetrics = videoTrimSheet.getResources().getDisplayMetrics();
                int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64.0f, displayMetrics);
                // The cache key starts with the string and the time separated by bars, and
                // joinValues extends it with the width, the pixel height and the given separators.
                StringBuilder sb = new StringBuilder(str);
                sb.append("|");
                long time = this.time;
                sb.append(time);
                sb.append("|");
                String joinValues = ByteSwitchConsumer.joinValues(thumbnailWidth, applyDimension, "|", "|12", sb);
                // thumbnailCache is read through the class, so it is shared by every
                // VideoTrimSheet, and identical inputs reuse earlier bitmaps.
                List<Bitmap> list = VideoTrimSheet.thumbnailCache.get(joinValues);
                // On a miss the view shows loading and a coroutine in the view lifecycle owner's
                // scope receives the key along with the inputs.
                if (list == null) {
                    videoTimelineView.loading = true;
                    videoTimelineView.invalidate();
                    LifecycleProvider viewLifecycleOwner = videoTrimSheet.getViewLifecycleOwner();
                    CoroutineBuildersKt.launch$default(ArgumentChecks3.getLifecycleScope(viewLifecycleOwner), null, null, new VideoTrimSheet$loadTimelinePreview$1$1(videoTrimSheet, videoTimelineView, joinValues, str, time, thumbnailWidth, applyDimension, null), 3);
                    return;
                }
                // On a hit the thumbnails are set at once and the loading flag is left untouched.
                videoTimelineView.setThumbnails(list);
                return;
            }
            default: {
                io.sentry.android.replay.capture.u strategy = (io.sentry.android.replay.capture.u) this.receiver;
                FrameCallback frameCallback = (FrameCallback) this.subject;
                io.sentry.android.replay.w recorderConfig = (io.sentry.android.replay.w) this.extra;
                long timestamp = this.time;
                io.sentry.android.replay.i cache = strategy.h;
                MonitoringOptions options = strategy.v;
                // The frame callback runs only when strategy.h is set, and the checks below run
                // either way.
                if (cache != null) {
                    frameCallback.invoke(cache, timestamp);
                }
                Date segmentTimestamp = (Date) strategy.j.getValue(strategy, io.sentry.android.replay.capture.n.u_2[1]);
                // Each early return below logs at DEBUG and skips segment work for this frame.
                if (segmentTimestamp == null) {
                    options.getLogger().log(LogLevel2.DEBUG, "Segment timestamp is not set, not recording frame");
                    return;
                }
                if (strategy.g.get()) {
                    options.getLogger().log(LogLevel2.DEBUG, "Not capturing segment, because the app is terminating, will be captured on next launch");
                    return;
                }
                if (recorderConfig == null) {
                    options.getLogger().log(LogLevel2.DEBUG, "Recorder config is not set, not capturing a segment");
                    return;
                }
                // With a segment start of 10000, a timestamp of 15000 and a segmentDuration of
                // 5000, the gap of 5000 reaches the limit and a segment is produced.
                if (timestamp - segmentTimestamp.getTime() >= options.getSessionReplay().segmentDuration) {
                    io.sentry.android.replay.capture.t.b segmentResult = io.sentry.android.replay.capture.n.k(strategy, options.getSessionReplay().segmentDuration, segmentTimestamp, strategy.l(), strategy.f(), recorderConfig.b, recorderConfig.a, recorderConfig.e, recorderConfig.f);
                    // Only the a result subtype changes state: it is passed to a with strategy.w,
                    // the value from f() plus one goes to d, and i receives createdSegment.a.u.
                    if (segmentResult instanceof io.sentry.android.replay.capture.t.b.a) {
                        io.sentry.android.replay.capture.t.b.a createdSegment = (io.sentry.android.replay.capture.t.b.a) segmentResult;
                        io.sentry.android.replay.capture.t.b.a.a(createdSegment, strategy.w);
                        strategy.d(strategy.f() + 1);
                        strategy.i(createdSegment.a.u);
                    }
                }
                // Checked on every run, even after a new segment, and once the time since
                // strategy.k's value reaches sessionDuration, the replay controller is stopped.
                if (timestamp - strategy.k.get() >= options.getSessionReplay().sessionDuration) {
                    options.getReplayController().stop();
                    options.getLogger().log(LogLevel2.INFO, "Session replay deadline exceeded (1h), stopping recording");
                    return;
                }
                return;
            }
        }
    }
}
