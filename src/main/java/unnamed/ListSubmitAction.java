/*
 * Callback for a video downloads options fragment. Kind 0 pushes a new list into the fragment's
 * adapter. Any other kind records the picked option on the view model and then runs the storage
 * permission check.
 */
package unnamed;

import java.util.List;

public final class ListSubmitAction implements Callback1 {
    public final byte kind;
    public final VideoDownloadsOptionsFragment presenter;

    public ListSubmitAction(VideoDownloadsOptionsFragment videoDownloadsOptionsFragment, byte b) {
        this.kind = b;
        this.presenter = videoDownloadsOptionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // A null list is ignored, and the adapter keeps its current contents.
                if (list != null) {
                    this.presenter.adapter.submitList(list);
                }
                return VoidResult.INSTANCE;
            default:
                VideoOptionItem videoOptionItem = (VideoOptionItem) obj;
                videoOptionItem.getClass();
                VideoDownloadsOptionsFragment videoDownloadsOptionsFragment = this.presenter;
                // The option is stored before checkStoragePermission runs, so whatever that check
                // triggers can read it.
                videoDownloadsOptionsFragment.getViewModel().selectedOption = videoOptionItem;
                videoDownloadsOptionsFragment.checkStoragePermission();
                return VoidResult.INSTANCE;
        }
    }
}
