package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltarel.freepik.R
import unnamed.FilterSettings.GroupEvent
import unnamed.InviteState.MemberEvent

/** The colours the organization screen reads: page background, text and accent. */
data class AppColors(val white: Color, val content: Color, val accent: Color)

/** The app's colours for the organization screen, from the colour resources. */
object LocalAppColors {
    val current: AppColors
        @Composable get() = AppColors(
            white = colorResource(R.color.mc_surface_page),
            content = colorResource(R.color.mc_text_foreground_1),
            accent = colorResource(R.color.mc_brand_blue_mid),
        )
}

/** A title with a back button. */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null, tint = LocalAppColors.current.content)
        }
        Text(title, color = LocalAppColors.current.content)
    }
}

/** A failed load: its title and message, and one action (retry). */
@Composable
fun ErrorMessage(title: String, message: String, actionText: String, onAction: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = LocalAppColors.current.content)
        Text(message, color = LocalAppColors.current.content, modifier = Modifier.padding(top = 8.dp))
        Button(onClick = onAction, modifier = Modifier.padding(top = 16.dp)) { Text(actionText) }
    }
}

/**
 * The members tab: one row per member (name, email, role and status); an invited member's row
 * offers to copy the invitation link.
 */
@Composable
fun InviteContent(state: InviteState.State, onEvent: (MemberEvent) -> Unit) {
    if (state.isLoading && state.members.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalAppColors.current.accent)
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.members, key = { it.email }) { member ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(member.name, color = LocalAppColors.current.content)
                Text("${member.email} · ${member.role} · ${member.status}", color = LocalAppColors.current.content)
                if (member.invitationLink != null) {
                    TextButton(onClick = { onEvent(MemberEvent.CopyInvitationLink(member)) }) {
                        Text(stringResource(R.string.organization_action_copy_invitation_link))
                    }
                }
            }
        }
    }
}

/** The groups tab: one row per group with its member count. */
@Composable
fun FilterContent(state: FilterSettings.State, onEvent: (GroupEvent) -> Unit) {
    if (state.isLoading && state.groups.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalAppColors.current.accent)
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.groups, key = { it.id }) { group ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(group.name, color = LocalAppColors.current.content)
                Text(group.totalUsers.toString(), color = LocalAppColors.current.content)
            }
        }
    }
}
