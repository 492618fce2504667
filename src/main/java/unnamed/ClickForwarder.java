/*
 * Routes a click on a list item to one of two adapter callbacks and passes the item's id.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final CreationInfo item;
    public final byte kind;
    public final AgentCreationsAdapter owner;

    public ClickForwarder(AgentCreationsAdapter agentCreationsAdapter, CreationInfo creationInfo, byte b) {
        this.kind = b;
        this.owner = agentCreationsAdapter;
        this.item = creationInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        CreationInfo creationInfo = this.item;
        AgentCreationsAdapter agentCreationsAdapter = this.owner;
        // Kind 0 calls onPlayClick. Every other kind value, not only 1, falls through to
        // onReferenceClick.
        switch (b) {
            case 0:
                agentCreationsAdapter.onPlayClick.invoke(creationInfo.id);
                return;
            default:
                agentCreationsAdapter.onReferenceClick.invoke(creationInfo.id);
                return;
        }
    }
}
