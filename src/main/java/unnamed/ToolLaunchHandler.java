/*
 * Carries a type byte that picks one of five reactions to values on a resource detail screen.
 * Booleans toggle an overlay, swap the loading animation with the content, or fill the like icon.
 * An image item resizes the preview and loads it. A tool launch request opens the matching tool
 * activity or options dialog, then replaces the view model's UI state with an updated copy through
 * a compare-and-set loop.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.daltarel.freepik.features.designer.presentation.ui.DesignerActivity;
import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity;
import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity;
import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToolLaunchHandler implements Function1 {
	public final byte type;
	public final ResourceDetailFragment fragment;

	public ToolLaunchHandler(ResourceDetailFragment resourceDetailFragment, byte type) {
		this.type = type;
		this.fragment = resourceDetailFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		// uri stays null unless the video generator branch parses an image URL. str2 holds the URL
		// that is put into tool intents.
		Uri uri = null;
		String str;
		String str2 = null;
		switch (this.type) {
			case 0:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				AgentBinding agentBinding = this.fragment.binding;
				// True shows the overlay layout, and false removes it with GONE.
				if (booleanValue) {
					agentBinding.getClass();
					((ConstraintBinding) agentBinding.overlayBinding).layout.setVisibility(View.VISIBLE);
				} else {
					agentBinding.getClass();
					((ConstraintBinding) agentBinding.overlayBinding).layout.setVisibility(View.GONE);
				}
				return Unit.INSTANCE;
			case 1:
				boolean booleanValue2 = ((Boolean) obj).booleanValue();
				AgentBinding agentBinding2 = this.fragment.binding;
				// While loading, the animation is shown and started, and the content and rounded
				// image become INVISIBLE, which keeps their layout space.
				if (booleanValue2) {
					agentBinding2.getClass();
					((LoadingBinding) agentBinding2.loadingBinding).loadingView.setVisibility(View.VISIBLE);
					((LoadingBinding) agentBinding2.loadingBinding).loadingView.start();
					AgentBinding agentBinding3 = this.fragment.binding;
					agentBinding3.getClass();
					agentBinding3.contentView.setVisibility(View.INVISIBLE);
					((ShapeableImageView) agentBinding3.roundedImageView).setVisibility(View.INVISIBLE);
				} else {
					// When loading ends, the animation is stopped before it is hidden, then the
					// content and image are made visible again.
					agentBinding2.getClass();
					((LoadingBinding) agentBinding2.loadingBinding).loadingView.stop();
					AgentBinding agentBinding4 = this.fragment.binding;
					agentBinding4.getClass();
					((LoadingBinding) agentBinding4.loadingBinding).loadingView.setVisibility(View.GONE);
					AgentBinding agentBinding5 = this.fragment.binding;
					agentBinding5.getClass();
					agentBinding5.contentView.setVisibility(View.VISIBLE);
					((ShapeableImageView) agentBinding5.roundedImageView).setVisibility(View.VISIBLE);
				}
				return Unit.INSTANCE;
			case 2:
				// Only true changes the icon. False leaves whatever icon is already set.
				if (((Boolean) obj).booleanValue()) {
					DetailMenuProvider menuProvider = (DetailMenuProvider) this.fragment.menuProvider.getValue();
					Menu menu = menuProvider.menu;
					// The menu or the like item may be absent, so both are null-checked before the
					// filled icon is set.
					if (menu != null) {
						MenuItem likeItem = menu.findItem(com.daltarel.freepik.R.id.like_item);
						if (likeItem != null) {
							likeItem.setIcon(com.daltarel.freepik.R.drawable.ic_stock_collections_filled);
						}
					}
				}
				return Unit.INSTANCE;
			case 3:
				ImageItem2 imageItem2 = (ImageItem2) obj;
				// A null item skips both resizing and loading.
				if (imageItem2 != null) {
					ResourceDetailFragment resourceDetailFragment = this.fragment;
					AgentBinding agentBinding6 = resourceDetailFragment.binding;
					agentBinding6.getClass();
					// The preview height is adjusted from the item's width and height before the
					// image request starts.
					resourceDetailFragment.adjustPreviewHeight(agentBinding6, imageItem2.width, imageItem2.height);
					ImageView imageView = (ImageView) agentBinding6.imageView;
					ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView);
					imageRequestBuilder.loadListener = new ResourceStateHandler(resourceDetailFragment, (byte) 7);
					String str3 = imageItem2.url;
					// An empty URL becomes null, so loadImage gets null instead of an empty
					// string. Non-empty URLs are normalized first.
					if (str3.length() <= 0) {
						str3 = null;
					}
					imageRequestBuilder.loadImage(str3 != null ? TextUtilsKt.normalizeImageUrl(str3) : null);
				}
				return Unit.INSTANCE;
			default:
				ToolLaunchRequest toolLaunchRequest = (ToolLaunchRequest) obj;
				// A null request does nothing, and the UI state update is skipped as well.
				if (toolLaunchRequest != null) {
					ResourceDetailFragment resourceDetailFragment2 = this.fragment;
					DialogLauncher dialogLauncher = resourceDetailFragment2.getResourceState();
					LayoutInvoker resourceDetail = resourceDetailFragment2.getViewModel().getResourceDetail();
					Context context = dialogLauncher.context;
					AppNavigator appNavigator = dialogLauncher.navigator;
					resourceDetail.getClass();
					ImageItem2 image = resourceDetail.image;
					int i = toolLaunchRequest.toolId;
					// Background remover and upscaler open the tool options dialog with the tool
					// id, the same as the dialog tool below.
					if (i == ContentTypeInfo.BG_REMOVER.getId() || i == ContentTypeInfo.UPSCALER.getId()) {
						dialogLauncher.showToolOptionsDialog(resourceDetail, i);
					} else if (i == ContentTypeInfo.REIMAGINE.getId()) {
						// str only marks whether a URL exists. The extra actually written is str2,
						// which equals str whenever it is set.
						if (image != null) {
							str2 = image.url;
							str = str2;
						} else {
							str = null;
						}
						appNavigator.getClass();
						context.getClass();
						int i2 = ReimagineActivity.requestCode;
						Intent intent = new Intent(context, (Class<?>) ReimagineActivity.class);
						// The URL extra is added only when both the image and its URL are
						// non-null. Otherwise the activity starts without it.
						if (str != null) {
							intent.putExtra("freepik:url", str2);
						}
						context.startActivity(intent);
					} else if (i == ContentTypeInfo.DIALOG_TOOL.getId()) {
						dialogLauncher.showToolOptionsDialog(resourceDetail, i);
					} else if (i == ContentTypeInfo.DESIGNER.getId()) {
						// The designer gets the resource's primaryHandle as its id extra, not an
						// image URL.
						int i3 = resourceDetail.primaryHandle;
						appNavigator.getClass();
						context.getClass();
						int i4 = DesignerActivity.requestCode;
						Intent intent2 = new Intent(context, (Class<?>) DesignerActivity.class);
						intent2.putExtra("freepik:id", i3);
						context.startActivity(intent2);
					} else if (i == ContentTypeInfo.RETOUCH.getId()) {
						if (image != null) {
							str2 = image.url;
							str = str2;
						} else {
							str = null;
						}
						appNavigator.getClass();
						context.getClass();
						int i5 = RetouchActivity.requestCode;
						Intent intent3 = new Intent(context, (Class<?>) RetouchActivity.class);
						if (str != null) {
							intent3.putExtra("freepik:url", str2);
						}
						context.startActivity(intent3);
					} else if (i == ContentTypeInfo.EXPAND.getId()) {
						if (image != null) {
							str2 = image.url;
							str = str2;
						} else {
							str = null;
						}
						appNavigator.getClass();
						context.getClass();
						int i6 = ExpandActivity.requestCode;
						Intent intent4 = new Intent(context, (Class<?>) ExpandActivity.class);
						if (str != null) {
							intent4.putExtra("freepik:url", str2);
						}
						context.startActivity(intent4);
					} else if (i == ContentTypeInfo.VIDEO_GENERATOR.getId()) {
						// An exception while parsing is printed and leaves uri null, so the video
						// generator still opens without a source.
						if (image != null) {
							try {
								String str4 = image.url;
								if (str4 != null) {
									uri = Uri.parse(str4);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						AppNavigator.openVideoGenerator$default(appNavigator, context, uri, null, null, null, false, 60);
					}
					// Runs for every non-null request, including tool ids that match no branch and
					// launch nothing.
					MutableStateFlow mutableStateFlow = resourceDetailFragment2.getViewModel().uiState;
					// Reads the current state, builds a copy through copy$default and retries
					// compareAndSet until no other update has replaced the value between the read
					// and the write.
					while (true) {
						Object value = mutableStateFlow.getValue();
						if (mutableStateFlow.compareAndSet(value, ResourceDetailsViewModel.ResourceDetailsUiState.copy$default((ResourceDetailsViewModel.ResourceDetailsUiState) value, false, false, null, false, null, null, null, false, null, null, false, false, null, false, false, false, null, null, 4194047))) {
							break;
						}
					}
				}
				return Unit.INSTANCE;
		}
	}
}
