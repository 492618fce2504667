/*
 * One-argument callback bound to a ResumeFragment; the byte type selects which state change or
 * event it handles. The branches cover a ban notice, the title, the input panel's expand state,
 * option and folder selection, rebuilding the option list, and navigation events. Selections are
 * sent to the view model as actions, not applied to views. Events are acknowledged after they are
 * handled: BanDialogShown follows the ban sheet, and NavigationHandled follows a navigation event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateCallback implements OneArgFunction {
    public final byte type;
    public final ResumeFragment target;

    public ScreenStateCallback(ResumeFragment resumeFragment, byte b) {
        this.type = b;
        this.target = resumeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ApiError.UserBanned userBanned = (ApiError.UserBanned) obj;
                // A null value means there is no ban to show. The message must be non-null, as
                // getClass checks, while ban type, reason and end time may be null and go into the
                // bundle as null strings.
                if (userBanned != null) {
                    ResumeFragment resumeFragment = this.target;
                    String str = userBanned.message;
                    BanType banType = userBanned.banType;
                    String str2 = userBanned.reason;
                    String str3 = userBanned.endsAt;
                    str.getClass();
                    UserBannedBottomFragment userBannedBottomFragment = new UserBannedBottomFragment();
                    // Arguments travel in a Bundle under fixed "freepik:" keys; the ban type is
                    // stored as its value() string.
                    Bundle c = BundleFactory.bundleOf("freepik:message", str);
                    c.putString("freepik:ban_type", banType != null ? banType.value() : null);
                    c.putString("freepik:reason", str2);
                    c.putString("freepik:ends_at", str3);
                    userBannedBottomFragment.setArguments(c);
                    // The sheet is shown on the parent fragment manager, and only after that is
                    // BanDialogShown sent to the view model.
                    userBannedBottomFragment.show(resumeFragment.getParentFragmentManager(), "UserBannedBottomFragment");
                    resumeFragment.getViewModel().onAction(ResumeContract.Action.BanDialogShown.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                String str4 = (String) obj;
                ResumeFragment resumeFragment2 = this.target;
                str4.getClass();
                CameraBinding cameraBinding = resumeFragment2.binding;
                cameraBinding.getClass();
                cameraBinding.titleText.setText(str4);
                return Unit.INSTANCE;
            case 2:
                InputPanel.ExpandState expandState = (InputPanel.ExpandState) obj;
                expandState.getClass();
                ResumeFragment resumeFragment3 = this.target;
                CameraBinding cameraBinding2 = resumeFragment3.binding;
                // A null binding skips the icon update and the layout refresh together.
                if (cameraBinding2 != null) {
                    ImageView imageView = (ImageView) cameraBinding2.shrinkIcon;
                    // Only EXPANDED shows the shrink icon; every other state sets it to GONE,
                    // which also gives up its layout space. refreshLayout runs in both cases.
                    if (expandState == InputPanel.ExpandState.EXPANDED) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(com.daltarel.freepik.R.drawable.ic_shrink);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    resumeFragment3.refreshLayout();
                }
                return Unit.INSTANCE;
            case 3:
                int intValue = ((Integer) obj).intValue();
                // The chosen index is forwarded unchanged as an OptionSelected action; this branch
                // changes no views itself.
                this.target.getViewModel().onAction(new ResumeContract.Action.OptionSelected(intValue));
                return Unit.INSTANCE;
            case 4:
                Folder folder = (Folder) obj;
                folder.getClass();
                // Only the folder's reference is sent; a null folder throws at getClass before any
                // action is sent.
                this.target.getViewModel().onAction(new ResumeContract.Action.FolderSelected(folder.reference));
                return Unit.INSTANCE;
            case 5:
                List list = (List) obj;
                list.getClass();
                ResumeFragment resumeFragment4 = this.target;
                CameraBinding cameraBinding3 = resumeFragment4.binding;
                // After getClass checks the binding, the options container is emptied, so each
                // call rebuilds the list rather than appending to it.
                cameraBinding3.getClass();
                ((LinearLayout) cameraBinding3.optionsContainer).removeAllViews();
                int i = 0;
                for (Object obj2 : list) {
                    int i2 = i + 1;
                    // i is the option's position; if it ever wraps below zero past
                    // Integer.MAX_VALUE, ArrayUtils.throwIndexOverflow is called instead of
                    // building the item.
                    if (i < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    ResumeOption resumeOption = (ResumeOption) obj2;
                    LayoutInflater from = LayoutInflater.from(resumeFragment4.requireContext());
                    CameraBinding cameraBinding4 = resumeFragment4.binding;
                    cameraBinding4.getClass();
                    // attachToRoot is false; the item is attached by addView at the end of this
                    // iteration, after its views are filled in.
                    View inflate = from.inflate(com.daltarel.freepik.R.layout.tti_resume_option_item_view, (LinearLayout) cameraBinding4.optionsContainer, false);
                    TextView textView = (TextView) inflate.findViewById(com.daltarel.freepik.R.id.titleTv);
                    String str5 = resumeOption.title;
                    Integer num = resumeOption.iconRes;
                    textView.setText(str5);
                    ImageView imageView2 = (ImageView) inflate.findViewById(com.daltarel.freepik.R.id.iconIv);
                    // A null icon or a resource id of 0 hides the icon, so 0 counts as no icon.
                    if (num == null || num.intValue() == 0) {
                        imageView2.getClass();
                        imageView2.setVisibility(View.GONE);
                    } else {
                        imageView2.setImageResource(num.intValue());
                        imageView2.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView3 = (ImageView) inflate.findViewById(com.daltarel.freepik.R.id.separatorIv);
                    imageView3.getClass();
                    // No separator above the first option
                    if (i == 0) {
                        // For three options, the separator is GONE at index 0 and VISIBLE at
                        // indices 1 and 2.
                        imageView3.setVisibility(View.GONE);
                    } else {
                        imageView3.setVisibility(View.VISIBLE);
                    }
                    CameraBinding cameraBinding5 = resumeFragment4.binding;
                    cameraBinding5.getClass();
                    ((LinearLayout) cameraBinding5.optionsContainer).addView(inflate);
                    i = i2;
                }
                return Unit.INSTANCE;
            default:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                if (navigationEvent != null) {
                    // Dismiss needs no work here and goes straight to the NavigationHandled action
                    // below.
                    boolean equals = navigationEvent.equals(NavigationEvent.Dismiss.INSTANCE);
                    ResumeFragment resumeFragment5 = this.target;
                    if (!equals) {
                        if (navigationEvent.equals(NavigationEvent.OpenNavigator.INSTANCE)) {
                            DialogNavigator dialogNavigator = resumeFragment5.navigator;
                            // An unset navigator is reported through
                            // Intrinsics.throwUninitializedProperty("navigator") instead of being
                            // used as null; the same check guards all three navigator paths.
                            if (dialogNavigator == null) {
                                Intrinsics.throwUninitializedProperty("navigator");
                                throw null;
                            }
                            Context requireContext = resumeFragment5.requireContext();
                            requireContext.getClass();
                            DialogNavigator.navigate(requireContext, dialogNavigator);
                        } else if (navigationEvent instanceof NavigationEvent.OpenTarget) {
                            // The target's ordinal picks the action. Ordinal 0 shows the
                            // navigator's dialog in the child fragment manager, 1 to 3 open
                            // externally, and any other ordinal goes to
                            // ErrorHelper.throwNoWhenBranch.
                            int ordinal = ((NavigationEvent.OpenTarget) navigationEvent).target.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                                    ErrorHelper.throwNoWhenBranch();
                                    return null;
                                }
                                // Ordinals 1 to 3 still require navigator to be set, although the
                                // static openExternal receives only the context.
                                if (resumeFragment5.navigator != null) {
                                    Context requireContext3 = resumeFragment5.requireContext();
                                    requireContext3.getClass();
                                    DialogNavigator.openExternal(requireContext3);
                                } else {
                                    Intrinsics.throwUninitializedProperty("navigator");
                                    throw null;
                                }
                            } else {
                                DialogNavigator dialogNavigator3 = resumeFragment5.navigator;
                                if (dialogNavigator3 != null) {
                                    Context requireContext2 = resumeFragment5.requireContext();
                                    requireContext2.getClass();
                                    FragmentManager childFragmentManager = resumeFragment5.getChildFragmentManager();
                                    childFragmentManager.getClass();
                                    dialogNavigator3.showDialog(requireContext2, childFragmentManager);
                                } else {
                                    Intrinsics.throwUninitializedProperty("navigator");
                                    throw null;
                                }
                            }
                        } else {
                            // Any other NavigationEvent subtype reaches
                            // ErrorHelper.throwNoWhenBranch and returns null without sending
                            // NavigationHandled.
                            ErrorHelper.throwNoWhenBranch();
                            return null;
                        }
                    }
                    // Reached for Dismiss and for each handled navigation, and acknowledges the
                    // event to the view model.
                    resumeFragment5.getViewModel().onAction(ResumeContract.Action.NavigationHandled.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
