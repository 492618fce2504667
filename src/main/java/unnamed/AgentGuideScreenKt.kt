/*
 * Compose UI for a guide screen that lists sections with links and mock previews of an agent chat.
 * AgentGuideRoute collects the view model's state, sends UiReady, and wraps the link and support
 * callbacks so each click is reported to the view model before the caller's handler runs.
 * AgentGuideContent filters the GuideSection entries and shows them in a LazyColumn. The chip
 * highlighted in FilterChips is derived from the column's scroll position, and tapping a chip
 * scrolls the column, so the chip row and the column stay in step. The other composables are
 * stateless building blocks: text pairs, icon badges, link lists, expandable sections and static
 * illustrations, several of which clear their semantics. WithContentPadding wrappers give the
 * sections a shared 16dp horizontal inset.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.daltarel.freepik.R
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun HeaderText(title: String, subtitle: String? = null) {
    // The 6dp spacing only matters when a subtitle is given. With a null subtitle the column holds
    // just the title.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            color = colorResource(R.color.mc_text_foreground_1),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colorResource(R.color.mc_text_foreground_2),
                fontSize = 16.sp,
            )
        }
    }
}

@Composable
fun AgentGuideTopBar(onBack: () -> Unit) {
    // A fixed 56dp row. The back button sits at its natural size and the title takes all remaining
    // width through weight(1f).
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The arrow drawable is turned 180 degrees to serve as the back icon. The send button
            // in AgentInputBar uses the same drawable turned 270 degrees.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_20),
                contentDescription = null,
                modifier = Modifier.rotate(180f),
            )
        }
        // The title is held to one line and ellipsized, so a long translation cannot push the bar
        // past 56dp.
        Text(
            text = stringResource(R.string.agent_guide_title),
            modifier = Modifier
                .weight(1f)
                .semantics { heading() },
            color = colorResource(R.color.mc_text_foreground_1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun AgentGuideRoute(
    viewModel: AgentGuideViewModel,
    onBack: () -> Unit,
    onOpen: (LinkItem) -> Unit,
    onClose: () -> Unit,
) {
    // collectAsState without an initial value only exists for StateFlow, so the screen always
    // starts from the flow's current value and recomposes on every new state.
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so UiReady is sent once when this route enters composition. It is
    // sent again only if a different view model instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.handleEvent(AgentGuideViewModel.UiEvent.UiReady)
    }

    // Each wrapped callback reports to the view model first and then calls the caller's handler.
    // Link clicks send LinkClicked before onOpen, and the dismiss path sends ContactSupportClicked
    // before onClose.
    AgentGuideContent(
        state = state,
        onBack = onBack,
        onSelect = viewModel::handleEvent,
        onOpen = { link ->
            viewModel.handleEvent(AgentGuideViewModel.UiEvent.LinkClicked(link))
            onOpen(link)
        },
        onDismiss = {
            viewModel.handleEvent(AgentGuideViewModel.UiEvent.ContactSupportClicked)
            onClose()
        },
    )
}

@Composable
fun AgentGuideContent(
    state: AgentGuideViewModel.UiState,
    onBack: () -> Unit,
    onSelect: (AgentGuideViewModel.UiEvent) -> Unit,
    onOpen: (LinkItem) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val guide = state.guide
    // The credits section (the guide's links) is only listed when it has something to show.
    val sections = GuideSection.entries.filterTo(ArrayList()) { section ->
        section != GuideSection.CREDITS || guide.links.isNotEmpty()
    }
    // One LazyColumn item is emitted per entry in sections, so an item index in this state is also
    // an index into sections. The chip logic below relies on this.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The threshold is converted to pixels because firstVisibleItemScrollOffset is in pixels. At
    // density 2.0 it is 80px.
    val scrollThreshold = with(LocalDensity.current) { 40.dp.toPx() }
    // remember keys are compared with equals, so a freshly filtered ArrayList holding the same
    // entries keeps the derived state instead of rebuilding it on every recomposition.
    val selectedSection by remember(sections) {
        // derivedStateOf reads the scroll position on every scroll, but it only notifies readers
        // when the resulting section actually changes. This keeps the chip row from recomposing
        // per pixel.
        derivedStateOf {
            // Once the first visible item has scrolled more than the threshold out of view, the
            // next section counts as current. Example: index 1 with offset 100px at an 80px
            // threshold gives index 2.
            val index = if (listState.firstVisibleItemScrollOffset > scrollThreshold) {
                listState.firstVisibleItemIndex + 1
            } else {
                listState.firstVisibleItemIndex
            }
            // The bump can point one past the end while the last item is partly scrolled off. For
            // example, with 3 sections, index 2 plus 1 becomes 3 and is clamped back to 2,
            // avoiding an out-of-bounds read.
            sections[index.coerceAtMost(sections.lastIndex)]
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.mc_surface_page))
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        AgentGuideTopBar(onBack = onBack)
        // Tapping a chip scrolls the column to that section's index. The scroll then moves
        // selectedSection, and FilterChips scrolls its own row to the new chip, so the two lists
        // follow each other.
        FilterChips(
            list = sections,
            state = selectedSection,
            onSelect = { section ->
                scope.launch { listState.animateScrollToItem(sections.indexOf(section)) }
            },
        )
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = 16.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(48.dp),
        ) {
            // Each section still occupies an item slot so the indices stay aligned with the chips,
            // but only the CREDITS entry emits content here.
            items(sections) { section ->
                if (section == GuideSection.CREDITS) {
                    GuideLinksSection(guide = guide, onLinkClick = onOpen)
                }
            }
        }
    }
}

@Composable
fun IconActionButton(
    iconRes: Int,
    color: Color,
    borderColor: Color,
) {
    // Clip comes before border so the 42dp circle both bounds the content and carries a 1dp
    // outline. The 42dp size matches ExecuteButton's height, so they line up in the input bar row.
    Box(
        modifier = Modifier
            .size(42.dp)
            .clip(CircleShape)
            .border(1.dp, borderColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = color,
        )
    }
}

@Composable
fun ExecuteButton(
    color: Color,
    borderColor: Color,
) {
    // This is a pill of the same 42dp height as IconActionButton. The 8dp horizontal padding sits
    // inside the border, so the icons never touch the outline.
    Row(
        modifier = Modifier
            .height(42.dp)
            .clip(CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ai_wand_16),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )
        Text(
            text = stringResource(R.string.agent_mode_execute),
            color = color,
            fontSize = 14.sp,
            maxLines = 1,
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_menu_up),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color,
        )
    }
}

@Composable
fun CaptionText(text: String, color: Color) {
    // It fills the width of its parent, so inside the 220dp-capped menu in ChatHistoryPanel every
    // option spans the whole menu.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 11.dp),
        color = color,
        fontSize = 16.sp,
    )
}

@Composable
fun LabeledList(
    iconRes: Int,
    title: String,
    items: List<String>,
) {
    // Top alignment plus the text column's 6dp top padding lines the bold title up with the 36dp
    // badge instead of its top edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top,
    ) {
        IconBadge(iconRes = iconRes)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 6.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = title,
                color = colorResource(R.color.mc_text_foreground_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // One Text is drawn per entry in order. An empty list leaves just the title.
            items.forEach { entry ->
                Text(
                    text = entry,
                    color = colorResource(R.color.mc_text_foreground_2),
                    fontSize = 15.sp,
                )
            }
        }
    }
}

@Composable
fun AndroidViewContainer(factory: (Context) -> View) {
    // The wrapper is remembered without keys, so it captures the first factory. AndroidView gets
    // the same lambda on later compositions, and a different factory passed later is not used.
    val viewFactory = remember { { context: Context -> factory(context) } }
    AndroidView(factory = viewFactory, modifier = Modifier.fillMaxWidth())
}

@Composable
fun ChatHistoryPanel() {
    val textColor = colorResource(R.color.mc_text_foreground_1)
    val mutedColor = colorResource(R.color.mc_text_foreground_3)
    // clearAndSetSemantics with an empty block drops this whole panel and all of its text from the
    // accessibility tree, so the sample chats and menu options are never announced as real
    // controls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.mc_surface_panel))
            .padding(horizontal = 12.dp, vertical = 16.dp)
            .clearAndSetSemantics { },
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = stringResource(R.string.agent_history_pinned),
            color = mutedColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The order is pinned label, one row, the End-aligned menu, then another row. This lays
        // the panel out as a menu opened under the first chat row.
        ChatSampleRow(stringResource(R.string.agent_guide_chats_sample_current))
        Column(
            modifier = Modifier
                .align(Alignment.End)
                .widthIn(max = 220.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.mc_surface_content)),
        ) {
            CaptionText(stringResource(R.string.agent_unpin), textColor)
            // Dividers go only between options, so the three captions get two separators.
            HorizontalDivider(color = colorResource(R.color.mc_outline_border))
            CaptionText(stringResource(R.string.agent_rename), textColor)
            HorizontalDivider(color = colorResource(R.color.mc_outline_border))
            CaptionText(stringResource(R.string.delete), textColor)
        }
        ChatSampleRow(stringResource(R.string.agent_guide_chats_sample_other))
    }
}

@Composable
fun ChatSampleRow(label: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_agent_chat_bubble),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.mc_text_foreground_2),
        )
        // Weight makes the label take the space between the two icons, so a long label is
        // ellipsized rather than pushing the trailing icon off the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.mc_text_foreground_1),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Icon(
            painter = painterResource(R.drawable.ic_more_horizontal),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.mc_text_foreground_3),
        )
    }
}

@Composable
fun ChatItemList(list: List<GuideStep>) {
    val lineColor = colorResource(R.color.mc_outline_border)
    // A vertical stepper. Every step gets a selected badge, and every step except the last gets a
    // connector line to the next one. An empty list draws nothing.
    Column {
        list.forEachIndexed { index, item ->
            val isLast = index == list.size - 1
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Box {
                    // Connector line down to the next step
                    if (!isLast) {
                        // The line is drawn before the badge in the Box, so the badge paints over
                        // its start. A 17dp start inset plus half the 2dp width puts the line's
                        // centre at 18dp, the middle of the 36dp badge. The 36dp top inset starts
                        // it at the badge's bottom edge.
                        Box(
                            Modifier
                                .padding(start = 17.dp, top = 36.dp)
                                .width(2.dp)
                                .height(48.dp)
                                .background(lineColor),
                        )
                    }
                    IconBadge(iconRes = item.iconRes, selected = true)
                }
                // Non-last steps add 24dp of bottom padding to the text. This keeps the row taller
                // than the badge so the 48dp connector reaches down toward the next badge.
                LabelPair(
                    item.title,
                    item.subtitle,
                    Modifier
                        .weight(1f)
                        .padding(bottom = if (isLast) 0.dp else 24.dp),
                )
            }
        }
    }
}

@Composable
fun ChatListItems(list: List<GuideStep>) {
    // The same title and subtitle layout as ChatItemList, but with unselected badges, no connector
    // and plain 18dp gaps between rows.
    Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
        list.forEach { item ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top,
            ) {
                IconBadge(iconRes = item.iconRes)
                LabelPair(title = item.title, subtitle = item.subtitle, modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun IconBadge(iconRes: Int, selected: Boolean = false) {
    // The selected flag switches the tint and background together. It gets the brand colour with
    // its tinted background, while the default gets the muted text colour on the panel surface.
    val tint = colorResource(
        if (selected) R.color.mc_brand_magnific_magenta else R.color.mc_text_foreground_2,
    )
    // The icon is a 16dp icon centred in a 36dp rounded square. ChatItemList's connector offsets
    // are computed against this 36dp size.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                colorResource(
                    if (selected) R.color.mc_brand_magnific_magenta_15 else R.color.mc_surface_panel,
                ),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
    }
}

@Composable
fun WithContentPadding(
    spacing: Int = 20,
    content: @Composable () -> Unit,
) {
    // The spacing is applied between the top-level nodes that content emits. A single child, as in
    // MagnificSection or ChatHistorySection, gets no gap. The ExpandableSection columns in
    // SelectionPanel are spaced by it.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        content()
    }
}

@Composable
fun GuideLinksSection(
    guide: AgentGuideInfo,
    onLinkClick: (LinkItem) -> Unit,
) {
    WithContentPadding {
        // The links are copied into a new ArrayList because LinkList takes an ArrayList. If the
        // links are empty, LinkList returns early and only the padded column remains.
        LinkList(list = ArrayList(guide.links), onClick = onLinkClick)
    }
}

@Composable
fun LabelPair(title: String, subtitle: String, modifier: Modifier) {
    // The 6dp top padding is chained after the caller's modifier, so the caller's weight and
    // bottom padding still apply. The text still starts 6dp lower to line up with the badge beside
    // it.
    Column(
        modifier = modifier.padding(top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = title,
            color = colorResource(R.color.mc_text_foreground_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = subtitle,
            color = colorResource(R.color.mc_text_foreground_2),
            fontSize = 15.sp,
        )
    }
}

@Composable
fun ExpandableSection(
    kind: ChatOption,
    expanded: Boolean,
    items: ArrayList<LinkItem>,
    onToggle: (ChatOption) -> Unit,
    onItem: (LinkItem) -> Unit,
) {
    // The chevron animates between 0 and 180 degrees whenever expanded flips. The label only names
    // the animation for tooling.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "chevron",
    )
    Column {
        // The clickable comes before the padding, so the whole row, including its 14dp vertical
        // padding, responds to taps. The click hands kind back to the caller, which owns the
        // expanded state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onToggle(kind) }
                .semantics { heading() }
                .padding(vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(kind.labelRes),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.mc_text_foreground_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .rotate(chevronRotation),
                tint = colorResource(R.color.mc_text_foreground_3),
            )
        }
        // The items stay out of composition while collapsed. When toggled they animate in and out
        // instead of appearing abruptly.
        AnimatedVisibility(visible = expanded) {
            LinkList(list = items, onClick = onItem)
        }
    }
}

@Composable
fun TitleSubtitleRow(
    title: String,
    subtitle: String,
    enabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The outer 12dp gap separates the text block from the preview box. The inner 4dp gap
    // separates the title from the subtitle.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = title,
                color = colorResource(R.color.mc_text_foreground_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = subtitle,
                color = colorResource(R.color.mc_text_foreground_2),
                fontSize = 15.sp,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.mc_surface_panel))
                .padding(12.dp)
                .then(if (enabled) Modifier else Modifier.clearAndSetSemantics { }),
        ) {
            content()
        }
    }
}

@Composable
fun FilterChips(
    list: ArrayList<GuideSection>,
    state: GuideSection,
    onSelect: (GuideSection) -> Unit,
) {
    val chipListState = rememberLazyListState()
    // Keep the selected chip in view
    LaunchedEffect(state) {
        // Scrolls the chip row to the selected chip's index. The state is always derived from the
        // same list, so the index is found.
        chipListState.animateScrollToItem(list.indexOf(state))
    }
    LazyRow(
        state = chipListState,
        contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The selected chip is drawn in the primary text colour and the rest in the muted one. The
        // tap only calls onSelect, and the highlight changes once the caller's scroll moves the
        // derived state.
        items(list) { option ->
            Text(
                text = option.label,
                modifier = Modifier.clickable { onSelect(option) },
                color = colorResource(
                    if (option == state) R.color.mc_text_foreground_1 else R.color.mc_text_foreground_3,
                ),
            )
        }
    }
}

@Composable
fun LinkList(
    list: ArrayList<LinkItem>,
    header: String? = null,
    onClick: (LinkItem) -> Unit,
) {
    // An empty list emits nothing at all, not even the header, so callers can pass possibly empty
    // link lists without leaving an orphaned label.
    if (list.isEmpty()) return
    val linkColor = colorResource(R.color.mc_brand_blue_mid)
    Column {
        if (header != null) {
            Text(
                text = header.uppercase(Locale.ROOT),
                modifier = Modifier.semantics { heading() },
                color = colorResource(R.color.mc_text_foreground_3),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        list.forEach { link ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(link) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = link.label,
                    modifier = Modifier.weight(1f),
                    color = linkColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_external_link),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = linkColor,
                )
            }
        }
    }
}

@Composable
fun SelectionPanel(
    guide: AgentGuideInfo,
    selected: Set<ChatOption>,
    onSelect: (ChatOption) -> Unit,
    onItem: (LinkItem) -> Unit,
) {
    WithContentPadding(spacing = 16) {
        // One ExpandableSection is drawn per ChatOption entry. Each receives its own copy of the
        // same guide links, and a section is open exactly when its option is in selected. Toggling
        // only reports the option, so the caller must update the set.
        ChatOption.entries.forEach { option ->
            ExpandableSection(
                kind = option,
                expanded = option in selected,
                items = ArrayList(guide.links),
                onToggle = onSelect,
                onItem = onItem,
            )
        }
    }
}

@Composable
fun AgentInputBar(enabled: Boolean) {
    val iconColor = colorResource(R.color.mc_text_foreground_2)
    val borderColor = colorResource(R.color.mc_outline_border)
    // SpaceBetween with a 148dp minimum height keeps the hint at the top and the button row at the
    // bottom. The empty clearAndSetSemantics hides this whole mock bar, none of whose parts have
    // click handlers.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 148.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.mc_input_bg))
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .clearAndSetSemantics { },
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.agent_input_hint),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = colorResource(R.color.mc_text_foreground_3),
            fontSize = 16.sp,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconActionButton(R.drawable.ic_add, iconColor, borderColor)
                // The weighted spacer pushes the add button to the start and the execute, mic and
                // send controls to the end, with fixed 6dp gaps between those three.
                Spacer(Modifier.weight(1f))
                ExecuteButton(iconColor, borderColor)
                Spacer(Modifier.width(6.dp))
                IconActionButton(R.drawable.ic_mic, iconColor, borderColor)
                Spacer(Modifier.width(6.dp))
                // The send control is a filled 42dp circle that swaps the foreground and page
                // colours. That gives it the strongest contrast in the row.
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.mc_text_foreground_1)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_20),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .rotate(270f),
                        tint = colorResource(R.color.mc_surface_page),
                    )
                }
            }
            // The unlimited indicator is drawn under the button row only when enabled is true. The
            // column centres it horizontally.
            if (enabled) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_infinite),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = iconColor,
                    )
                    Text(
                        text = stringResource(R.string.agent_unlimited_on),
                        color = iconColor,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

@Composable
fun PreviewAgentToggle(enabled: Boolean) {
    WithContentPadding {
        AgentInputBar(enabled = enabled)
    }
}

@Composable
fun SupportSection(onContact: () -> Unit) {
    // The first padding is applied before fillMaxWidth and the background, so it acts as a 16dp
    // outer margin. The later 24dp padding sits inside the rounded panel.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.mc_surface_panel))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_reply),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = colorResource(R.color.mc_text_foreground_2),
        )
        Text(
            text = stringResource(R.string.agent_guide_support_title),
            modifier = Modifier.semantics { heading() },
            color = colorResource(R.color.mc_text_foreground_1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.agent_guide_support_body),
            color = colorResource(R.color.mc_text_foreground_2),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        // Clip, background and clickable come before the inner padding, so the pill's colour,
        // ripple and tap target all include the 24 by 12dp padding. The 4dp top padding sits
        // outside the pill as extra space.
        Text(
            text = stringResource(R.string.agent_guide_contact_support),
            modifier = Modifier
                .padding(top = 4.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.mc_text_foreground_1))
                .clickable(onClick = onContact)
                .padding(horizontal = 24.dp, vertical = 12.dp),
            color = colorResource(R.color.mc_surface_page),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun MagnificLogoCard() {
    val accent = Color(0xFF7A4A2A)
    val barColor = Color(0xFFC0703A)
    // The 12dp padding is applied before the border, so the outline is drawn 12dp inside the 200dp
    // card's edge with its own 8dp corners. clearAndSetSemantics keeps the decorative card out of
    // accessibility.
    Box(
        modifier = Modifier
            .size(200.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF6E6CC))
            .padding(12.dp)
            .border(1.5.dp, accent.copy(alpha = 0.45f), RoundedCornerShape(8.dp))
            .clearAndSetSemantics { },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_magnific),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                tint = accent,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // These are two rounded bars of 120 by 10dp and 76 by 8dp. The second uses the bar
                // colour at 70% alpha, which places a shorter, lighter line under the icon.
                Box(
                    Modifier
                        .size(120.dp, 10.dp)
                        .clip(CircleShape)
                        .background(barColor),
                )
                Box(
                    Modifier
                        .size(76.dp, 8.dp)
                        .clip(CircleShape)
                        .background(barColor.copy(alpha = 0.7f)),
                )
            }
        }
    }
}

@Composable
fun AndroidViewSample() {
    // The factory lambda is remembered so its identity stays the same across recompositions. Each
    // call builds an empty View sized by AndroidViewContainer's fillMaxWidth.
    AndroidViewContainer(remember { { context: Context -> View(context) } })
}

@Composable
fun SecondAndroidViewSample() {
    // This is the same empty View sample as AndroidViewSample. It has its own remembered factory
    // and its own section wrapper below.
    AndroidViewContainer(remember { { context: Context -> View(context) } })
}

@Composable
fun MagnificSection() {
    // The spacing of 24 has no effect here because the content is a single card. Only the 16dp
    // horizontal inset applies.
    WithContentPadding(spacing = 24) {
        MagnificLogoCard()
    }
}

@Composable
fun ChatHistorySection() {
    // The panel is the only child, so the spacing of 28 leaves no visible gap. The wrapper only
    // adds the horizontal inset.
    WithContentPadding(spacing = 28) {
        ChatHistoryPanel()
    }
}

@Composable
fun AndroidViewSection() {
    // Uses the default spacing of 20, which with one child only contributes the 16dp horizontal
    // padding around the view.
    WithContentPadding {
        AndroidViewSample()
    }
}

@Composable
fun SecondAndroidViewSection() {
    // Wraps the second sample the same way as AndroidViewSection, so both views get an identical
    // inset.
    WithContentPadding {
        SecondAndroidViewSample()
    }
}
