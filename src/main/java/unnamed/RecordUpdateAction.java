/*
 * Copies a state object using identifiers from a Creation and the captured string. Kind 0 copies
 * an EditorVersion; any other kind copies a VideoResultView. The input must match the chosen kind
 * or the cast throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RecordUpdateAction implements Function1 {
   public final byte kind;
   public final String value;
   public final Creation creation;

   public RecordUpdateAction(Creation creation, String value, byte kind) {
      this.kind = kind;
      this.creation = creation;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      Creation creation = this.creation;
      switch (kind) {
         case 0: {
            EditorVersion version = (EditorVersion)input;
            // The Creation's sqid and localId are passed into the copy along with the captured
            // value.
            String sqid = creation.sqid;
            long localId = creation.localId;
            String value = this.value;
            // A non-blank value marks the record as finished; otherwise its status is kept.
            return EditorVersion.copy$default(version, value, null, value != null && !TextChecks.isBlank(value) ? CreationStatus.FINISHED : creation.status, sqid, localId, null, 453);
         }
         default: {
            VideoResultView view = (VideoResultView)input;
            view.getClass();
            String videoUrl = creation.videoUrl;
            String sqid = creation.sqid;
            Long localId = creation.localId;
            // The copy gets the captured value, the Creation's videoUrl, sqid and localId, and
            // fixed false, null and 0 values in the remaining slots.
            return VideoResultView.copy$default(view, this.value, videoUrl, sqid, false, false, null, 0L, false, null, localId, 6057);
         }
      }
   }
}
