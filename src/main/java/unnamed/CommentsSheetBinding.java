package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

/** View binding of layout/comments_sheet.xml. */
public final class CommentsSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView commentsRv;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final MaterialButton retryBtn;

    @NonNull
    public final LinearLayout mentionSuggestions;

    @NonNull
    public final TextView mentionCtaTv;

    @NonNull
    public final RecyclerView mentionRv;

    @NonNull
    public final HorizontalScrollView emojiRow;

    @NonNull
    public final LinearLayout emojiRowContainer;

    @NonNull
    public final LinearLayout composerBanner;

    @NonNull
    public final TextView composerBannerText;

    @NonNull
    public final TextView composerBannerQuote;

    @NonNull
    public final ImageView composerBannerCancel;

    @NonNull
    public final LinearLayout selectionToolbar;

    @NonNull
    public final Chip composerTimestampChip;

    @NonNull
    public final ImageView mentionBtn;

    @NonNull
    public final ImageView emojiBtn;

    @NonNull
    public final ImageView timestampBtn;

    @NonNull
    public final EditText commentInputEt;

    @NonNull
    public final ImageView sendBtn;

    @NonNull
    public final ProgressBar sendingPb;

    @NonNull
    public final LinearLayout defaultToolbar;

    @NonNull
    public final ImageView closeSelectionButton;

    @NonNull
    public final ImageView replyButton;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView deleteButton;

    private CommentsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView commentsRv, @NonNull ProgressBar loadingPb, @NonNull Group errorGroup, @NonNull MaterialButton retryBtn, @NonNull LinearLayout mentionSuggestions, @NonNull TextView mentionCtaTv, @NonNull RecyclerView mentionRv, @NonNull HorizontalScrollView emojiRow, @NonNull LinearLayout emojiRowContainer, @NonNull LinearLayout composerBanner, @NonNull TextView composerBannerText, @NonNull TextView composerBannerQuote, @NonNull ImageView composerBannerCancel, @NonNull LinearLayout selectionToolbar, @NonNull Chip composerTimestampChip, @NonNull ImageView mentionBtn, @NonNull ImageView emojiBtn, @NonNull ImageView timestampBtn, @NonNull EditText commentInputEt, @NonNull ImageView sendBtn, @NonNull ProgressBar sendingPb, @NonNull LinearLayout defaultToolbar, @NonNull ImageView closeSelectionButton, @NonNull ImageView replyButton, @NonNull ImageView editButton, @NonNull ImageView deleteButton) {
        this.rootView = rootView;
        this.commentsRv = commentsRv;
        this.loadingPb = loadingPb;
        this.errorGroup = errorGroup;
        this.retryBtn = retryBtn;
        this.mentionSuggestions = mentionSuggestions;
        this.mentionCtaTv = mentionCtaTv;
        this.mentionRv = mentionRv;
        this.emojiRow = emojiRow;
        this.emojiRowContainer = emojiRowContainer;
        this.composerBanner = composerBanner;
        this.composerBannerText = composerBannerText;
        this.composerBannerQuote = composerBannerQuote;
        this.composerBannerCancel = composerBannerCancel;
        this.selectionToolbar = selectionToolbar;
        this.composerTimestampChip = composerTimestampChip;
        this.mentionBtn = mentionBtn;
        this.emojiBtn = emojiBtn;
        this.timestampBtn = timestampBtn;
        this.commentInputEt = commentInputEt;
        this.sendBtn = sendBtn;
        this.sendingPb = sendingPb;
        this.defaultToolbar = defaultToolbar;
        this.closeSelectionButton = closeSelectionButton;
        this.replyButton = replyButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentsSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comments_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentsSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.commentsRv;
            RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
            if (commentsRv == null) {
                break missingId;
            }
            id = R.id.loadingPb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }
            id = R.id.errorGroup;
            Group errorGroup = ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }
            id = R.id.retryBtn;
            MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }
            id = R.id.mentionSuggestions;
            LinearLayout mentionSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (mentionSuggestions == null) {
                break missingId;
            }
            id = R.id.mentionCtaTv;
            TextView mentionCtaTv = ViewBindings.findChildViewById(rootView, id);
            if (mentionCtaTv == null) {
                break missingId;
            }
            id = R.id.mentionRv;
            RecyclerView mentionRv = ViewBindings.findChildViewById(rootView, id);
            if (mentionRv == null) {
                break missingId;
            }
            id = R.id.emojiRow;
            HorizontalScrollView emojiRow = ViewBindings.findChildViewById(rootView, id);
            if (emojiRow == null) {
                break missingId;
            }
            id = R.id.emojiRowContainer;
            LinearLayout emojiRowContainer = ViewBindings.findChildViewById(rootView, id);
            if (emojiRowContainer == null) {
                break missingId;
            }
            id = R.id.composerBanner;
            LinearLayout composerBanner = ViewBindings.findChildViewById(rootView, id);
            if (composerBanner == null) {
                break missingId;
            }
            id = R.id.composerBannerText;
            TextView composerBannerText = ViewBindings.findChildViewById(rootView, id);
            if (composerBannerText == null) {
                break missingId;
            }
            id = R.id.composerBannerQuote;
            TextView composerBannerQuote = ViewBindings.findChildViewById(rootView, id);
            if (composerBannerQuote == null) {
                break missingId;
            }
            id = R.id.composerBannerCancel;
            ImageView composerBannerCancel = ViewBindings.findChildViewById(rootView, id);
            if (composerBannerCancel == null) {
                break missingId;
            }
            id = R.id.selectionToolbar;
            LinearLayout selectionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (selectionToolbar == null) {
                break missingId;
            }
            id = R.id.composerTimestampChip;
            Chip composerTimestampChip = ViewBindings.findChildViewById(rootView, id);
            if (composerTimestampChip == null) {
                break missingId;
            }
            id = R.id.mentionBtn;
            ImageView mentionBtn = ViewBindings.findChildViewById(rootView, id);
            if (mentionBtn == null) {
                break missingId;
            }
            id = R.id.emojiBtn;
            ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
            if (emojiBtn == null) {
                break missingId;
            }
            id = R.id.timestampBtn;
            ImageView timestampBtn = ViewBindings.findChildViewById(rootView, id);
            if (timestampBtn == null) {
                break missingId;
            }
            id = R.id.commentInputEt;
            EditText commentInputEt = ViewBindings.findChildViewById(rootView, id);
            if (commentInputEt == null) {
                break missingId;
            }
            id = R.id.sendBtn;
            ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }
            id = R.id.sendingPb;
            ProgressBar sendingPb = ViewBindings.findChildViewById(rootView, id);
            if (sendingPb == null) {
                break missingId;
            }
            id = R.id.defaultToolbar;
            LinearLayout defaultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (defaultToolbar == null) {
                break missingId;
            }
            id = R.id.closeSelectionButton;
            ImageView closeSelectionButton = ViewBindings.findChildViewById(rootView, id);
            if (closeSelectionButton == null) {
                break missingId;
            }
            id = R.id.replyButton;
            ImageView replyButton = ViewBindings.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }
            id = R.id.editButton;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            return new CommentsSheetBinding((ConstraintLayout) rootView, commentsRv, loadingPb, errorGroup, retryBtn, mentionSuggestions, mentionCtaTv, mentionRv, emojiRow, emojiRowContainer, composerBanner, composerBannerText, composerBannerQuote, composerBannerCancel, selectionToolbar, composerTimestampChip, mentionBtn, emojiBtn, timestampBtn, commentInputEt, sendBtn, sendingPb, defaultToolbar, closeSelectionButton, replyButton, editButton, deleteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
