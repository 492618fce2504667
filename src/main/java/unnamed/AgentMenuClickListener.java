/*
 * Handles the overflow-menu actions for one agent row and also serves as a Task continuation. The
 * same three constructor values are read differently by the two interface methods. As a menu
 * listener, host is the AgentHost and agent is the AgentItem. As a continuation, host is a Context
 * and agent is an Intent. A menu click either opens a rename bottom sheet, asks for delete
 * confirmation, or flips the agent's active state through the host's callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmBroadcastProcessor;

/**
 * One instance is built for a single role, because each interface method casts the Object fields
 * to its own types.
 */
public final class AgentMenuClickListener implements MenuPopupController.MenuItemClickListener, Continuation {
    public final Object host;
    public final Object agent;
    public final boolean active;

    public AgentMenuClickListener(Object host, Object agent, boolean active) {
        this.host = host;
        this.agent = agent;
        this.active = active;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AgentHost agentHost = (AgentHost) this.host;
        AgentItem agentItem = (AgentItem) this.agent;
        // Any item id other than 101, 102 or 103 falls through and is still reported as handled.
        switch (item.getItemId()) {
            case 101:
                Fragment fragment = agentHost.a;
                String agentId = agentItem.a;
                String oldName = agentItem.b;
                // A blank agent id consumes the click without opening any sheet.
                if (StringChecks.isBlank(agentId)) return true;
                View v = fragment.getLayoutInflater().inflate(R.layout.agent_rename_sheet, null, false);
                // id always holds the view id looked up most recently, so the failure message
                // below names the first view that was missing. For example, if the input layout is
                // absent, it reports agentRenameInputLayout.
                int id = R.id.agentRenameEt;
                TextInputEditText agentRenameEt = (TextInputEditText) ViewBindingUtils.find(R.id.agentRenameEt, v);
                if (agentRenameEt != null) {
                    id = R.id.agentRenameInputLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindingUtils.find(R.id.agentRenameInputLayout, v);
                    if (textInputLayout != null) {
                        id = R.id.agentRenameSaveBtn;
                        MaterialButton agentRenameSaveBtn = (MaterialButton) ViewBindingUtils.find(R.id.agentRenameSaveBtn, v);
                        if (agentRenameSaveBtn != null) {
                            RenameSheetBinding dialogBinding = new RenameSheetBinding((LinearLayout) v, agentRenameEt, agentRenameSaveBtn);
                            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
                            dialog.setContentView(v);
                            // The initial name is set before the text watcher is attached, so
                            // filling the field does not fire the watcher. The cursor is placed
                            // after the last character.
                            agentRenameEt.setText(oldName);
                            agentRenameEt.setSelection(oldName.length());

                            agentRenameEt.addTextChangedListener(new RenameTextWatcher((byte) 0, dialogBinding, agentItem));
                            AgentHost.bind(dialogBinding, agentItem);

                            // The save handler receives the dialog so it can act on the sheet it
                            // belongs to.
                            agentRenameSaveBtn.setOnClickListener(new RenameSaveClick(agentHost, agentItem, dialogBinding, dialog, (byte) 0));
                            dialog.show();

                            return true;
                        }
                    }
                }
                // This line is reached only when one of the three required views is missing. The
                // click returns false only if missingView returns normally.
                BindingFailures.missingView("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
                return false;
            case 102:
                agentHost.getClass();
                // The item is passed to onItemClick only when the confirmation callback runs, not
                // at click time.
                agentHost.confirm(R.string.agent_delete_title, R.string.agent_delete_message, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    agentHost.onItemClick.invoke(agentItem);
                    return kotlin.Unit.INSTANCE;
                });
                return true;
            case 103:
                // The host receives the opposite of the state captured at construction. For
                // example, an agent built with active true is toggled to false.
                agentHost.onToggle.invoke(agentItem, !this.active);
                return true;
        }
        return true;
    }

    @Override
    public Object then(Task task) {
        // The continuation's result is whatever FcmBroadcastProcessor.a returns for this context,
        // intent, flag and the finished task.
        return FcmBroadcastProcessor.a((Context) this.host, (Intent) this.agent, this.active, task);
    }
}
