/*
 * Handles a click on a prompt row's copy button. It puts the prompt text on the clipboard, reports
 * the copy through the tracker's onCopy callback, and briefly shows a check icon on the button.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.daltarel.freepik.R;

public final class CopyClickListener implements View.OnClickListener {
    public final PromptItem promptItem;
    public final Context context;
    public final CopyTracker copyTracker;
    public final int position;
    public final PromptHolder promptHolder;
    public final CopyButtonHolder copyButtonHolder;

    public CopyClickListener(PromptItem promptItem, Context context, CopyTracker copyTracker, int position, PromptHolder promptHolder, CopyButtonHolder copyButtonHolder) {
        this.promptItem = promptItem;
        this.context = context;
        this.copyTracker = copyTracker;
        this.position = position;
        this.promptHolder = promptHolder;
        this.copyButtonHolder = copyButtonHolder;
    }

    @Override
    public final void onClick(View view) {
        PromptItem promptItem = this.promptItem;
        String str = promptItem.text;
        // The clip gets an empty label and only the prompt text as content.
        ClipData newPlainText = ClipData.newPlainText("", str);
        ClipboardManager clipboardManager = this.context.getSystemService(ClipboardManager.class);
        // Without a clipboard service the copy is skipped, but the report and the icon change
        // still happen.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        // Reported values are the row position, the prompt id, the holder's item count and the
        // text length in chars.
        copyTracker.onCopy.invoke(position, promptItem.id, promptHolder.items.size(), str.length());
        CopyButtonHolder copyButtonHolder = this.copyButtonHolder;
        ((ImageButton) copyButtonHolder.button).setImageResource(R.drawable.ic_check);
        ((ImageButton) copyButtonHolder.button).postDelayed(new ViewActionRunnable(copyButtonHolder, (byte) 0), 1500L);
    }
}
