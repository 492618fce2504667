/*
 * A single callback type whose kind byte chooses the DownloadFragment update run on the argument.
 * Kind 0 shows a downloading toast and updates the share state. Kind 1 forwards a chosen
 * ShareTarget. Kind 2 loads a Uri into the titleTv image view. Any other kind refreshes the share
 * button from the current share UI state. The views are reached through fragment.binding, which is
 * read again before each use.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class SocialButtonBinder implements Lambda1 {
    public final byte kind;
    public final DownloadFragment fragment;

    public SocialButtonBinder(DownloadFragment downloadFragment, byte b) {
        this.kind = b;
        this.fragment = downloadFragment;
    }

    @Override
    public final Object invoke(Object object) {
        MutableValueFlow mutableStateFlow;
        SocialViewModel.SocialUiState socialUiState;
        FormFieldDropdownBinding formFieldDropdownBinding;
        boolean enabled;
        byte kind = this.kind;
        DownloadFragment downloadFragment = this.fragment;
        switch (kind) {
            default: {
                // In the default branch the argument is the enabled flag, while the share state is
                // read from the view model's uiState source rather than passed in.
                enabled = (Boolean)object;
                socialUiState = (SocialViewModel.SocialUiState)downloadFragment.getShareViewModel().uiState.source.getValue();
                formFieldDropdownBinding = downloadFragment.binding;
                formFieldDropdownBinding.getClass();
                MaterialButton button = (MaterialButton)formFieldDropdownBinding.infoIv;
                // 0 and 8 are Android's VISIBLE and GONE. When hidden, the branch stops, so
                // enabled state, alpha, icon and text keep their old values.
                int n = socialUiState.isShareVisible ? 0 : 8;
                button.setVisibility(n);
                if (!socialUiState.isShareVisible) break;
                formFieldDropdownBinding = downloadFragment.binding;
                formFieldDropdownBinding.getClass();
                button = (MaterialButton)formFieldDropdownBinding.infoIv;
                button.setEnabled(enabled);
                formFieldDropdownBinding = downloadFragment.binding;
                formFieldDropdownBinding.getClass();
                button = (MaterialButton)formFieldDropdownBinding.infoIv;
                // A disabled button is drawn at half opacity.
                float f = enabled ? 1.0f : 0.5f;
                button.setAlpha(f);
                ShareTarget shareTarget = socialUiState.selectedShareTarget;
                // With no selected target, the icon and label keep their previous values.
                if (shareTarget == null) break;
                formFieldDropdownBinding = downloadFragment.binding;
                formFieldDropdownBinding.getClass();
                button = (MaterialButton)formFieldDropdownBinding.infoIv;
                int iconRes;
                // Ordinals 1 to 4 pick the TikTok, YouTube, download and more icons; ordinal 0 and
                // any other reach the Instagram icon through default.
                switch (shareTarget.ordinal()) {
                    default: {
                        iconRes = R.drawable.ic_instagram_color;
                        break;
                    }
                    case 4: {
                        iconRes = R.drawable.ic_more_horizontal;
                        break;
                    }
                    case 3: {
                        iconRes = R.drawable.ic_download;
                        break;
                    }
                    case 2: {
                        iconRes = R.drawable.ic_youtube_color;
                        break;
                    }
                    case 1: {
                        iconRes = R.drawable.ic_tiktok_color;
                        break;
                    }
                }
                button.setIconResource(iconRes);
                formFieldDropdownBinding = downloadFragment.binding;
                formFieldDropdownBinding.getClass();
                button = (MaterialButton)formFieldDropdownBinding.infoIv;
                int textRes;
                // This uses the same ordinal mapping as the icon switch, so label and icon stay
                // matched; changing one switch needs the same change in the other.
                switch (shareTarget.ordinal()) {
                    default: {
                        textRes = R.string.instagram;
                        break;
                    }
                    case 4: {
                        textRes = R.string.more;
                        break;
                    }
                    case 3: {
                        textRes = R.string.download;
                        break;
                    }
                    case 2: {
                        textRes = R.string.youtube;
                        break;
                    }
                    case 1: {
                        textRes = R.string.tiktok;
                        break;
                    }
                }
                object = downloadFragment.getString(textRes);
                button.setText((CharSequence)object);
                break;
            }
            case 2: {
                Uri uri = (Uri)object;
                // A null Uri leaves the image as it was.
                if (uri == null) break;
                formFieldDropdownBinding = downloadFragment.binding;
                formFieldDropdownBinding.getClass();
                ViewCompositionUtils.forView((ShapeableImageView)formFieldDropdownBinding.titleTv).load(uri);
                break;
            }
            case 1: {
                ShareTarget shareTarget = (ShareTarget)object;
                // getClass() throws NullPointerException on a null target before it is forwarded.
                shareTarget.getClass();
                downloadFragment.onShareTargetSelected(shareTarget);
                break;
            }
            case 0: {
                // Only true continues; false stops here, and a null argument fails while unboxing.
                if (!(Boolean)object) break;
                Context context = downloadFragment.requireContext();
                context.getClass();
                String string = downloadFragment.getString(R.string.download_status_title_downloading);
                string.getClass();
                Preconditions2.showToast(context, 1, string);
                mutableStateFlow = downloadFragment.getShareViewModel().uiStateFlow;
                // Compare-and-set loop: it rereads the latest state and rebuilds the copy whenever
                // another writer changed the flow between the read and the set, so that write is
                // not lost.
                do {
                    object = mutableStateFlow.getValue();
                    socialUiState = SocialViewModel.SocialUiState.copy$default((SocialViewModel.SocialUiState)object, null, null, null, false, null, false, null, false, null, false, false, false, 3071);
                } while (!mutableStateFlow.compareAndSet(object, socialUiState));
            }
        }
        // Every branch, including each early break, returns the Unit singleton.
        return UnitValue.INSTANCE;
    }
}
