/*
 * Groups five MainActivity callbacks behind one unary function, with the byte $arity picking the
 * callback. The cases are: apply an avatar URL, show a welcome bottom sheet, open a URL in a
 * custom tab, start an in-app update flow, and track events then check notification permissions.
 * Cases 1 and 2 write the view model's uiState through a read-copy-compareAndSet loop, so they
 * rely on the activity's view model being available when the callback fires.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.core.platform.views.AvatarProgressView;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;

import java.util.Set;

public final class MainActivityHandler implements UnaryFunction {
    // selects which of the grouped callbacks invoke() runs
    public final byte $arity;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, byte b) {
        this.$arity = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$arity;
        UnitValue unit = null;
        MainActivity activity = this.activity;
        switch (b) {
            case 0:
                String str = (String) obj;
                Set<Integer> set = MainActivity.topLevelDestinations;
                // A null URL, or an activity that is finishing or destroyed, leaves the menu
                // provider and its view untouched.
                if (str != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    AvatarMenuProvider menuProvider = activity.getMenuProvider();
                    // An empty string keeps the previous avatarUrl, which is then reapplied to the
                    // view. For example, "" with a stored URL re-sends that stored URL.
                    if (str.length() <= 0) {
                        str = menuProvider.avatarUrl;
                    }
                    menuProvider.avatarUrl = str;
                    AvatarProgressView avatarProgressView = menuProvider.avatarView;
                    // The URL is stored even when no avatar view is attached.
                    if (avatarProgressView != null) {
                        avatarProgressView.setAvatarUrl(str);
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                Set<Integer> set2 = MainActivity.topLevelDestinations;
                if (((Boolean) obj).booleanValue()) {
                    FragmentManager fragmentManager = activity.getMainState().fragmentManager;
                    // The sheet is shown only when Q() is false and no added fragment already
                    // carries the tag, which keeps a second copy off the screen.
                    if (!fragmentManager.Q()) {
                        Fragment existing = fragmentManager.F("WelcomeMagnificBottomSheetFragment");
                        if (existing == null || !existing.isAdded()) {
                            new WelcomeMagnificBottomSheet().show(fragmentManager, "WelcomeMagnificBottomSheetFragment");
                        }
                    }
                    MutableStateBox stateBox = activity.getViewModel().uiState;
                    Object value;
                    // The state is re-read on every pass, so a change made by another writer
                    // between getValue and compareAndSet is copied forward rather than
                    // overwritten.
                    do {
                        value = stateBox.getValue();
                    } while (!stateBox.compareAndSet(value, MainActivityViewModel.UiState.copy((MainActivityViewModel.UiState) value, null, false, null, null, null, null, null, 0, false, 3839)));
                }
                return UnitValue.INSTANCE;
            case 2:
                String str2 = (String) obj;
                Set<Integer> set3 = MainActivity.topLevelDestinations;
                // A null URL skips both the tab and the state update.
                if (str2 != null) {
                    MainState mainState = activity.getMainState();
                    Context context = mainState.context;
                    AppNavigator.openInCustomTab(context, str2);
                    MutableStateBox stateBox2 = activity.getViewModel().uiState;
                    Object value2;
                    do {
                        value2 = stateBox2.getValue();
                    } while (!stateBox2.compareAndSet(value2, MainActivityViewModel.UiState.copy((MainActivityViewModel.UiState) value2, null, false, null, null, null, null, null, 0, false, 4087)));
                }
                return UnitValue.INSTANCE;
            case 3:
                FreepikAppUpdate freepikAppUpdate = (FreepikAppUpdate) obj;
                // A null update does nothing beyond returning the unit value.
                if (freepikAppUpdate != null) {
                    ResultLauncher<UpdateIntentRequest> activityResultLauncher = activity.permissionLauncher;
                    ResultState resultState = freepikAppUpdate.updateResult;
                    // Only a WithData result launches anything. Any other result type starts
                    // neither a flow nor the coroutine.
                    if (resultState instanceof ResultState.WithData) {
                        InstallMode installMode = freepikAppUpdate.updateType;
                        if (installMode == InstallMode.IMMEDIATE) {
                            ResultState.WithData withData = (ResultState.WithData) resultState;
                            RequestFlow requestFlow = withData.data;
                            AlarmPendingIntents alarmPendingIntents = withData.extra;
                            byte b4 = (byte) ((byte) (0 | 1) | 2);
                            if (b4 != 3) {
                                StringBuilder sb = new StringBuilder();
                                if ((b4 & 1) == 0) {
                                    sb.append(" appUpdateType");
                                }
                                if ((b4 & 2) == 0) {
                                    sb.append(" allowAssetPackDeletion");
                                }
                                Utils.throwIllegalState("Missing required properties:".concat(sb.toString()));
                                return unit;
                            }
                            // IMMEDIATE launches with UpdateOptions(1), while FLEXIBLE below uses
                            // UpdateOptions(0).
                            requestFlow.launchFlow(alarmPendingIntents, activityResultLauncher, new UpdateOptions(1));
                        } else if (installMode == InstallMode.FLEXIBLE) {
                            ResultState.WithData withData2 = (ResultState.WithData) resultState;
                            RequestFlow requestFlow2 = withData2.data;
                            AlarmPendingIntents alarmPendingIntents2 = withData2.extra;
                            byte b7 = (byte) ((byte) (0 | 1) | 2);
                            if (b7 != 3) {
                                StringBuilder sb2 = new StringBuilder();
                                if ((b7 & 1) == 0) {
                                    sb2.append(" appUpdateType");
                                }
                                if ((b7 & 2) == 0) {
                                    sb2.append(" allowAssetPackDeletion");
                                }
                                Utils.throwIllegalState("Missing required properties:".concat(sb2.toString()));
                                return unit;
                            }
                            requestFlow2.launchFlow(alarmPendingIntents2, activityResultLauncher, new UpdateOptions(0));
                        }
                        MainActivityViewModel viewModel3 = activity.getViewModel();
                        // This runs for every WithData result, including install modes that
                        // launched no flow.
                        ScopeLauncher.launch(ReplayHelpers.getViewModelScope(viewModel3), null, null, new AppUpdateCoroutine(viewModel3, null), 3);
                    }
                } else {
                    Set<Integer> set4 = MainActivity.topLevelDestinations;
                }
                unit = UnitValue.INSTANCE;
                return unit;
            default:
                AppLifecycleObserver eventsHelper = activity.eventsHelper;
                // eventsHelper must be assigned before this case runs, otherwise an
                // uninitialized-property exception is thrown.
                if (eventsHelper == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("eventsHelper");
                    throw null;
                }
                eventsHelper.track();
                // Tracking happens first, then the notification permission check.
                activity.checkPermissionNotifications();
                return UnitValue.INSTANCE;
        }
    }
}
