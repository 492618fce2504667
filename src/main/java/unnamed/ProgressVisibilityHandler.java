/*
 * A one-argument callback bound to a folder browser fragment, where kind picks the reaction. Kinds
 * 0 and 1 take a Boolean and show or hide the progress bar or the placeholder. Any other kind
 * takes a tapped folder item and sends an open-folder action to the fragment's view model. Every
 * branch returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import kotlin.Unit;

public final class ProgressVisibilityHandler implements OneArgFunction
{
	public final byte kind;
	public final FolderBrowserFragment target;

	public ProgressVisibilityHandler(FolderBrowserFragment added, byte kind)
	{
		this.kind = kind;
		this.target = added;
	}

	@Override
	public final Object invoke(Object obj)
	{
		byte kind = this.kind;
		FolderBrowserFragment added = this.target;
		switch (kind)
		{
			case 0:
			{
				LayoutBinding2 binding = added.binding;
				// The argument must be a Boolean here: a null fails on unboxing and another type
				// fails on the cast.
				if (((Boolean) obj).booleanValue())
				{
					// Calling getClass on the binding throws if the binding is null, before any
					// view is touched.
					binding.getClass();
					((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
				}
				else
				{
					// GONE rather than INVISIBLE, so the hidden bar gives up its layout space.
					binding.getClass();
					((ProgressBar) binding.progress).setVisibility(View.GONE);
				}

				return Unit.INSTANCE;
			}
			case 1:
			{
				LayoutBinding2 binding = added.binding;
				if (((Boolean) obj).booleanValue())
				{
					binding.getClass();
					binding.placeholder.setVisibility(View.VISIBLE);
				}
				else
				{
					binding.getClass();
					binding.placeholder.setVisibility(View.GONE);
				}

				return Unit.INSTANCE;
			}
			// Any kind other than 0 or 1 lands here, so the argument must be a FolderTreeItemView.
			default:
				FolderTreeItemView item = (FolderTreeItemView) obj;
				item.getClass();
				added.getViewModel().onAction(new FolderBrowserViewModel.Action.OpenFolder(item.folder));
				return Unit.INSTANCE;
		}
	}
}
