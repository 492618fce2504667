/*
 * One-argument callback that applies a value to a video-detail fragment, with the kind fixed at
 * construction picking the branch so one class serves many observers. Most branches read the
 * fragment's binding and write views, some send intents or notifications to the detail view model,
 * and two rewrite its mutable UI state with a compare-and-set loop. Kind 3 creates a kind-14
 * instance of this class, which lands in the default branch. Each branch casts the value to
 * String, Boolean, Long or GenerationStatus, so a value of another type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.GenerationStatus;
import com.daltarel.freepik.core.platform.views.GenerationStatusView;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreationsFragmentCallback implements OneArgFunction
{
	/**
	 * Selects the branch in invoke: values 0 to 13 have their own case, and any other value, such
	 * as 14, runs the default branch.
	 */
	public final byte kind;
	public final MyCreationVideoDetailFragment fragment;
	
	
	public CreationsFragmentCallback(MyCreationVideoDetailFragment fragment, byte kind)
	{
		this.kind     = kind;
		this.fragment = fragment;
	}
	
	
	//region Functions
	@Override
	public final Object invoke(Object obj)
	{
		switch (kind)
		{
			case 0:
			{
				String title = (String) obj;
				
				// A null title leaves the view untouched; otherwise the formatted title is shown
				// as expandable text with the view-more label, wired to a kind-7
				// DetailFragmentAction.
				if (title != null)
				{
					MyCreationVideoDetailFragment source = fragment;
					
					VideoDetailBinding binding = source.binding;
					// getClass() throws NullPointerException when the binding has been cleared, so
					// branches using it fail fast instead of writing to a missing view.
					binding.getClass();
					TextView titleView = binding.titleText;
					String titleTrimmed = StringFormats.formatTitle(title);
					String more = source.getString(R.string.view_more);
					more.getClass();
					DetailFragmentAction action = new DetailFragmentAction(source, (byte) 7);
					
					TextViewUtils.setExpandableText(titleView, titleTrimmed, more, action);
				}
				
				return Unit.INSTANCE;
			}
			case 1:
			{
				String thumbnailUrl = (String) obj;
				
				// The thumbnail is hidden for a null or empty URL or when the view model asks for
				// it; the null test comes first because length() would throw on null.
				if ((thumbnailUrl == null) || (thumbnailUrl.length() == 0) || fragment.getDetailViewModel().shouldHideThumbnail())
				{
					// Hide the thumbnail
					MyCreationVideoDetailFragment source = fragment;
					
					VideoDetailBinding binding = source.binding;
					binding.getClass();
					binding.thumbnailImage.setVisibility(View.GONE);
					
					return Unit.INSTANCE;
				}
				
				MyCreationVideoDetailFragment source = fragment;
				
				VideoDetailBinding binding = source.binding;
				binding.getClass();
				binding.thumbnailImage.setVisibility(View.VISIBLE);
				
				VideoDetailBinding binding2 = fragment.binding;
				binding2.getClass();
				ImageView thumbnail = binding2.thumbnailImage;
				ImageViewTarget target = new ImageViewTarget(thumbnail);
				
				Unit unit = Unit.INSTANCE;
				
				String safeUrl;
				
				if (thumbnailUrl.length() > 0)
				{
					safeUrl = thumbnailUrl;
				}
				else
				{
					safeUrl = null;
				}
				
				// The URL is formatted before loading, and an empty string maps to null.
				String fixedUrl = safeUrl != null ? StringFormats.formatUrl(safeUrl) : null;
				
				target.load(fixedUrl);
				
				return Unit.INSTANCE;
			}
			case 2:
			{
				GenerationStatus status = (GenerationStatus) obj;
				
				VideoDetailBinding binding = fragment.binding;
				
				// Unlike the other view branches, a null binding is skipped silently here, so
				// status updates that arrive without a binding are dropped.
				if (binding != null)
				{
					GenerationStatusView view = ((GenerationStatusView) binding.statusContainer.statusView);
					view.setStatus(status);
				}
				
				return Unit.INSTANCE;
			}
			case 3:
			{
				boolean isPersonal = ((Boolean) obj).booleanValue();
				// When true, a kind-14 callback is queued through the action requester; that kind
				// runs the default branch, which sends Proceed on true and then rewrites the UI
				// state.
				if (isPersonal)
				{
					fragment.getActionRequester().request(new CreationsFragmentCallback(fragment, (byte) 14));
				}
				
				return Unit.INSTANCE;
			}
			case 4:
			{
				boolean isRegenerated = ((Boolean) obj).booleanValue();
				
				fragment.getDetailViewModel().onIntent(new CreationVideoDetailFragmentViewModel.CreationsIntentGroup.SetRegenerate(isRegenerated));
				
				return Unit.INSTANCE;
			}
			case 5:
			{
				Boolean isPublic = (Boolean) obj;
				// The Boolean is passed as is, so a null value reaches setDetailsVisible
				// unchanged.
				fragment.setDetailsVisible(isPublic);
				
				return Unit.INSTANCE;
			}
			case 6:
			{
				String sqid = (String) obj;
				
				// A non-null sqid opens a ContentFragment that carries it under arg_sqid, tagged
				// with the class's simple name, and only after showing it tells the view model the
				// content was shown.
				if (sqid != null)
				{
					ContentFragment contentFragment = new ContentFragment();
					
					KeyValuePair<String, String> arg = new KeyValuePair<>("arg_sqid", sqid);
					
					contentFragment.setArguments(ArgumentUtils.bundleOf(arg));
					contentFragment.show(fragment.getParentFragmentManager(), ContentFragment.class.getSimpleName());
					
					fragment.getDetailViewModel().onContentShown();
				}
				
				return Unit.INSTANCE;
			}
			case 7:
			{
				// Show or hide the menu overlay
				boolean isVisible = ((Boolean) obj).booleanValue();
				
				VideoDetailBinding binding = fragment.binding;
				binding.getClass();
				binding.menuOverlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
				
				// Close the popup when the overlay is hidden
				if (!isVisible)
				{
					PopupWindow popupWindow = fragment.popupWindow;
					
					if (popupWindow != null)
					{
						popupWindow.dismiss();
					}
				}
				
				return Unit.INSTANCE;
			}
			case 8:
			{
				boolean isGenerating = ((Boolean) obj).booleanValue();
				
				VideoDetailBinding binding = fragment.binding;
				binding.getClass();
				MaterialButton upscaleButton = binding.upscaleButton;
				
				ColorStateList colorStateList = fragment.tintList;
				
				// The button's own text colors are cached in the fragment on first use, so later
				// calls can restore them after the generating state has replaced them.
				if (colorStateList == null)
				{
					colorStateList = upscaleButton.getTextColors();
					fragment.tintList = colorStateList;
				}
				
				ColorStateList tintList = colorStateList;
				
				if (isGenerating)
				{
					// ColorStateList.valueOf(0) is fully transparent, so the label and icon vanish
					// while generating; the button also stops taking clicks and the generating
					// indicator is shown.
					tintList = ColorStateList.valueOf(0);
				}
				
				upscaleButton.setClickable(!isGenerating);
				upscaleButton.setTextColor(tintList);
				upscaleButton.setIconTint(tintList);
				
				VideoDetailBinding binding2 = fragment.binding;
				binding2.getClass();
				binding2.generatingIndicator.setVisibility(isGenerating ? View.VISIBLE : View.GONE);
				
				return Unit.INSTANCE;
			}
			case 9:
			{
				Long existingDraftHdResolution = (Long) obj;
				
				androidx.appcompat.app.b dialog = fragment.dialog;
				
				// If HD draft exists, inform the user
				if (existingDraftHdResolution != null)
				{
					if ((dialog == null) || !dialog.isShowing())
					{
						// Build dialog
						DialogBuilder builder = new DialogBuilder
						(
								fragment.requireContext(),
								R.style.ThemeOverlay_App_MaterialAlertDialog
						);
						
						// Configure dialog
						AlertController.AlertParams params = builder.params;
						params.d = params.a.getText(R.string.video_draft_hd_exists_title);
						params.f = params.a.getText(R.string.video_draft_hd_exists_message);
						// The primary button opens the draft and the secondary regenerates, and
						// cancel and close listeners are put on the params before create().
						DialogBuilder builder4 = builder.setPrimaryButton(R.string.video_draft_hd_exists_open, new OpenDraftClickListener(fragment));
						DialogBuilder builder5 = builder4.setSecondaryButton(R.string.video_draft_hd_exists_regenerate, new RegenerateClickListener(fragment, (byte) 0));
						CancelDialogListener onCancelDialogListener = new CancelDialogListener(fragment);
						AlertController.AlertParams params2 = builder5.params;
						params2.l = onCancelDialogListener;
						params2.m = new DialogCloseListener(fragment);
						
						// Show dialog
						androidx.appcompat.app.b alertDialog = builder5.create();
						alertDialog.show();
						// The shown dialog is kept so later emissions can test isShowing and
						// dismiss it.
						fragment.dialog = alertDialog;
					}
				}
				else
				{
					if (dialog != null)
					{
						dialog.dismiss();
					}
				}
				
				return Unit.INSTANCE;
			}
			case 10:
			{
				String errorMessage = (String) obj;
				
				// A non-null message is toasted and then ErrorShown is sent to the view model; a
				// null message does nothing.
				if (errorMessage != null)
				{
					Context context = fragment.requireContext();
					context.getClass();
					ToastUtils.show(context, 1, errorMessage);
					
					fragment.getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.CreationsIntentGroup.ErrorShown.INSTANCE);
				}
				
				return Unit.INSTANCE;
			}
			case 11:
			{
				Long durationInMs = (Long) obj;
				
				VideoDetailBinding binding = fragment.binding;
				binding.getClass();
				// The view is visible only for a positive duration: null, 0 or a negative value
				// hides it, while 1500 shows it.
				binding.durationView.setVisibility((durationInMs != null) && (durationInMs > 0L) ? View.VISIBLE : View.GONE);
				
				return Unit.INSTANCE;
			}
			case 12:
			{
				boolean isPersonal = ((Boolean) obj).booleanValue();
				
				// When true, the hosting activity's result becomes RESULT_OK with a boolean update
				// extra set to true, and then the UI state is rewritten.
				if (isPersonal)
				{
					// Retrieve activity and save result
					Activity activity = fragment.requireActivity();
					Intent data       = new Intent();
					
					data.putExtra("freepik:needs_update", true);
					
					Unit unit = Unit.INSTANCE;
					activity.setResult(Activity.RESULT_OK, data);
					
					MutableStateFlow uiState = fragment.getDetailViewModel().mutableUiState;
					// Read, copy, compareAndSet: if another writer changed the state between
					// getValue and compareAndSet, the set fails and the copy is rebuilt from the
					// fresh value, so no concurrent update is overwritten.
					while (true)
					{
						Object value = uiState.getValue();
						CreationVideoDetailFragmentViewModel.VideoDetailUiState state = (CreationVideoDetailFragmentViewModel.VideoDetailUiState) value;
						
						CreationVideoDetailFragmentViewModel.VideoDetailUiState result2 = CreationVideoDetailFragmentViewModel.VideoDetailUiState.copy(state, null, null, null, null, null, false, false, false, null, false, false, null, null, false, null, false, null, false, null, false, null, null, null, null, null, false, null, false, null, null, null, null, null, -262145, 7);
						
						if (uiState.compareAndSet(value, result2))
						{
							break;
						}
					}
				}
				
				return Unit.INSTANCE;
			}
			case 13:
			{
				String previewPathUrl = (String) obj;
				
				VideoDetailBinding binding = fragment.binding;
				binding.getClass();
				ShapeableImageView preview = binding.previewImage;
				ImageViewTarget target = new ImageViewTarget(preview);
				
				// The skeleton placeholder is set before loading, which covers a null or empty URL
				// because both map to null here.
				target.placeholder(R.drawable.bg_skeleton);
				
				Unit unit = Unit.INSTANCE;
				
				String safeUrl;
				
				if (previewPathUrl == null)
				{
					safeUrl = null;
				}
				else if (previewPathUrl.length() > 0)
				{
					safeUrl = previewPathUrl;
				}
				else
				{
					safeUrl = null;
				}
				
				String fixedUrl = safeUrl != null ? StringFormats.formatUrl(safeUrl) : null;
				
				target.load(fixedUrl);
				
				return Unit.INSTANCE;
			}
			default:
			{
				// Default branch, also reached by kind 14: Proceed is sent only for true, but the
				// UI state copy below runs for both true and false.
				if (((Boolean) obj).booleanValue())
				{
					fragment.getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.CreationsIntentGroup.Proceed.INSTANCE);
				}
				
				// Same retry loop as in kind 12, with different final arguments to copy.
				MutableStateFlow uiState = fragment.getDetailViewModel().mutableUiState;
				while (true)
				{
					Object value = uiState.getValue();
					CreationVideoDetailFragmentViewModel.VideoDetailUiState state = (CreationVideoDetailFragmentViewModel.VideoDetailUiState) value;
					
					CreationVideoDetailFragmentViewModel.VideoDetailUiState result2 = CreationVideoDetailFragmentViewModel.VideoDetailUiState.copy(state, null, null, null, null, null, false, false, false, null, false, false, null, null, false, null, false, null, false, null, false, null, null, null, null, null, false, null, false, null, null, null, null, null, -65, 7);
					
					if (uiState.compareAndSet(value, result2))
					{
						break;
					}
				}
				
				return Unit.INSTANCE;
			}
		}
	}
	//endregion
}
