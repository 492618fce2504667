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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * The members tab: a search field, an email field to invite people as members, then one row per
 * member (name, email, role and status) with its actions; an invited member's row offers to copy
 * or resend the invitation.
 */
@Composable
fun InviteContent(state: InviteState.State, onEvent: (MemberEvent) -> Unit) {
    if (state.isLoading && state.members.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalAppColors.current.accent)
        }
        return
    }
    var emails by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        OutlinedTextField(value = state.query, onValueChange = { onEvent(MemberEvent.Search(it)) }, modifier = Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = emails, onValueChange = { emails = it }, modifier = Modifier.weight(1f))
            // Several emails may be given, split by commas or spaces.
            TextButton(onClick = { onEvent(MemberEvent.Invite(emails.split(',', ' '), "member")) }) {
                Text(stringResource(R.string.organization_invite_members))
            }
        }
        state.invalidEmails.forEach { Text(it, color = colorResource(R.color.error_color)) }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.members, key = { it.email }) { member ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(member.name, color = LocalAppColors.current.content)
                Text("${member.email} · ${member.role} · ${member.status}", color = LocalAppColors.current.content)
                Row {
                    if (member.invitationLink != null) {
                        TextButton(onClick = { onEvent(MemberEvent.CopyInvitationLink(member)) }) {
                            Text(stringResource(R.string.organization_action_copy_invitation_link))
                        }
                        TextButton(onClick = { onEvent(MemberEvent.ResendInvitation(member)) }) {
                            Text(stringResource(R.string.organization_action_resend_invitation))
                        }
                    }
                    // Toggles between the two roles a member can be given.
                    TextButton(onClick = { onEvent(MemberEvent.ChangeRole(member, if (member.role == "admin") "member" else "admin")) }) {
                        Text(stringResource(R.string.organization_action_change_role))
                    }
                    TextButton(onClick = { onEvent(MemberEvent.Remove(member)) }) {
                        Text(stringResource(R.string.organization_action_remove_member))
                    }
                }
            }
        }
    }
}

/**
 * The groups tab: a text field that names a new group (or a group's new name, or the email of a
 * member to add), then one row per group with its member count, actions and members.
 */
@Composable
fun FilterContent(state: FilterSettings.State, onEvent: (GroupEvent) -> Unit) {
    if (state.isLoading && state.groups.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalAppColors.current.accent)
        }
        return
    }
    var text by remember { mutableStateOf("") }
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value = text, onValueChange = { text = it }, isError = state.nameTaken, modifier = Modifier.weight(1f))
        TextButton(onClick = { onEvent(GroupEvent.Create(text)) }) { Text(stringResource(R.string.organization_group_save)) }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.groups, key = { it.id }) { group ->
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(group.name, color = LocalAppColors.current.content)
                    Text(group.totalUsers.toString(), color = LocalAppColors.current.content)
                }
                Row {
                    TextButton(onClick = { onEvent(GroupEvent.Rename(group, text)) }) { Text(stringResource(R.string.agent_rename)) }
                    TextButton(onClick = { onEvent(GroupEvent.AddMember(group, text)) }) { Text(stringResource(R.string.organization_action_group)) }
                    TextButton(onClick = { onEvent(GroupEvent.Delete(group)) }) { Text(stringResource(R.string.delete)) }
                }
                group.memberEmails.forEach { email ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(email, color = LocalAppColors.current.content)
                        TextButton(onClick = { onEvent(GroupEvent.RemoveMember(email)) }) {
                            Text(stringResource(R.string.organization_action_remove_member))
                        }
                    }
                }
            }
        }
    }
}
