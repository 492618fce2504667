package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/agent_creation_item.xml: one creation in the agent chat (thumbnail or player, play icon, status and
 * progress while it generates, retry, share and use-as-reference buttons).
 */
public final class AgentCreationItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView thumbnail;
    @NonNull public final PlayerView playerView;
    @NonNull public final View loadingOverlay;
    @NonNull public final ImageView playIcon;
    @NonNull public final View playingIndicator;
    @NonNull public final View audioBadge;
    @NonNull public final TextView statusText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final View retryButton;
    @NonNull public final View shareButton;
    @NonNull public final View referenceButton;

    private AgentCreationItemBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        this.thumbnail = (ImageView) v[0];
        this.playerView = (PlayerView) v[1];
        this.loadingOverlay = v[2];
        this.playIcon = (ImageView) v[3];
        this.playingIndicator = v[4];
        this.audioBadge = v[5];
        this.statusText = (TextView) v[6];
        this.progressBar = (ProgressBar) v[7];
        this.retryButton = v[8];
        this.shareButton = v[9];
        this.referenceButton = v[10];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the row for [parent] without attaching it; the adapter adds it itself. */
    @NonNull
    public static AgentCreationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.agent_creation_item, parent, false));
    }

    @NonNull
    public static AgentCreationItemBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.thumbnail, R.id.playerView, R.id.loadingOverlay, R.id.playIcon, R.id.playingIndicator, R.id.audioBadge,
                R.id.statusText, R.id.progressBar, R.id.retryButton, R.id.shareButton, R.id.referenceButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new AgentCreationItemBinding((ConstraintLayout) rootView, views);
    }
}
