/*
 * One-argument callback bound to a search activity, with kind choosing the branch. Kind 0 shows or
 * hides the dropdown label, 1 picks the fragment for the container when it receives true, 2
 * switches the dropdown toggle between a cross and a down arrow, and any other kind dispatches a
 * ContentTypeSelected action. Branch 1 ends by rewriting the view model's UI state in a
 * compare-and-set loop.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchOverviewFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchCallback implements OneArgFunction
{
	public final byte kind;
	public final SearchActivity activity;
	
	
	public SearchCallback(SearchActivity activity, byte kind)
	{
		this.kind     = kind;
		this.activity = activity;
	}
	
	
	//region Functions
	@Override
	public final Object invoke(Object obj)
	{
		switch (kind)
		{
			case 0:
			{
				boolean shown = ((Boolean) obj).booleanValue();
				
				LayoutVideosAudioDataBinding binding = activity.binding;
				// getClass() throws if the binding is null, so these branches need the activity's
				// views to exist.
				binding.getClass();
				DropdownBinding toolbarBinding = (DropdownBinding) binding.dropdown;
				((TextView) toolbarBinding.labelView).setVisibility(shown ? View.VISIBLE : View.GONE);
				
				return Unit.INSTANCE;
			}
			case 1:
			{
				Boolean isVisible = (Boolean) obj;
				
				int noViewId = SearchActivity.NO_VIEW_ID;
				
				// areEqual also accepts a null Boolean, which counts as false here, so nothing
				// happens for null or false.
				if (Intrinsics.areEqual(isVisible, Boolean.TRUE))
				{
					SearchActivityViewModel.SearchViewMode viewMode = activity.getViewModel().viewMode;
					
					// A null view mode gives -1; mapped index 1 shows the overview fragment, 2
					// chooses by category, and any other index skips the fragment step but still
					// rewrites the state.
					int index = viewMode == null ? -1 : SearchActivity.SearchViewModeMap.$SwitchMap$com$daltarel$freepik$features$searcher$presentation$ui$SearchActivityViewModel$SearchViewMode[viewMode.ordinal()];
					
					if (index != 1)
					{
						if (index == 2)
						{
							// Show the fragment matching the selected category
							ImageSourceRow launcher = activity.getState();
							
							FilterCategory category = activity.getViewModel().category;
							String query            = ((SearchActivityViewModel.UiState) activity.getViewModel().uiState.state.getValue()).query;
							
							// A null query counts as empty for the length test below.
							if (query == null)
							{
								query = "";
							}
							
							FragmentManager fm = (FragmentManager) launcher.launcher;
							
							int ordinal = category.ordinal();
							
							// Category ordinal 3 opens the query fragment for a non-empty query
							// and the start fragment otherwise, ordinal 6 opens the category
							// fragment, and every other ordinal opens the result fragment; for
							// example ordinal 3 with an empty query gives SearchStartFragment.
							if (ordinal != 3)
							{
								if (ordinal != 6)
								{
									// Each branch builds a fresh transaction on the fragment
									// manager held by the state row and gives it a new fragment
									// for R.id.container.
									androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
									transaction.e(R.id.container, new SearchResultFragment(), null);
									transaction.j();
								}
								else
								{
									androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
									transaction.e(R.id.container, new SearchCategoryFragment(), null);
									transaction.j();
								}
							}
							else if (query.length() > 0)
							{
								androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
								transaction.e(R.id.container, new SearchQueryFragment(), null);
								transaction.j();
							}
							else
							{
								androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
								transaction.e(R.id.container, new SearchStartFragment(), null);
								transaction.j();
							}
						}
					}
					else
					{
						// Show the overview fragment
						ImageSourceRow launcher = activity.getState();
						
						SearchOverviewFragment fragment = new SearchOverviewFragment();
						
						FragmentManager fm = (FragmentManager) launcher.launcher;
						
						androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
						
						transaction.e(R.id.container, fragment, null);
						transaction.j();
					}
					
					SearchActivityViewModel viewModel = activity.getViewModel();
					Boolean reset = Boolean.FALSE;
					MutableStateFlow uiState = viewModel.mutableUiState;
					// Retries until compareAndSet succeeds, rebuilding the copy from the latest
					// value so a concurrent update is not lost; the copy gets Boolean.FALSE as its
					// first argument.
					while (true)
					{
						Object value = uiState.getValue();
						SearchActivityViewModel.UiState state = (SearchActivityViewModel.UiState) value;
						
						SearchActivityViewModel.UiState updated = SearchActivityViewModel.UiState.copy(state, reset, null, null, null, null, null, 0, null, null, false, false, false, false, false, 16382);
						
						if (uiState.compareAndSet(value, updated))
						{
							break;
						}
					}
				}
				
				return Unit.INSTANCE;
			}
			case 2:
			{
				boolean shown = ((Boolean) obj).booleanValue();
				
				LayoutVideosAudioDataBinding binding = activity.binding;
				binding.getClass();
				DropdownBinding toolbarBinding = (DropdownBinding) binding.dropdown;
				TextView toolbarMenuArrow = (TextView) toolbarBinding.toggleView;
				// Selected state and icon change together: true shows the cross and false the down
				// arrow.
				toolbarMenuArrow.setSelected(shown);
				activity.setStartDrawable(toolbarMenuArrow, shown ? R.drawable.ic_cross_16 : R.drawable.ic_arrow_menu_down);
				
				return Unit.INSTANCE;
			}
			default:
			{
				ContentType contentType = (ContentType) obj;
				int noViewId = SearchActivity.NO_VIEW_ID;
				SearchActivityViewModel viewModel     = activity.getViewModel();
				SearchActivityViewModel.Action.ContentTypeSelected event = new SearchActivityViewModel.Action.ContentTypeSelected(contentType);
				
				// The ContentType is wrapped as it is, null included, and handed to the view
				// model.
				viewModel.dispatch(event);
				
				return Unit.INSTANCE;
			}
		}
	}
	//endregion
}
