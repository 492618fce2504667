package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/item_agent_ask_input.xml: the agent's ask-input card: step header, question, option rows, a custom answer row and the navigation buttons.
 */
public final class ItemAgentAskInputBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout stepHeader;

    @NonNull
    public final TextView stepTv;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ImageButton nextBtn;

    @NonNull
    public final TextView questionTv;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final LinearLayout customRow;

    @NonNull
    public final EditText customEt;

    @NonNull
    public final ImageButton submitBtn;

    @NonNull
    public final TextView skipBtn;

    public ItemAgentAskInputBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout stepHeader, @NonNull TextView stepTv, @NonNull ImageButton backBtn, @NonNull ImageButton nextBtn, @NonNull TextView questionTv, @NonNull LinearLayout optionsContainer, @NonNull LinearLayout customRow, @NonNull EditText customEt, @NonNull ImageButton submitBtn, @NonNull TextView skipBtn) {
        this.rootView = rootView;
        this.stepHeader = stepHeader;
        this.stepTv = stepTv;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
        this.questionTv = questionTv;
        this.optionsContainer = optionsContainer;
        this.customRow = customRow;
        this.customEt = customEt;
        this.submitBtn = submitBtn;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentAskInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentAskInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_ask_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentAskInputBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentAskStepHeader;
        LinearLayout stepHeader = ViewBindings.findChildViewById(rootView, id);
        if (stepHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskStepTv;
        TextView stepTv = ViewBindings.findChildViewById(rootView, id);
        if (stepTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskBackBtn;
        ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskNextBtn;
        ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
        if (nextBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskQuestionTv;
        TextView questionTv = ViewBindings.findChildViewById(rootView, id);
        if (questionTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskOptionsContainer;
        LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
        if (optionsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskCustomRow;
        LinearLayout customRow = ViewBindings.findChildViewById(rootView, id);
        if (customRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskCustomEt;
        EditText customEt = ViewBindings.findChildViewById(rootView, id);
        if (customEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskSubmitBtn;
        ImageButton submitBtn = ViewBindings.findChildViewById(rootView, id);
        if (submitBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskSkipBtn;
        TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
        if (skipBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentAskInputBinding((MaterialCardView) rootView, stepHeader, stepTv, backBtn, nextBtn, questionTv, optionsContainer, customRow, customEt, submitBtn, skipBtn);
    }
}
