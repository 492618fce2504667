/*
 * A two-operand zero-argument function whose case is chosen by a byte kind. invoke casts first and
 * second to the types that kind expects. Several cases build UI (bottom sheets, tooltips) or
 * forward an editor action to a callback. Others look up preferences, finish an activity or format
 * an error message. The remaining kinds forward both operands to static helpers. The
 * three-argument LinkScope constructor always produces kind 9.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public final class TaskDispatcher4 implements NoArgFunction {
    public final byte kind;
    /**
     * The two operands are cast per case, so their order and types must match the kind. For
     * example, kind 4 expects a Context first and a preferences name second.
     */
    public final Object first;
    public final Object second;

    /**
     * The scope argument is not stored. This constructor always builds kind 9 with the link action
     * first and the opener second.
     */
    public TaskDispatcher4(LinkScope scope, Action2.OpenLink action, UriOpener opener) {
        kind = 9;
        first = action;
        second = opener;
    }

    public TaskDispatcher4(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {

        switch (kind) {
            case 9: {
                Action2.OpenLink openLink = (Action2.OpenLink) first;
                UriOpener opener = (UriOpener) second;
                Result2 action = openLink.result;
                // Only Link results are opened. An IllegalArgumentException from openUri is
                // dropped, and any other result does nothing.
                if (action instanceof Result2.Link) {
                    try {
                        Result2.Link receiver = (Result2.Link) action;
                        opener.openUri(receiver.uri);
                    } catch (IllegalArgumentException err) {
                        // Do nothing for IllegalArgumentException.
                    }
                }
                return Unit2.INSTANCE;
            }
            case 0: {
                PendingAction action = (PendingAction) first;
                ReleasableHandle handle = (ReleasableHandle) second;
                // The action runs before the handle is released. Because there is no finally, the
                // release is not reached if the action throws.
                action.invoke();
                handle.release();
                return Unit2.INSTANCE;
            }
            case 1: {

                ProjectFragment obj = (ProjectFragment) first;
                ProjectInfo p = (ProjectInfo) second;

                // Skipped when the fragment is not added, because getParentFragmentManager throws
                // IllegalStateException for a fragment with no manager.
                if (obj.isAdded()) {
                    String reference = p.reference;
                    String name = p.name;
                    CreateProjectBottomSheetFragment sheet = new CreateProjectBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    // Opens the sheet in edit mode for an existing non-folder project, passing its
                    // reference and name.
                    bundle.putBoolean("freepik:isEditMode", true);
                    bundle.putString("freepik:projectReference", reference);
                    bundle.putString("freepik:projectName", name);
                    bundle.putBoolean("freepik:isFolder", false);
                    sheet.setArguments(bundle);
                    sheet.listener = new CallbackDispatcher(obj, sheet, (byte) 29);
                    sheet.show(obj.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                }

                return Unit2.INSTANCE;
            }
            case 2: {
                ((OneArgFunction) first).invoke(new ImageEditorViewModel.EditorAction.RestyleStyleSelected((ItemEvent) second));
                return Unit2.INSTANCE;
            }
            case 3: {
                SearchActivity obj = (SearchActivity) first;
                DropdownBinding binding = (DropdownBinding) second;
                TextView textButton = (TextView) binding.label;
                // Seeds the tooltip with the query text from the current UI state and shows its
                // popup, anchored to the label view.
                new SearchTooltip(obj, textButton, ((SearchState) obj.getViewModel().uiState.flow.getValue()).query.text, new SearchClickListener(obj, (byte) 5)).popup.show();
                return Unit2.INSTANCE;
            }
            case 4: {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences obj = ((Context) first).getSharedPreferences(((String) second), 0);
                return obj;
            }
            case 5: {
                DispatchLambda lambda = (DispatchLambda) first;
                ReleasableHandle handle = (ReleasableHandle) second;
                // Uses the same order as kind 0: invoke first, then release.
                lambda.invoke();
                handle.release();
                return Unit2.INSTANCE;
            }
            case 6: {
                ViewBindings bindings = (ViewBindings) second;
                OneArgFunction fn = (OneArgFunction) first;
                fn.invoke(new ImageEditorViewModel.EditorAction.SkinEnhancerVersionChanged(bindings));
                return Unit2.INSTANCE;
            }
            case 7: {
                StepData step = (StepData) second;
                StepProperty property = (StepProperty) first;
                return StepData.b(property, step);
            }

            case 8: {
                CameraRequest request = (CameraRequest) first;
                List list = (List) second;

                androidx.camera.core.impl.c defaultConfig = CameraImplHelper.DEFAULT;
                return CameraImplHelper.resolve(request.config, list);
            }
            case 10:
                return UriAction.g((Uri) first, (Bundle) second);
            case 11: {
                BooleanHolder handled = (BooleanHolder) first;
                FlowFragment fragment = (FlowFragment) second;
                // Finishes only when the event was not handled and the screen state has no result.
                // getActivity returns null once the fragment is detached, and then nothing
                // happens.
                if (!handled.element && ((ScreenModel.State) fragment.getScreenViewModel().uiState.flow.getValue()).result == null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit2.INSTANCE;
            }
            case 12: {
                File file = (File) first;
                String destination = (String) second;
                // For example, file /data/a.zip and destination out give "Error during unpack of
                // zip file /data/a.zip to out."
                return "Error during unpack of zip file " + file.getAbsolutePath() + " to " + destination + ".";
            }
            case 13:
                // Kinds 13 to 23 and the default forward both operands to static helpers, cast to
                // the helpers' parameter types.
                return bo.app.c4.a(first, (JSONArray) second);
            case 14: {
                Context context = (Context) first;
                LoadRequest request = (LoadRequest) second;
                return ContextLoader.load(context, request.source, request.options);
            }
            case 15:
                return bo.app.l2.a((bo.app.l2) first, (String) second);
            case 16:
                return bo.app.m8.a((Class) first, (bo.app.m8) second);
            case 17:
                return bo.app.mh.a((bo.app.wh) first, (LinkedHashMap) second);
            case 18:
                return bo.app.pb.a(first, (EventPayload) second);
            case 19:
                return bo.app.v1.b((String) first, (bo.app.ng) second);
            case 20:
                return bo.app.v1.b((String) first, (LogSource) second);
            case 21:
                return bo.app.x4.a((bo.app.d5) first, (bo.app.ke) second);
            case 22:
                return bo.app.y2.a((bo.app.y2) first, (ArrayList) second);
            case 23:
                return bo.app.yg.a((bo.app.sa) first, (String) second);
            default:
                // Any kind without its own case, negative values included, ends here.
                return bo.app.zg.a((Uri) first, (String) second);
        }
    }
}
