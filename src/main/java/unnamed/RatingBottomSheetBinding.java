package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/fragment_rating_bottom_sheet.xml: the close handle, title, question, five
 * stars, the feedback section (title and text) with its send button, and the thanks message.
 */
public final class RatingBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View closeHandle;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView questionTv;

    @NonNull
    public final ImageView rating1Iv;

    @NonNull
    public final ImageView rating2Iv;

    @NonNull
    public final ImageView rating3Iv;

    @NonNull
    public final ImageView rating4Iv;

    @NonNull
    public final ImageView rating5Iv;

    @NonNull
    public final LinearLayout feedbackSection;

    @NonNull
    public final TextView feedbackTitleTv;

    @NonNull
    public final EditText feedbackEditText;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final TextView thanksMessageTv;

    private RatingBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View closeHandle,
            @NonNull TextView titleTv, @NonNull TextView questionTv, @NonNull ImageView rating1Iv,
            @NonNull ImageView rating2Iv, @NonNull ImageView rating3Iv, @NonNull ImageView rating4Iv,
            @NonNull ImageView rating5Iv, @NonNull LinearLayout feedbackSection, @NonNull TextView feedbackTitleTv,
            @NonNull EditText feedbackEditText, @NonNull Button sendButton, @NonNull TextView thanksMessageTv) {
        this.rootView = rootView;
        this.closeHandle = closeHandle;
        this.titleTv = titleTv;
        this.questionTv = questionTv;
        this.rating1Iv = rating1Iv;
        this.rating2Iv = rating2Iv;
        this.rating3Iv = rating3Iv;
        this.rating4Iv = rating4Iv;
        this.rating5Iv = rating5Iv;
        this.feedbackSection = feedbackSection;
        this.feedbackTitleTv = feedbackTitleTv;
        this.feedbackEditText = feedbackEditText;
        this.sendButton = sendButton;
        this.thanksMessageTv = thanksMessageTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeHandle;
            View closeHandle = ViewBindings.findChildViewById(rootView, id);
            if (closeHandle == null) break missingId;
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            id = R.id.questionTv;
            TextView questionTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) break missingId;
            id = R.id.rating1Iv;
            ImageView rating1Iv = ViewBindings.findChildViewById(rootView, id);
            if (rating1Iv == null) break missingId;
            id = R.id.rating2Iv;
            ImageView rating2Iv = ViewBindings.findChildViewById(rootView, id);
            if (rating2Iv == null) break missingId;
            id = R.id.rating3Iv;
            ImageView rating3Iv = ViewBindings.findChildViewById(rootView, id);
            if (rating3Iv == null) break missingId;
            id = R.id.rating4Iv;
            ImageView rating4Iv = ViewBindings.findChildViewById(rootView, id);
            if (rating4Iv == null) break missingId;
            id = R.id.rating5Iv;
            ImageView rating5Iv = ViewBindings.findChildViewById(rootView, id);
            if (rating5Iv == null) break missingId;
            id = R.id.feedbackSection;
            LinearLayout feedbackSection = ViewBindings.findChildViewById(rootView, id);
            if (feedbackSection == null) break missingId;
            id = R.id.feedbackTitleTv;
            TextView feedbackTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitleTv == null) break missingId;
            id = R.id.feedbackEditText;
            EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEditText == null) break missingId;
            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) break missingId;
            id = R.id.thanksMessageTv;
            TextView thanksMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (thanksMessageTv == null) break missingId;
            return new RatingBottomSheetBinding((LinearLayout) rootView, closeHandle, titleTv, questionTv, rating1Iv,
                    rating2Iv, rating3Iv, rating4Iv, rating5Iv, feedbackSection, feedbackTitleTv, feedbackEditText,
                    sendButton, thanksMessageTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
