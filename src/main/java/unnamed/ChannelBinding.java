package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/channel.xml (the project folder's share sheet). */
public final class ChannelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView accessListRv;

    @NonNull
    public final ProgressBar accessLoadingPb;

    @NonNull
    public final EditText emailEt;

    @NonNull
    public final Button inviteBtn;

    @NonNull
    public final FrameLayout loadingOverlay;

    private ChannelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView accessListRv,
            @NonNull ProgressBar accessLoadingPb, @NonNull EditText emailEt, @NonNull Button inviteBtn,
            @NonNull FrameLayout loadingOverlay) {
        this.rootView = rootView;
        this.accessListRv = accessListRv;
        this.accessLoadingPb = accessLoadingPb;
        this.emailEt = emailEt;
        this.inviteBtn = inviteBtn;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accessListRv;
            RecyclerView accessListRv = ViewBindings.findChildViewById(rootView, id);
            if (accessListRv == null) {
                break missingId;
            }
            id = R.id.accessLoadingPb;
            ProgressBar accessLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (accessLoadingPb == null) {
                break missingId;
            }
            id = R.id.emailEt;
            EditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }
            id = R.id.inviteBtn;
            Button inviteBtn = ViewBindings.findChildViewById(rootView, id);
            if (inviteBtn == null) {
                break missingId;
            }
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            return new ChannelBinding((FrameLayout) rootView, accessListRv, accessLoadingPb, emailEt,
                    inviteBtn, loadingOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
