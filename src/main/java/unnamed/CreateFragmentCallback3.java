/*
 * Runs one of three Function1 callbacks for a CreateFragment, chosen by the variant byte given at
 * construction. Variant 0 passes a use case to the view model as a HandleUseCase action. Variant 1
 * stores a use case in the fragment's create state and rewrites the view model's UI state. Any
 * other variant binds a list to the hero ViewPager2, building its adapter and page-change listener
 * on first use. Variant 1 and the list variant change nothing unless the fragment's canUpdateUi
 * returns true.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreateFragmentCallback3 implements Function1 {
    // Selects which of the callback bodies in invoke runs.
    public final byte variant;
    public final CreateFragment fragment;

    public CreateFragmentCallback3(CreateFragment createFragment, byte b) {
        this.variant = b;
        this.fragment = createFragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        byte b = this.variant;
        CreateFragment createFragment = this.fragment;
        switch (b) {
            case 0:
                UseCaseView useCaseView = (UseCaseView) obj;
                // getClass serves as a null check, so a null use case throws NullPointerException
                // before any action is sent.
                useCaseView.getClass();
                CreateFragmentViewModel viewModel = createFragment.getViewModel();
                viewModel.onAction(new CreateFragmentViewModel.Action.HandleUseCase(useCaseView));
                return Unit.INSTANCE;
            case 1:
                UseCaseView useCaseView2 = (UseCaseView) obj;
                // A null use case, or a fragment that cannot update its UI, leaves both the create
                // state and the UI state untouched.
                if (createFragment.canUpdateUi() && useCaseView2 != null) {
                    createFragment.getCreateState().setUseCase(useCaseView2);
                    MutableStateFlow mutableStateFlow = createFragment.getViewModel().mutableUiState;
                    // Read-copy-compareAndSet loop: if another writer changes the state between
                    // getValue and compareAndSet, the swap fails and the loop retries with the
                    // fresh value, so that other update is not lost.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        CreateFragmentViewModel.UiState uiState = (CreateFragmentViewModel.UiState) value;
                        if (mutableStateFlow.compareAndSet(value, CreateFragmentViewModel.UiState.copy(uiState, false, null, null, null, null, 31))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                list.getClass();
                if (createFragment.canUpdateUi()) {
                    SessionBinding sessionBinding = createFragment.binding;
                    // With no binding, for example once the view is gone, the list is dropped and
                    // nothing is shown.
                    if (sessionBinding != null) {
                        ViewPager2 viewPager2 = (ViewPager2) sessionBinding.viewPager;
                        // The adapter and listener are built only while heroPlayer is null, so
                        // later lists reuse them and the listener is registered on the pager only
                        // once.
                        if (createFragment.heroPlayer == null) {
                            EmojiPickerAction action = new EmojiPickerAction(createFragment, (byte) 0);
                            NetworkConnectivityChecker networkConnectivityChecker = createFragment.networkHandler;
                            // A missing networkHandler ends the call in an exception before any
                            // adapter is created.
                            if (networkConnectivityChecker == null) {
                                ObjectUtilsKt.throwUninitialized("networkHandler");
                                throw null;
                            }
                            createFragment.heroPlayer = new HeroPagerAdapter(action, networkConnectivityChecker, new AdvanceHeroPagerReference(0, createFragment, CreateFragment.class, "advanceHeroPagerToNextPage", "advanceHeroPagerToNextPage()V", 0));
                            CreatePageChangeListener createPageChangeListener = new CreatePageChangeListener(createFragment, sessionBinding);
                            viewPager2.registerOnPageChangeCallback(createPageChangeListener);
                            createFragment.pageChangeCallback = createPageChangeListener;
                        }
                        // The adapter is set only when it is not already attached to this pager.
                        if (viewPager2.getAdapter() != createFragment.heroPlayer) {
                            viewPager2.setAdapter(createFragment.heroPlayer);
                        }
                        ListAdapter listAdapter = createFragment.heroPlayer;
                        if (listAdapter != null) {
                            // ListAdapter diffs the new list against the current one, and
                            // DispatchTask2 runs once the new list is committed.
                            listAdapter.submitList(list, new DispatchTask2(list, createFragment, sessionBinding, (byte) 5));
                        }
                        ((PageIndicatorView) sessionBinding.pageIndicator).setViewPager(viewPager2);
                        // An empty list hides the pager with GONE, and any other list makes it
                        // VISIBLE.
                        viewPager2.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
