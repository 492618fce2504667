package unnamed

import java.util.UUID

class TaggedWorkRequest(uuid: UUID, workSpec: WorkSpec, set: Set<String>) : WorkRequest(uuid, workSpec, set) {

    /**
     * Builder adds no behaviour; it only fixes the builder and request types.
     */
    class Builder(cls: Class<*>) : WorkRequest.Builder<Builder, TaggedWorkRequest>(cls)
}
