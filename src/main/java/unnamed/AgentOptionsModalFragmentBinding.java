package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of R.layout.agent_options_modal_fragment, in the shape the build tools generate. */
public final class AgentOptionsModalFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView agentAutonomyDescTv;

  @NonNull
  public final TextView agentAutonomyHighBtn;

  @NonNull
  public final TextView agentAutonomyLowBtn;

  @NonNull
  public final TextView agentAutonomyMediumBtn;

  @NonNull
  public final TextView agentModeBrainstormBtn;

  @NonNull
  public final TextView agentModeExecuteBtn;

  @NonNull
  public final TextView agentModeHintTv;

  @NonNull
  public final SwitchMaterial agentOptionsCreditsSwitch;

  @NonNull
  public final View agentOptionsUnlimitedDivider;

  @NonNull
  public final Group agentOptionsUnlimitedGroup;

  @NonNull
  public final TextView agentOptionsUnlimitedHint;

  @NonNull
  public final SwitchMaterial agentOptionsUnlimitedSwitch;

  public AgentOptionsModalFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView agentAutonomyDescTv, @NonNull TextView agentAutonomyHighBtn, @NonNull TextView agentAutonomyLowBtn, @NonNull TextView agentAutonomyMediumBtn, @NonNull TextView agentModeBrainstormBtn, @NonNull TextView agentModeExecuteBtn, @NonNull TextView agentModeHintTv, @NonNull SwitchMaterial agentOptionsCreditsSwitch, @NonNull View agentOptionsUnlimitedDivider, @NonNull Group agentOptionsUnlimitedGroup, @NonNull TextView agentOptionsUnlimitedHint, @NonNull SwitchMaterial agentOptionsUnlimitedSwitch) {
    this.rootView = rootView;
    this.agentAutonomyDescTv = agentAutonomyDescTv;
    this.agentAutonomyHighBtn = agentAutonomyHighBtn;
    this.agentAutonomyLowBtn = agentAutonomyLowBtn;
    this.agentAutonomyMediumBtn = agentAutonomyMediumBtn;
    this.agentModeBrainstormBtn = agentModeBrainstormBtn;
    this.agentModeExecuteBtn = agentModeExecuteBtn;
    this.agentModeHintTv = agentModeHintTv;
    this.agentOptionsCreditsSwitch = agentOptionsCreditsSwitch;
    this.agentOptionsUnlimitedDivider = agentOptionsUnlimitedDivider;
    this.agentOptionsUnlimitedGroup = agentOptionsUnlimitedGroup;
    this.agentOptionsUnlimitedHint = agentOptionsUnlimitedHint;
    this.agentOptionsUnlimitedSwitch = agentOptionsUnlimitedSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentOptionsModalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentOptionsModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_options_modal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentOptionsModalFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agentAutonomyDescTv;
      TextView agentAutonomyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (agentAutonomyDescTv == null) {
        break missingId;
      }
      id = R.id.agentAutonomyHighBtn;
      TextView agentAutonomyHighBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentAutonomyHighBtn == null) {
        break missingId;
      }
      id = R.id.agentAutonomyLowBtn;
      TextView agentAutonomyLowBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentAutonomyLowBtn == null) {
        break missingId;
      }
      id = R.id.agentAutonomyMediumBtn;
      TextView agentAutonomyMediumBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentAutonomyMediumBtn == null) {
        break missingId;
      }
      id = R.id.agentModeBrainstormBtn;
      TextView agentModeBrainstormBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentModeBrainstormBtn == null) {
        break missingId;
      }
      id = R.id.agentModeExecuteBtn;
      TextView agentModeExecuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentModeExecuteBtn == null) {
        break missingId;
      }
      id = R.id.agentModeHintTv;
      TextView agentModeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (agentModeHintTv == null) {
        break missingId;
      }
      id = R.id.agentOptionsCreditsSwitch;
      SwitchMaterial agentOptionsCreditsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agentOptionsCreditsSwitch == null) {
        break missingId;
      }
      id = R.id.agentOptionsUnlimitedDivider;
      View agentOptionsUnlimitedDivider = ViewBindings.findChildViewById(rootView, id);
      if (agentOptionsUnlimitedDivider == null) {
        break missingId;
      }
      id = R.id.agentOptionsUnlimitedGroup;
      Group agentOptionsUnlimitedGroup = ViewBindings.findChildViewById(rootView, id);
      if (agentOptionsUnlimitedGroup == null) {
        break missingId;
      }
      id = R.id.agentOptionsUnlimitedHint;
      TextView agentOptionsUnlimitedHint = ViewBindings.findChildViewById(rootView, id);
      if (agentOptionsUnlimitedHint == null) {
        break missingId;
      }
      id = R.id.agentOptionsUnlimitedSwitch;
      SwitchMaterial agentOptionsUnlimitedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agentOptionsUnlimitedSwitch == null) {
        break missingId;
      }
      return new AgentOptionsModalFragmentBinding((NestedScrollView) rootView, agentAutonomyDescTv, agentAutonomyHighBtn, agentAutonomyLowBtn, agentAutonomyMediumBtn, agentModeBrainstormBtn, agentModeExecuteBtn, agentModeHintTv, agentOptionsCreditsSwitch, agentOptionsUnlimitedDivider, agentOptionsUnlimitedGroup, agentOptionsUnlimitedHint, agentOptionsUnlimitedSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
