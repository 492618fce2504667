/*
 * Handles one of two results chosen by a kind byte: a single image result forwarded as a one-item
 * list, or video frame options that open or refresh a frame selector dialog. Both paths work on
 * the same holder, which supplies the listener, the source fragment and the event handler. The
 * dialog is found and shown under one shared tag, so a second set of options reuses the dialog
 * already added.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import kotlin.Unit;

public final class VideoFrameSelectorHandler implements g55 {
   public final byte kind;
   public final MediaRequestHolder holder;

   public VideoFrameSelectorHandler(MediaRequestHolder holder, byte kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object item) {
      MediaRequestHolder holder = this.holder;
      switch(this.kind) {
         case 0:
            ImageMetadata result = (ImageMetadata)item;
            holder.listener.invoke(UiHelpers.singletonListOf(result));
            return Unit.INSTANCE;
         default:
            FramePickerViewModel.VideoFrameOptions videoFrameOptions = (FramePickerViewModel.VideoFrameOptions)item;
            // Null options do nothing, so no dialog is touched and no clear event is sent.
            if (videoFrameOptions != null) {
               Uri lastFrameUri = videoFrameOptions.lastFrameUri;
               Uri firstFrameUri = videoFrameOptions.firstFrameUri;
               String tag = videoFrameOptions.sourceIdentifier;
               FragmentManager fragmentManager = holder.source.getChildFragmentManager();
               Fragment fragment = fragmentManager.F("VideoFrameSelectorFragment");
               VideoFrameSelectorFragment dialog = fragment instanceof VideoFrameSelectorFragment ? (VideoFrameSelectorFragment)fragment : null;
               if (dialog != null && dialog.isAdded()) {
                  // Reuse the dialog that is already shown and only refresh its frames.
                  dialog.listener = new TaggedLambda(tag, holder, (byte)24);
                  dialog.firstFrameUri = firstFrameUri;
                  // Frames load only when the dialog's binding exists; otherwise just the listener
                  // and first frame URI change.
                  if (dialog.binding != null) {
                     dialog.loadFrames(firstFrameUri, lastFrameUri);
                  }
               } else {
                  dialog = new VideoFrameSelectorFragment();
                  Bundle args = new Bundle();
                  // Both URIs are turned into strings here, so a null frame URI throws at this
                  // point.
                  args.putString("freepik:first_frame_uri", firstFrameUri.toString());
                  args.putString("freepik:last_frame_uri", lastFrameUri.toString());
                  dialog.setArguments(args);
                  dialog.listener = new TaggedLambda(tag, holder, (byte)24);
                  dialog.show(fragmentManager, "VideoFrameSelectorFragment");
               }

               // The clear event is dispatched after either branch, once the options have been
               // applied.
               holder.handler.dispatch(((FramePickerViewModel.Event.ClearVideoFrameOptions)null).INSTANCE);
            }

            return Unit.INSTANCE;
      }
   }
}
