/*
 * Handles observed values for a video detail fragment. The byte given at construction picks the
 * case. The cases size the player from the video's aspect ratio and start its preview URL on the
 * UI thread, toggle the loading views, show a resource info sheet and then reset the view model
 * state, or send a text share intent. Every case returns UnitValue.INSTANCE. State changes go
 * through a compare-and-set loop on the view model's state.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

public final class VideoPlayerActionHandler implements ValueFunction {
    public final byte switching_field;
    public final VideoDetailFragment fragment;

    public VideoPlayerActionHandler(VideoDetailFragment videoDetailFragment, byte b) {
        this.switching_field = b;
        this.fragment = videoDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        byte b = this.switching_field;
        VideoDetailFragment videoDetailFragment = this.fragment;
        str = null;
        switch (b) {
            case 0:
                VideoItem videoItem = (VideoItem) obj;
                if (videoItem != null) {
                    String aspectRatio = videoItem.aspectRatio;
                    // Starts at 16/9, which is kept unless the ratio text parses as two numbers.
                    float floatValue = 1.7777778f;
                    try {
                        List parts;
                        if (aspectRatio != null) {
                            parts = TextSplitter.split(aspectRatio, new String[]{":"}, 0, 6);
                        } else {
                            parts = EmptyItemList.INSTANCE;
                        }
                        // Only a ratio with exactly two parts is used. For "4:3", the ratio is 4 /
                        // 3 ≈ 1.333. For "abc", there is one part, so the default stays.
                        if (parts.size() == 2) {
                            Float ratioWidth = NumberParsing.toFloatOrNull((String) parts.get(0));
                            if (ratioWidth != null) {
                                float widthValue = ratioWidth;
                                Float ratioHeight = NumberParsing.toFloatOrNull((String) parts.get(1));
                                if (ratioHeight != null) {
                                    floatValue = widthValue / ratioHeight;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A malformed ratio keeps the 16:9 default
                    }
                    // The player takes the full system display width, and its height is width
                    // divided by the ratio. For example, 1080 with "4:3" gives 810, and 1080 with
                    // the default gives 607.
                    int i = Resources.getSystem().getDisplayMetrics().widthPixels;
                    PlayerView playerView = (PlayerView) ((PlayerBinding) videoDetailFragment.binding.playerBinding).playerView;
                    playerView.setResizeMode(1);
                    playerView.getLayoutParams().width = i;
                    playerView.getLayoutParams().height = (int) (i / floatValue);
                    playerView.requestLayout();
                    // The click listener is set on each update, so it replaces any earlier one.
                    playerView.setOnClickListener(new SwitchClickListener(playerView, (byte) 10));
                    String str2 = String.valueOf(videoItem.previewUrl);
                    // An empty preview URL falls back to the first file's URL, or to an empty
                    // string when there are no files.
                    if (str2.length() == 0) {
                        List<VideoFileView> files = videoItem.files;
                        VideoFileView videoFileView = (VideoFileView) ListUtils.firstOrNull(files);
                        if (videoFileView != null) {
                            str = videoFileView.url;
                        }
                        str2 = str != null ? str : "";
                    }
                    // Hands the URL to the UI thread, because view work must happen there.
                    videoDetailFragment.requireActivity().runOnUiThread(new UrlRunnable(str2, videoDetailFragment, (byte) 12));
                }
                return UnitValue.INSTANCE;
            case 1:
                // true hides the loading view and stops the shimmer animation. false calls
                // hideShimmer instead.
                if (((Boolean) obj).booleanValue()) {
                    ((LoadingBinding) videoDetailFragment.binding.loadingBinding).loadingView.setVisibility(View.INVISIBLE);
                    ((ShimmerHolder) videoDetailFragment.binding.shimmerHolder).animator.stop();
                } else {
                    videoDetailFragment.hideShimmer();
                }
                return UnitValue.INSTANCE;
            case 2:
                List list = (List) obj;
                // A null list skips both the sheet and the state reset.
                if (list != null) {
                    FragmentManager fragmentManager = (FragmentManager) videoDetailFragment.getVideoState().fragmentManager;
                    ResourceInfoFragment resourceInfoFragment = new ResourceInfoFragment();
                    Bundle bundle = new Bundle();
                    // Copied into a new ArrayList because putParcelableArrayList takes an
                    // ArrayList.
                    bundle.putParcelableArrayList("freepik:info", new ArrayList<>(list));
                    resourceInfoFragment.setArguments(bundle);
                    // Uses the fragment's own tag as the dialog tag.
                    resourceInfoFragment.show(fragmentManager, resourceInfoFragment.getTag());
                    StateHolder mutableStateFlow = videoDetailFragment.getViewModel().state;
                    // Retry until the state update is applied atomically
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        // Retries until compareAndSet succeeds against the value just read, so a
                        // concurrent update is not overwritten.
                        if (mutableStateFlow.compareAndSet(value, VideoDetailViewModel.VideoDetailState.copy$default((VideoDetailViewModel.VideoDetailState) value, null, null, null, null, false, false, null, null, 1019))) {
                            break;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            default:
                String str3 = (String) obj;
                if (str3 != null) {
                    str = str3;
                }
                // A null text does nothing.
                if (str != null) {
                    ActivityContextHolder videoState = videoDetailFragment.getVideoState();
                    NavigatorVideosDetails navigatorVideosDetails = (NavigatorVideosDetails) videoState.navigator;
                    Context context = (Context) videoState.context;
                    // getClass on the navigator acts as a null check and throws before any intent
                    // is built.
                    navigatorVideosDetails.getClass();
                    // Without a context there is no share, and nothing is logged.
                    if (context != null) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.TEXT", str);
                            intent.setType("text/plain");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                            TextUtilsKt.logInfo("ERROR, can't share message: ".concat(str));
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
