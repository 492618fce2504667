/*
 * Routes each value observed by the detail sheet to its views, with kind choosing the branch. Kind
 * 0 swaps the pager adapter's list, 1 sets the action button text, 2 enables or disables that
 * button, and 3 toggles the loading spinner. Kind 4 shows either a muted video preview or a still
 * cover image, and any other kind forwards a pair to bindCredits. Every branch reads the sheet's
 * binding or adapter when it runs, so a null binding fails at its getClass check. Each branch that
 * completes returns Unit so the handler fits Function1.
 */
package unnamed;

import android.content.res.ColorStateList;

import android.view.View;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Observer callback for the sheet; kind selects which observed value is handled.
public final class PlayerStateHandler implements Function1 {
    /**
     * Fixed at construction: 0 to 4 pick their own branch in invoke, and every other value falls
     * through to the Pair branch.
     */
    public final byte kind;
    /**
     * Sheet whose adapter, binding, player, cache factory and progress the branches read or
     * replace.
     */
    public final AppDetailBottomSheet owner;

    public PlayerStateHandler(AppDetailBottomSheet owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        AppDetailBottomSheet sheet = this.owner;
        switch (kind) {
            case 0:
                List items = (List) obj;
                items.getClass();
                ContentPagerAdapter contentPagerAdapter = (ContentPagerAdapter) sheet.pagerAdapter.getValue();
                contentPagerAdapter.getClass();
                // An equal list is ignored, so re-emitting the same items does not trigger
                // notifyDataSetChanged and rebind every page.
                if (!items.equals(contentPagerAdapter.items)) {
                    contentPagerAdapter.items = items;
                    contentPagerAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) obj).intValue();
                AppDetailBottomSheetBinding appDetailBottomSheetBinding = sheet.binding;
                appDetailBottomSheetBinding.getClass();
                // setText(int) treats intValue as a string resource id, not as literal text.
                appDetailBottomSheetBinding.actionButton.setText(intValue);
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppDetailBottomSheetBinding appDetailBottomSheetBinding2 = sheet.binding;
                appDetailBottomSheetBinding2.getClass();
                appDetailBottomSheetBinding2.actionButton.setEnabled(booleanValue);
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                AppDetailBottomSheetBinding appDetailBottomSheetBinding3 = sheet.binding;
                // While busy, the spinner shows and the button's text and icon are set to color 0,
                // which is fully transparent ARGB, so the label seems to vanish behind the
                // spinner.
                if (booleanValue2) {
                    appDetailBottomSheetBinding3.getClass();
                    appDetailBottomSheetBinding3.actionProgress.setVisibility(View.VISIBLE);
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding4 = sheet.binding;
                    appDetailBottomSheetBinding4.getClass();
                    appDetailBottomSheetBinding4.actionButton.setTextColor(0);
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding5 = sheet.binding;
                    appDetailBottomSheetBinding5.getClass();
                    appDetailBottomSheetBinding5.actionButton.setIconTint(ColorStateList.valueOf(0));
                } else {
                    appDetailBottomSheetBinding3.getClass();
                    appDetailBottomSheetBinding3.actionProgress.setVisibility(View.GONE);
                    // Once the spinner is hidden, the button's look comes back through
                    // applyProgress with the sheet's stored progress value.
                    sheet.applyProgress(sheet.progress);
                }
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                // A string that UrlChecks accepts plays as a video. Otherwise the player is
                // released, the video view is hidden and the same string is loaded as the cover
                // image.
                if (UrlChecks.isValid(str)) {
                    // Stops a null string before it reaches MediaItem.fromUri further down.
                    if (str == null) {
                        WindowInsetsHandler.throwIllegalArgumentMessage("Required value was null.");
                        return null;
                    }
                    // Runs PreviewUrlTask in the view lifecycle's coroutine scope, so the task is
                    // bound to the fragment's view rather than to the fragment.
                    Scheduler.launch(ArgumentChecks3.lifecycleScope(sheet.getViewLifecycleOwner()), null, null, new PreviewUrlTask(sheet, str, null), 3);
                    // The earlier player is released before sheet.player is overwritten at the
                    // assignment below.
                    sheet.releasePlayer();
                    // Values in ms: min and max buffer both 50000, 300 buffered before playback
                    // starts, and 700 before it resumes after a rebuffer.
                    DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(50000, 50000, 300, 700).build();
                    loadControl.getClass();
                    int stuckPlayingTimeoutMs = ExoPlayer.Builder.DEFAULT_STUCK_PLAYING_DETECTION_TIMEOUT_MS;
                    ExoPlayer build = new ExoPlayer.Builder(sheet.requireContext()).setLoadControl(loadControl).setMediaSourceFactory(new DefaultMediaSourceFactory(sheet.cacheFactory != null ? sheet.cacheFactory : null)).build();
                    build.getClass();
                    // REPEAT_MODE_OFF and volume 0 make the preview one silent play-through.
                    build.setRepeatMode(0);
                    build.setVolume(0.0f);
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding6 = sheet.binding;
                    appDetailBottomSheetBinding6.getClass();
                    appDetailBottomSheetBinding6.videoView.setShutterBackgroundColor(0);
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding7 = sheet.binding;
                    appDetailBottomSheetBinding7.getClass();
                    // Alpha 0 keeps the frame invisible even after videoView is made VISIBLE
                    // below. The listener is given both the player and the sheet.
                    appDetailBottomSheetBinding7.videoView.setAlpha(0.0f);
                    build.addListener(new CoverVideoPlayerListener(build, sheet));
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding8 = sheet.binding;
                    appDetailBottomSheetBinding8.getClass();
                    appDetailBottomSheetBinding8.videoView.setPlayer(build);
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding9 = sheet.binding;
                    appDetailBottomSheetBinding9.getClass();
                    appDetailBottomSheetBinding9.videoView.setVisibility(View.VISIBLE);
                    // Stored on the sheet before prepare, so the sheet holds the new instance
                    // before any media loads.
                    sheet.player = build;
                    build.setMediaItem(MediaItem.fromUri(str));
                    build.prepare();
                    // Playback starts on its own once prepare has buffered the 300 ms set above.
                    build.setPlayWhenReady(true);
                } else {
                    sheet.releasePlayer();
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding10 = sheet.binding;
                    appDetailBottomSheetBinding10.getClass();
                    appDetailBottomSheetBinding10.videoView.setVisibility(View.GONE);
                    AppDetailBottomSheetBinding appDetailBottomSheetBinding11 = sheet.binding;
                    appDetailBottomSheetBinding11.getClass();
                    // Takes the same URL string that failed the check and hands it to the image
                    // loader for coverImage.
                    ViewCompositionUtils.createImageViewTarget(appDetailBottomSheetBinding11.coverImage).load(str);
                }
                return Unit.INSTANCE;
            default:
                // Expects a Pair of Integer and Boolean. Other element types fail at the casts on
                // the next call.
                Pair pair = (Pair) obj;
                pair.getClass();
                sheet.bindCredits((Integer) pair.getFirst(), (Boolean) pair.getSecond());
                return Unit.INSTANCE;
        }
    }
}
