/*
 * Defines a WorkRequest subtype and a Builder that creates it for a given ListenableWorker class.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import java.util.UUID

class TaggedWorkRequest(uuid: UUID, workSpec: WorkSpec, set: Set<String>) : WorkRequest(uuid, workSpec, set) {

    class Builder(cls: Class<out ListenableWorker>) : WorkRequest.Builder<Builder, TaggedWorkRequest>(cls)
}
