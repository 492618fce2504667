/*
 * Packs many small functions into one Function1 class, with the byte kind selecting the body that
 * invoke runs. Most kinds are selectors that cast the argument to a UI state, navigation or menu
 * type and return one field; others run a side effect on the argument and return Unit, or return a
 * fixed value. Kinds 0 to 28 are explicit, and any other value takes the default branch. The
 * argument must have the type the chosen case casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.camera.presentation.ui.CameraPreviewViewModel;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheetViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectorFunction
implements Function1 {
    /**
     * The printer argument is not kept; this constructor only fixes kind to 13, the path-segment
     * formatter.
     */
    public SelectorFunction(PathSetPrinter printer) {
        this.kind = 13;
    }

    public SelectorFunction(byte b) {
        this.kind = b;
    }

    /**
     * Many cases call getClass first, so a null argument throws NullPointerException instead of
     * yielding null.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                NavEntry entry = (NavEntry)object;
                entry.getClass();
                return entry.header.label;
            }
            case 1: {
                NavEntry entry = (NavEntry)object;
                entry.getClass();
                return entry.route;
            }
            case 2: {
                NavEntry entry = (NavEntry)object;
                entry.getClass();
                Object result = null;
                // Only a NavEntryGraph has a start entry, looked up by its start node's id; any
                // other entry gives null.
                if (entry instanceof NavEntryGraph) {
                    NavEntryGraph graph = (NavEntryGraph)entry;
                    result = graph.findEntry(graph.startNode.id);
                }
                return result;
            }
            case 3: {
                View view = (View)object;
                view.getClass();
                Object tag = view.getTag(com.daltarel.freepik.R.id.nav_controller_view_tag);
                Object result = null;
                // The view tag may hold the controller directly or through a WeakReference, which
                // yields null once cleared; any other tag yields null.
                if (tag instanceof WeakReference) {
                    result = (NavigationController)((WeakReference)tag).get();
                } else if (tag instanceof NavigationController) {
                    result = (NavigationController)tag;
                }
                return result;
            }
            case 4: {
                androidx.compose.ui.node.j coordinator = (androidx.compose.ui.node.j)object;
                LayoutNode layoutNode = coordinator.u;
                try {
                    if (coordinator.H0()) {
                        coordinator.e2(true);
                    }
                }
                catch (Throwable throwable) {
                    layoutNode.E0(throwable);
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DrawState drawState = (DrawState)object;
                return Unit.INSTANCE;
            }
            case 6: {
                LayoutNode layoutNode = (LayoutNode)object;
                if (layoutNode.d()) {
                    LayoutNode.z0(layoutNode, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LayoutNode layoutNode = (LayoutNode)object;
                if (layoutNode.d()) {
                    layoutNode.A0(false);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LayoutNode layoutNode = (LayoutNode)object;
                if (layoutNode.d()) {
                    layoutNode.y0(false);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PhotoPreviewBottomSheetViewModel.UiState uiState = (PhotoPreviewBottomSheetViewModel.UiState)object;
                uiState.getClass();
                return uiState.loadingState;
            }
            case 10: {
                CameraPreviewViewModel.UiState uiState = (CameraPreviewViewModel.UiState)object;
                uiState.getClass();
                return uiState.status;
            }
            case 11: {
                CameraPreviewViewModel.UiState uiState = (CameraPreviewViewModel.UiState)object;
                uiState.getClass();
                return uiState.output;
            }
            case 12: {
                return PlansComparatorFragment.getStateShowSkeleton((PlansComparatorFragmentViewModel.UiState)object);
            }
            case 13: {
                PathSet.PathSegment segment = (PathSet.PathSegment)object;
                // Formats a segment as its quoted name followed by its detail, e.g. name src and
                // detail (dir) give 'src' (dir).
                return "'" + segment.getName() + "' " + segment.getDetail();
            }
            case 14: {
                PageListViewModel.UiState uiState = (PageListViewModel.UiState)object;
                uiState.getClass();
                return uiState.pages;
            }
            case 15: {
                RefreshableView refreshableView = (RefreshableView)object;
                // Refresh runs only while the view is attached to a window; detached views are
                // left alone.
                if (refreshableView.isAttachedToWindow()) {
                    refreshableView.refresh();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Identity function that rejects null.
                UUID uuid = (UUID)object;
                uuid.getClass();
                return uuid;
            }
            // Returns true for any non-null thread.
            case 17: {
                ((Thread)object).getClass();
                return Boolean.TRUE;
            }
            // Ignores the context's contents and returns an empty list.
            case 18: {
                ((Context)object).getClass();
                return EmptyList.INSTANCE;
            }
            case 19: {
                Void v = (Void)object;
                // The argument is ignored; the result is always CameraBinder.DEFAULT.
                return CameraBinder.DEFAULT;
            }
            case 20: {
                Context context = (Context)object;
                // Lists the activities that handle PROCESS_TEXT for text/plain and keeps the
                // PackageManager's order.
                List<ResolveInfo> activities = context.getPackageManager()
                        .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0);
                ArrayList result = new ArrayList<>(activities.size());
                int size = activities.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = activities.get(i);
                    // Activities of other apps are kept only if exported and permitted
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            continue;
                        }
                    }
                    // Reached by every activity in this app's own package and by activities of
                    // other apps that are exported and need no permission or a granted one; an
                    // unexported activity of another app, for example, is dropped.
                    result.add(resolveInfo);
                }
                return result;
            }
            case 21: {
                ProfileViewModel.UiState uiState = (ProfileViewModel.UiState)object;
                uiState.getClass();
                return uiState.account;
            }
            case 22: {
                DrawState drawState = (DrawState)object;
                ProgressBarRangeInfo rangeInfo = ProgressBarRangeInfo.DEFAULT;
                PropertyDescriptor<Object>[] propertyDescriptorArray = ImageUploadHelper.properties;
                SemanticsPropertyKey key = SemanticsKeys.progressRange;
                PropertyDescriptor<Object> property = ImageUploadHelper.properties[1];
                key.getClass();
                // Writes the default progress range under the progressRange semantics key into the
                // given state, which is changed in place.
                drawState.set(key, rangeInfo);
                return Unit.INSTANCE;
            }
            case 23: {
                MenuItemModel.State state = (MenuItemModel.State)object;
                state.getClass();
                return state.title;
            }
            case 24: {
                MenuItemModel.State state = (MenuItemModel.State)object;
                state.getClass();
                return state.icon;
            }
            case 25: {
                MenuItemModel.State state = (MenuItemModel.State)object;
                state.getClass();
                return state.badge;
            }
            case 26: {
                ProjectsHomeViewModel.ProjectsHomeUiState uiState = (ProjectsHomeViewModel.ProjectsHomeUiState)object;
                uiState.getClass();
                return uiState.projects;
            }
            case 27: {
                ProjectsHomeViewModel.ProjectsHomeUiState uiState = (ProjectsHomeViewModel.ProjectsHomeUiState)object;
                uiState.getClass();
                return uiState.folders;
            }
            case 28: {
                UiStateViewModel.UiState uiState = (UiStateViewModel.UiState)object;
                uiState.getClass();
                return uiState.content;
            }
            // Fallback for any other kind: rejects a null list and returns Unit.
            default: {
                ((List)object).getClass();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixed at construction; selects the case that invoke runs.
     */
    public final byte kind;
}
