/*
 * Serves as a Kotlin callback for a creation detail screen, with the type byte picking one of
 * three behaviours. Type 0 takes a UseCaseView, matches its deep link against a chain of tool
 * prefixes, opens the matching editor, generator, activity or bottom sheet, logs the tool usage,
 * updates the view model's UI state and closes the screen. Type 1, when given true, shows a
 * dialog, updates the state the same way and closes. Any other type sets an integer string
 * resource on a label, and every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierCTVActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToolDeepLinkHandler implements Function1 {

   public final byte type;
   public final CreationDetailFragment viewModel;


   public ToolDeepLinkHandler(CreationDetailFragment creationDetailFragment, byte type) {
      this.type = type;
      this.viewModel = creationDetailFragment;
   }

   public final Object invoke(Object value) {

      switch (type) {
         case 0:
         {
            UseCaseView tag = (UseCaseView)value;

            // A null use case does nothing beyond returning Unit.
            if (tag != null) {
               CreationDetailFragment tag_creation_detail_fragment = viewModel;
               ContentViewBinding state = tag_creation_detail_fragment.viewModelFactory;
               // throwUninitialized reports the unset field; the throw null after it ends the
               // branch even if that helper returns.
               if (state == null) {
                  ObjectUtilsKt.throwUninitialized("state");
                  throw null;
               }

               // Stays null when no prefix matches; nothing opens then, but the usage log, state
               // update and close below still run.
               ToolUseCase tool_use_case = null;

               Context content = (Context)state.presenter;
               AppNavigator appnavigator = (AppNavigator)state.context;
               ImageMetadata imagemetadata = tag.imageMetadata;
               String deeplink = tag.deepLink;
               // Prefixes are tested with startsWith, so order matters: "tool/ttv-reference" is
               // checked before "tool/ttv", otherwise a reference link would take the plain
               // text-to-video branch. Links starting with the cti or pre-cti prefix go to the
               // image editor in the final else.
               if (!StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/cti", false) && !StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/pre-cti", false)) {
                  if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/ttv-reference", false)) {
                     // Here the metadata is passed as the reference, while the plain text-to-video
                     // branch passes its source URI together with the use case.
                     AppNavigator.openVideoGenerator((AppNavigator)state.context, (Context)state.presenter, (Uri)null, (String)null, (UseCaseView)null, tag.imageMetadata, false, 46);
                     tool_use_case = ToolUseCase.VIDEO;
                  } else if (!StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/pre-ttv", false) && !StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/ttv", false)) {
                     if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/remove-bg", false)) {
                        state.openImageEditor(tag, EditJobType.REMOVE_BACKGROUND);
                        tool_use_case = ToolUseCase.BACKGROUND_REMOVER;
                     } else if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/upscale", false)) {
                        state.openImageEditor(tag, EditJobType.UPSCALE);
                        tool_use_case = ToolUseCase.UPSCALER;
                     } else if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/video-modify", false)) {
                        // These getClass calls serve as null checks, throwing NullPointerException
                        // before any Intent is built.
                        appnavigator.getClass();
                        content.getClass();
                        int modifierStable = VideoModifierCTVActivity.stable;
                        Intent modifierIntent = new Intent(content, VideoModifierCTVActivity.class);
                        // The reference extra is attached only when metadata exists, so the
                        // activity can also start without one.
                        if (imagemetadata != null) {
                           modifierIntent.putExtra("freepik:video_reference", imagemetadata);
                        }

                        content.startActivity(modifierIntent);
                        tool_use_case = ToolUseCase.VIDEO;
                     } else if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/tti", false)) {
                        AppNavigator.openTextToImage((AppNavigator)state.context, (Context)state.presenter, (ImageMetadata)null, tag, false, 10);
                        tool_use_case = ToolUseCase.TTI;
                     } else if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/video-edit-chat", false)) {
                        appnavigator.getClass();
                        content.getClass();
                        int editChatStable = VideoEditChatActivity.stable;
                        Intent editChatIntent = VideoEditChatActivity.Companion.newIntent(content, tag, (Uri)null, 4);
                        content.startActivity(editChatIntent);
                        tool_use_case = ToolUseCase.VIDEO;
                     } else if (StringExtensionsKt.startsWithIgnoreCase(deeplink, "freepik://app.com/tool/form", false)) {
                        FormUseCaseBottomSheet formSheet = new FormUseCaseBottomSheet();
                        // The sheet gets the use case and a null tool category as arguments and is
                        // shown with its simple class name as the fragment tag.
                        Pair2[] arguments = new Pair2[]{new Pair2("freepik:arg_use_case", tag), new Pair2("freepik:arg_tool_category", (String)null)};
                        formSheet.setArguments(BundleBuilder.bundleOf(arguments));
                        formSheet.show((FragmentManager)state.fragmentManager, FormUseCaseBottomSheet.class.getSimpleName());
                        tool_use_case = ToolUseCase.RENDER_FORM;
                     }
                  } else {
                     AppNavigator videoNavigator = (AppNavigator)state.context;
                     Context videoContext = (Context)state.presenter;
                     AppNavigator.openVideoGenerator(videoNavigator, videoContext, imagemetadata != null ? imagemetadata.getSourceUri() : null, (String)null, tag, (ImageMetadata)null, false, 52);
                     tool_use_case = ToolUseCase.VIDEO;
                  }
               } else {
                  AppNavigator editorNavigator = (AppNavigator)state.context;
                  Context editorContext = (Context)state.presenter;
                  // The large preview is preferred, the source image is the fallback.
                  Uri previewUri;
                  // With metadata but no large preview, the source URI is used; with no metadata,
                  // this and the four values below all end up null.
                  if (imagemetadata == null || (previewUri = imagemetadata.getLargePreview()) == null) {
                     if (imagemetadata != null) {
                        previewUri = imagemetadata.getSourceUri();
                     } else {
                        previewUri = null;
                     }
                  }

                  String previewUrl = previewUri != null ? previewUri.toString() : null;

                  Uri sourceUri;
                  String sourceUrl;
                  if (imagemetadata != null && (sourceUri = imagemetadata.getSourceUri()) != null) {
                     sourceUrl = sourceUri.toString();
                  } else {
                     sourceUrl = null;
                  }

                  String creationId;
                  if (imagemetadata != null) {
                     creationId = imagemetadata.getCreationId();
                  } else {
                     creationId = null;
                  }

                  String identifier;
                  if (imagemetadata != null) {
                     identifier = imagemetadata.getIdentifier();
                  } else {
                     identifier = null;
                  }

                  String family;
                  if (imagemetadata != null) {
                     family = imagemetadata.getFamily();
                  } else {
                     family = null;
                  }

                  // The editor receives plain strings, so each URI is converted with toString()
                  // beforehand.
                  AppNavigator.openImageEditor(editorNavigator, editorContext, previewUrl, sourceUrl, creationId, identifier, family, null, 64);
                  tool_use_case = ToolUseCase.CTI;
               }

               ((EventsController)state.rootView).logToolUsage(tag.id, tool_use_case, (Function0)null);
               MutableStateFlow uiState = tag_creation_detail_fragment.getViewModel().mutableState;

               Object current;
               // Compare-and-set retry loop: if another writer changes the state between getValue
               // and compareAndSet, the loop rereads and copies again, so no concurrent update is
               // lost.
               do {
                  current = uiState.getValue();
               } while(!uiState.compareAndSet(current, ResourceActionsViewModel.UiState.copy((ResourceActionsViewModel.UiState)current, 0, (Function0)null, (Function0)null, (String)null, (ResourceDownloadOption)null, (DownloadData)null, false, false, (Function0)null, 507)));

               // The screen closes only after the state has been written.
               tag_creation_detail_fragment.close();
            }

            return Unit.INSTANCE;
         }
         case 1:
         {
            boolean tag = (Boolean)value;

            // False leaves the screen untouched.
            if (tag) {
               CreationDetailFragment tag_creation_detail_fragment = viewModel;
               ContentViewBinding state = tag_creation_detail_fragment.viewModelFactory;
               if (state == null) {
                  ObjectUtilsKt.throwUninitialized("state");
                  throw null;
               }

               ((AppNavigator)state.context).showDialog((Context)state.presenter, (FragmentManager)state.fragmentManager);
               MutableStateFlow tool_deepLink = tag_creation_detail_fragment.getViewModel().mutableState;

               Object current;
               // Same retry loop as for type 0, but the copy call gets a different last argument.
               do {
                  current = tool_deepLink.getValue();
               } while(!tool_deepLink.compareAndSet(current, ResourceActionsViewModel.UiState.copy((ResourceActionsViewModel.UiState)current, 0, (Function0)null, (Function0)null, (String)null, (ResourceDownloadOption)null, (DownloadData)null, false, false, (Function0)null, 447)));

               tag_creation_detail_fragment.close();
            }


            return Unit.INSTANCE;
         }
         default:
            // setText(int) treats this value as a string resource id, not as a number to display.
            final int tool_int = (Integer)value;

            CreationDetailFragment tag_creation_detail_fragment = viewModel;
            final ViewBindingHolder2 tool_binding = tag_creation_detail_fragment.binding;

            // getClass throws NullPointerException if the binding has already been cleared.
            tool_binding.getClass();

            ((TextView)tool_binding.label).setText(tool_int);

            return Unit.INSTANCE;
      }
   }
}
