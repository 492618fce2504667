/*
 * Reacts to a Boolean result on behalf of a DownloadLinkBottomFragment and does nothing when the
 * value is false. The mode byte picks the branch: 0 starts the fragment's downloader for its
 * stored url and attaches slide-to-dismiss. Any other mode compares the view model's failureCount
 * with content-type and flag ids to start a download with a matching edit job or to open a prompt
 * detail sheet, then replaces the view model's UI state with an updated copy. Unit is returned in
 * every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BooleanActionHandler implements Function1 {
    public final byte mode;
    public final DownloadLinkBottomFragment owner;

    public BooleanActionHandler(DownloadLinkBottomFragment fragment, byte mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        DownloadLinkBottomFragment fragment = this.owner;
        // Unboxing means a non-Boolean argument throws ClassCastException and a null argument
        // throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (mode) {
            case 0:
                if (booleanValue) {
                    DownloadState downloadState = fragment.getDownloadState();
                    downloadState.downloader.start(downloadState.url, downloadState.fragmentManager);
                    fragment.attachSlideDismiss();
                }
                break;
            default:
                if (booleanValue) {
                    PremiumStatusViewModel viewModel = fragment.getViewModel();
                    int i = viewModel.failureCount;
                    // The ids are tried in order and the first match wins. If none match, nothing
                    // is started, but the UI state update below still runs.
                    if (i == ContentTypeInfo.ERASER.getId()) {
                        fragment.getDownloadState().startDownload(viewModel.currentQuery, null);
                    } else if (i == ContentTypeInfo.BG_REMOVER.getId()) {
                        fragment.getDownloadState().startDownload(viewModel.currentQuery, EditJobType.REMOVE_BACKGROUND);
                    } else if (i == ContentTypeInfo.UPSCALER.getId()) {
                        fragment.getDownloadState().startDownload(viewModel.currentQuery, EditJobType.UPSCALE);
                    } else if (i == FlagId.SHOW_PROMPT.getId()) {
                        DownloadState downloadState2 = fragment.getDownloadState();
                        int resourceId = viewModel.retryCount;
                        // The view model's retryCount is passed to the sheet as its resource id
                        // argument.
                        Pair2[] arguments = {new Pair2("freepik:resourceId", Integer.valueOf(resourceId))};
                        PromptDetailBottomFragment promptDetailBottomFragmentNewInstance = new PromptDetailBottomFragment();
                        promptDetailBottomFragmentNewInstance.setArguments(BundleBuilder.build(arguments));
                        // The listener is set before show, so the sheet has it from the moment it
                        // is displayed.
                        promptDetailBottomFragmentNewInstance.onSingleActionListener = new SwitchCallback(downloadState2, (byte) 14);
                        promptDetailBottomFragmentNewInstance.show(downloadState2.fragmentManager, PromptDetailBottomFragment.class.getSimpleName());
                    }
                    MutableStateFlow mutableStateFlow = viewModel.mutableUiState;
                    Object value;
                    // Retries until the state update is applied atomically
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), PremiumStatusViewModel.UiState.copy((PremiumStatusViewModel.UiState) value, false, false, null, null, 251))) {
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
