/*
 * Builds an organization people screen from three state holders: a main view model that loads a
 * feature, and members and groups holders whose content fills two tabs. OrganizationRoute collects
 * the three state flows, passes events between the holders through keyed LaunchedEffect blocks,
 * and shows their messages through one shared SnackbarHostState. OrganizationContent renders
 * loading, error or tab content from state alone. Messages and copy requests are acknowledged with
 * events once handled, so each is acted on only once.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltarel.freepik.R
import unnamed.FilterSettings.GroupEvent
import unnamed.InviteState.MemberEvent
import unnamed.OrganizationViewModel.Event
import unnamed.OrganizationViewModel.OrganizationState
import unnamed.OrganizationViewModel.OrganizationTab

@Composable
fun MessageEffect(
    message: UiMessage?,
    snackbarHostState: SnackbarHostState,
    onShown: () -> Unit,
) {
    // Resolved during composition because stringResource is composable and cannot run inside the
    // effect's coroutine; the args list is spread as format arguments.
    val text = message?.let { uiMessage ->
        stringResource(uiMessage.resId, *uiMessage.args.toTypedArray())
    }

    // Keyed on the message, so a new message restarts the effect; showSnackbar suspends until the
    // snackbar is dismissed, so onShown runs only afterwards, and a replaced message cancels the
    // effect before its onShown.
    LaunchedEffect(message) {
        val current = message
        val content = text
        // text is null exactly when message is null, so a null message shows nothing and sends no
        // acknowledgement.
        if (current != null && content != null) {
            snackbarHostState.showSnackbar(content)
            onShown()
        }
    }
}

@Composable
fun OrganizationRoute(
    viewModel: OrganizationViewModel,
    membersViewModel: InviteState,
    groupsViewModel: FilterSettings,
    onBack: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val membersState by membersViewModel.state.collectAsStateWithLifecycle()
    val groupsState by groupsViewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so Load is sent once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.onEvent(Event.Load) }
    // A null feature is skipped; members always get the new feature, but groups are refreshed only
    // when feature.refresh is set, the same flag that shows the tab row.
    LaunchedEffect(state.feature) {
        val feature = state.feature ?: return@LaunchedEffect
        membersViewModel.onEvent(MemberEvent.Update(feature))
        if (feature.refresh) groupsViewModel.onEvent(GroupEvent.Refresh(feature))
    }
    // Fires onBack only when closed turns true, not on every recomposition.
    LaunchedEffect(state.closed) { if (state.closed) onBack() }
    // Every event emitted by the groups holder triggers a members Reload, for as long as this
    // composition keeps the same groups holder.
    LaunchedEffect(groupsViewModel) {
        groupsViewModel.events.collect {
            membersViewModel.onEvent(MemberEvent.Reload)
        }
    }
    // After the text is handed to the clipboard, Copied is sent so the same copiedText is not
    // copied again.
    LaunchedEffect(membersState.copiedText) {
        membersState.copiedText?.let {
            onCopyToClipboard(it)
            membersViewModel.onEvent(MemberEvent.Copied)
        }
    }

    // Resolved here in composition for the same reason as in MessageEffect.
    val accessRevokedCopy = stringResource(R.string.organization_access_revoked)
    MessageEffect(
        message = membersState.message,
        snackbarHostState = snackbarHostState,
        onShown = { membersViewModel.onEvent(MemberEvent.MessageShown) },
    )
    MessageEffect(
        message = groupsState.message,
        snackbarHostState = snackbarHostState,
        onShown = { groupsViewModel.onEvent(GroupEvent.MessageShown) },
    )

    // An error from either holder shows the access-revoked snackbar and then sends Dismiss once it
    // is dismissed; the effect reruns only when one of the two flags changes.
    LaunchedEffect(membersState.isError, groupsState.isError) {
        if (membersState.isError || groupsState.isError) {
            snackbarHostState.showSnackbar(accessRevokedCopy)
            viewModel.onEvent(Event.Dismiss)
        }
    }

    OrganizationContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onBack = onBack,
        onRetry = { viewModel.onEvent(Event.Retry) },
        onTabSelected = { viewModel.onEvent(Event.SelectTab(it)) },
        membersContent = { InviteContent(state = membersState, onEvent = membersViewModel::onEvent) },
        groupsContent = { FilterContent(state = groupsState, onEvent = groupsViewModel::onEvent) },
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrganizationContent(
    state: OrganizationState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onTabSelected: (OrganizationTab) -> Unit,
    membersContent: @Composable () -> Unit,
    groupsContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Insets are applied before the content, so the children sit clear of the status bar,
    // navigation bar and keyboard.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.white)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .semantics { testTagsAsResourceId = true },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                title = stringResource(R.string.organization_people),
                onBack = onBack,
            )

            val feature = state.feature
            // The spinner and error view appear only while no feature exists; once one is loaded,
            // later loading or error states keep the tab content on screen.
            if (state.isLoading && feature == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = LocalAppColors.current.accent)
                }
            } else if (state.isError && feature == null) {
                ErrorMessage(
                    title = stringResource(R.string.organization_error_loading_table),
                    message = stringResource(R.string.organization_try_again_later),
                    actionText = stringResource(R.string.retry),
                    onAction = onRetry,
                )
            } else if (feature != null) {
                // Without refresh the tab row is hidden, but state.tab still picks the content
                // below.
                if (feature.refresh) {
                    OrganizationTabs(
                        selected = state.tab,
                        onTabSelected = onTabSelected,
                    )
                }
                when (state.tab) {
                    OrganizationTab.MEMBERS -> membersContent()
                    OrganizationTab.GROUPS -> groupsContent()
                }
            }
        }
        // Placed in the Box after the Column so the snackbar draws over the content, aligned to
        // the bottom.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { Snackbar(it) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrganizationTabs(
    selected: OrganizationTab,
    onTabSelected: (OrganizationTab) -> Unit,
) {
    // Tab order follows the enum's declaration order, and the selected entry's index drives both
    // the row and its indicator offset.
    val tabs = OrganizationTab.entries
    SecondaryTabRow(
        selectedTabIndex = tabs.indexOf(selected),
        containerColor = LocalAppColors.current.white,
        contentColor = LocalAppColors.current.content,
        indicator = {
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabs.indexOf(selected)))
        },
        divider = {},
    ) {
        tabs.forEach { tab ->
            Tab(
                selected = tab == selected,
                onClick = { onTabSelected(tab) },
                text = { Text(stringResource(tab.label)) },
            )
        }
    }
}
