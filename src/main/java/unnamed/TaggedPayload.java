/*
 * Packs many unrelated small roles into one class. Each constructor sets the type byte to record
 * the role, and field1 and field2 hold that role's two values, which are cast on each use. Roles
 * include gradient colors and stops (10), a key/value pair with value equality (22), a once-only
 * cancel guard (24), an animation-params holder (21), a recorder output callback (26) and a URL
 * with headers (28). Others pass work to a wrapped observer or map bounds. Apart from equals,
 * hashCode, toString and onSuccess, methods do not check type, so each must be called only on an
 * instance built for the role it expects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.ui.node.LayoutNode;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Future;

public class TaggedPayload implements ViewBinding2, BoundsProvider, ResponseAdapter, Cancellable, ResultCallback, ResultObserver {
   // Selects which role this instance plays and how field1/field2 are read.
   public final byte type;
   /**
    * What both fields hold depends on type; for type 10, field1 is the int colors and field2 the
    * float stops.
    */
   public Object field1;
   public Object field2;

   /**
    * The two lists are read as parallel: positions needs at least as many entries as colors, and a
    * null entry throws when unboxed.
    */
   public TaggedPayload(ArrayList colors, ArrayList positions) {
      type = 10;
      int size = colors.size();
      field1 = new int[size];
      field2 = new float[size];

      for(int index = 0; index < size; ++index) {
         ((int[])field1)[index] = (Integer)colors.get(index);
         ((float[])field2)[index] = (Float)positions.get(index);
      }

   }

   @Override
   public void onSubscribe(CancelHandle handle) {
      // Passes the subscription handle to the emitter held in field1.
      HandleHelper.setOnce((AsyncSource.Emitter)field1, handle);
   }

   @Override
   public Type getResponseType() {
      return (Type)field1;
   }

   @Override
   public long getLowerBound() {
      // The bound comes from the CountUtils in field2, goes through the function in field1, and
      // must come back as a Long; getUpperBound works the same way.
      return (Long)((DispatchingListener)field1).apply(((CountUtils)field2).getLowerBound());
   }

   @Override
   public void cancel() {
      // The compare-and-set from 0 to 1 lets the action run at most once per instance; the type-24
      // constructor starts the state at 0.
      if (((AtomicState)field2).compareAndSet(0, 1)) {
         ((CancelAction)field1).invoke();
      }

   }

   @Override
   public long getUpperBound() {
      return (Long)((DispatchingListener)field1).apply(((CountUtils)field2).getUpperBound());
   }

   @Override
   public Object adapt(CallHandle call) {
      // Each call is wrapped with the scheduler from field2; the response type in field1 is
      // returned separately by getResponseType.
      return new ObservableCall<>(call, (ExecutionScheduler)field2);
   }

   @Override
   public boolean equals(Object other) {
      switch (type) {
         case 22:
            boolean result = false;
            // Type 22 equals any ValuePair whose first and second match field1 and field2, with
            // two nulls counting as equal; the other object need not be a TaggedPayload.
            if (other instanceof ValuePair) {
               ValuePair pair = (ValuePair)other;
               Object first = pair.first;
               String key = (String)field1;
               if (first == key || first != null && first.equals(key)) {
                  Object second = pair.second;
                  String value = (String)field2;
                  if (second == value || second != null && second.equals(value)) {
                     result = true;
                  }
               }
            }
            return result;
         default:
            return super.equals(other);
      }
   }

   public MeasurePolicy2 getStateValue() {
      // field2 holds the state built in the type-13 constructor, and its current value is read on
      // every call.
      return (MeasurePolicy2)((ObservableState)field2).getValue();
   }

   public Object getResult(AnimationParams params) {
      // Returns the filter in field2 whatever params are passed.
      return (TintColorFilter)field2;
   }

   public Object updateParams(float fromValue, float toValue, Object fromState, Object toState, float progress, float velocity, float fraction) {
      // The one AnimationParams in field1 is overwritten on every call instead of a new one being
      // made, so a caller that keeps it will see later values.
      AnimationParams params = (AnimationParams)field1;
      params.fromValue = fromValue;
      params.toValue = toValue;
      params.fromState = fromState;
      params.toState = toState;
      params.progress = progress;
      params.velocity = velocity;
      params.fraction = fraction;
      return this.getResult(params);
   }

   @Override
   public int hashCode() {
      switch (type) {
         case 22:
            String key = (String)field1;
            // XOR of the two hashes, with null counted as 0; a key and value that are both null
            // hash to 0.
            int keyHash = key == null ? 0 : key.hashCode();
            String value = (String)field2;
            return keyHash ^ (value != null ? value.hashCode() : 0);
         default:
            return super.hashCode();
      }
   }

   public SeriesRow buildSeriesList(OriginalSeries series) {
      series.getClass();
      String seriesSlug = series.slug;
      Iterable seasons = series.seasons;
      ArrayList list = new ArrayList<>();

      for (OriginalSeason season : (Iterable<OriginalSeason>)seasons) {
         ArrayList videos = season.videos;
         ArrayList episodes = new ArrayList<>(CollectionHelpers.sizeOrDefault(videos, 10));

         for (OriginalVideo video : (ArrayList<OriginalVideo>)videos) {
            String seasonSlug = season.slug;
            String videoSlug = video.slug;
            WatchProgress progress = video.userProgress;
            // Path joins the series, season and video slugs with slashes, for example
            // "show/season-1/ep-2".
            String path = ErrorReportSender.concat(seriesSlug, "/", seasonSlug, "/", videoSlug);
            String title = StringUtils2.trim(video.title).toString();
            Number chapter = video.chapterNumber;
            String chapterLabel;
            if (chapter != null) {
               // A chapter number of 0 or less counts as absent, so no label is built for it.
               if (chapter.intValue() <= 0) {
                  chapter = null;
               }
               if (chapter != null) {
                  Object[] args = new Object[1];
                  int chapterValue = chapter.intValue();
                  AndroidResources resources = (AndroidResources)field1;
                  args[0] = chapterValue;
                  chapterLabel = resources.getString(com.daltarel.freepik.R.string.originals_episode_number, args);
               } else {
                  chapterLabel = null;
               }
            } else {
               chapterLabel = null;
            }

            // The watched fraction becomes a whole percent clamped to 0..100; 0.456 gives 45, and
            // no progress gives 0.
            int percent = NumberRanges.coerceIn((int)((progress != null ? progress.fraction : 0.0) * 100.0), 0, 100);
            boolean completed = progress != null && progress.completed;
            // Minutes left, only for episodes that are started but not finished.
            Integer remainingMinutes;
            if (progress != null) {
               if (progress.completed || !(progress.fraction > 0.0)) {
                  progress = null;
               }
               if (progress != null) {
                  Number totalSeconds = video.durationSeconds;
                  if (totalSeconds != null) {
                     // A duration of 0 or less gives no remaining time.
                     if (totalSeconds.intValue() <= 0) {
                        totalSeconds = null;
                     }
                     if (totalSeconds != null) {
                        // Remaining seconds are clamped at 0 and rounded up to whole minutes: 600
                        // total with 530 watched leaves 70 seconds, so (70 + 59) / 60 = 2 minutes.
                        long remaining = (long)totalSeconds.intValue() - progress.positionSeconds;
                        if (remaining < 0L) {
                           remaining = 0L;
                        }
                        remainingMinutes = (int)((remaining + 59L) / 60L);
                     } else {
                        remainingMinutes = null;
                     }
                  } else {
                     remainingMinutes = null;
                  }
               } else {
                  remainingMinutes = null;
               }
            } else {
               remainingMinutes = null;
            }

            // The raw chapter number is kept even when its label was dropped for being 0 or less.
            Integer chapterNumber = video.chapterNumber;
            String videoUrl = video.videoUrl;
            boolean playable;
            // An episode is playable if it has a non-blank direct video URL or, failing that, a
            // non-blank YouTube id.
            if (videoUrl == null || StringUtils2.isBlank(videoUrl)) {
               String youtubeVideoId = video.youtubeVideoId;
               if (youtubeVideoId == null || StringUtils2.isBlank(youtubeVideoId)) {
                  playable = false;
               } else {
                  playable = true;
               }
            } else {
               playable = true;
            }

            String duration = video.duration;
            // A blank duration string becomes null.
            String durationText = !StringUtils2.isBlank(duration) ? duration : null;
            String imageUrl = video.thumbnailUrl;
            // Uses the thumbnail when it is non-blank, otherwise the og image, and null when both
            // are null or blank.
            resolveImage: {
               if (imageUrl != null) {
                  if (StringUtils2.isBlank(imageUrl)) {
                     imageUrl = null;
                  }
                  if (imageUrl != null) {
                     break resolveImage;
                  }
               }
               imageUrl = video.ogImageUrl;
               if (imageUrl == null || StringUtils2.isBlank(imageUrl)) {
                  imageUrl = null;
               }
            }

            episodes.add(new EpisodeUiModel(path, title, chapterLabel, durationText, imageUrl, chapterNumber, playable, percent, completed, remainingMinutes, false));
         }

         CollectionAddHelper.addAll(episodes, list);
      }

      // A series with no episodes in any season gives null rather than an empty row.
      if (list.isEmpty()) {
         list = null;
      }

      if (list != null) {
         // Row id is the series slug with the prefix "series_", so "show" becomes "series_show".
         return new SeriesRow("series_".concat(seriesSlug), StringUtils2.trim(series.title).toString(), list, true, seriesSlug);
      }

      return null;
   }

   /**
    * Errors go to the observer in field2, as successes do for every type except 26.
    */
   @Override
   public void onError(Throwable error) {
      ((ResultObserver)field2).onError(error);
   }

   @Override
   public void onFailure(Throwable error) {
      Objects.toString(error);
      AbstractRepository.log(3, "Recorder");
   }

   @Override
   public void onSuccess(Object value) {
      switch (type) {
         case 26:
            VideoOutput output = (VideoOutput)value;
            Controller controller = (Controller)field2;
            Objects.toString(output);
            AbstractRepository.log(3, "Recorder");
            // A null output does nothing beyond the log call.
            if (output != null) {
               Future pending = controller.pendingCancellation;
               // If a pending cancellation can still be cancelled and the output is the one
               // currently held, that output is released before the new config is applied.
               if (pending != null && pending.cancel(false)) {
                  VideoOutputImpl current = controller.currentOutput;
                  if (current != null && current == output) {
                     Controller.releaseOutput(current);
                  }
               }

               // The stored config is installed first, then reset and onConfigured run in that
               // order.
               controller.outputConfig = (OutputConfig)field1;
               controller.reset(null);
               controller.onConfigured();
            }
            return;
         default:
            ((ResultObserver)field2).onSuccess(value);
            return;
      }

   }

   @Override
   public String toString() {
      switch (type) {
         case 22:
            // Formats as Pair{key value}, for example Pair{a b}; a null field prints as null.
            return "Pair{" + (String)field1 + " " + (String)field2 + "}";
         default:
            return super.toString();
      }
   }

   public TaggedPayload(Context context, DialogNavigator navigator, MultiTypeHolder holder) {
      type = 27;
      // Both arguments are checked for null first, so a missing one fails at construction.
      context.getClass();
      navigator.getClass();
      field1 = context;
      field2 = navigator;
   }

   public TaggedPayload(Activity activity) {
      type = 11;
      activity.getClass();
      field1 = activity;
      Context applicationContext = activity.getApplicationContext();
      // The review session gets the application context when there is one and falls back to the
      // activity otherwise.
      Context context = applicationContext != null ? applicationContext : activity;
      field2 = new ReviewClient(new ReviewSession(context));
   }

   public TaggedPayload(String url, HashMap headers) {
      type = 28;
      io.sentry.util.d.g(url, "url is required");

      try {
         // A relative URI makes toURL throw IllegalArgumentException directly; a scheme with no
         // handler raises MalformedURLException, which is rethrown below, so callers see
         // IllegalArgumentException in both cases.
         field1 = URI.create(url).toURL();
      } catch (MalformedURLException e) {
         throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
      }

      field2 = headers;
   }

   public TaggedPayload(byte kind) {
      type = kind;
      // Type 21 gets fresh params and no filter, type 22 leaves both fields null, and any other
      // kind starts with the empty key and value singletons.
      switch (kind) {
         case 21:
            field1 = new AnimationParams<>();
            field2 = null;
            return;
         case 22:
            return;
         default:
            EmptyKey emptyKey = EmptyKey.INSTANCE;
            field1 = emptyKey;
            field2 = EmptyValue.INSTANCE;
            return;
      }
   }

   public TaggedPayload(LayoutNode layoutNode, MeasurePolicy2 policy) {
      type = 13;
      field1 = layoutNode;
      // The policy is wrapped in a state object so getStateValue reads its current value.
      field2 = CursorUtil.stateOf(policy);
   }

   public TaggedPayload(ConstraintLayout layout, FrameLayout container, WebView webView) {
      type = 8;
      field1 = container;
      field2 = webView;
   }

   public TaggedPayload(TintColorFilter filter) {
      type = 21;
      field1 = new AnimationParams<>();
      field2 = filter;
   }

   public TaggedPayload(CancelAction action) {
      type = 24;
      field1 = action;
      // Starts at 0, the not-yet-cancelled value that cancel checks for.
      field2 = new AtomicState(0);
   }

   public TaggedPayload(Type responseType, ResponseAdapter adapter, ExecutionScheduler scheduler) {
      type = 20;
      // The scheduler must be non-null; getClass throws NullPointerException otherwise.
      scheduler.getClass();
      field1 = responseType;
      field2 = scheduler;
   }

   /**
    * General form: any type code with two values of any kind, such as a type-22 pair.
    */
   public TaggedPayload(Object first, Object second, byte kind) {
      type = kind;
      field1 = first;
      field2 = second;
   }

   public TaggedPayload(int startColor, int endColor) {
      type = 10;
      // Two colors get stops 0 and 1; the three-color form below gets evenly spaced stops 0, 0.5
      // and 1.
      field1 = new int[] {startColor, endColor};
      field2 = new float[]{0.0F, 1.0F};
   }

   public TaggedPayload(int startColor, int centerColor, int endColor) {
      type = 10;
      field1 = new int[] {startColor, centerColor, endColor};
      field2 = new float[]{0.0F, 0.5F, 1.0F};
   }

   public TaggedPayload(Controller controller, OutputConfig config) {
      this.type = 26;
      // The controller goes in field2 and the config in field1, which is where onSuccess reads
      // them for type 26.
      this.field2 = controller;
      this.field1 = config;
   }
}
