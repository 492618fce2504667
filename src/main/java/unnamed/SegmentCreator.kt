package unnamed

import java.util.Objects

/**
 * Builds a new ChannelSegment after prev with the given id and zero pointers. It reuses prev's
 * channel, which must be non-null.
 */
val CREATE_SEGMENT = { id: Long, prev: ChannelSegment<Any?> ->
    ChannelSegments.placeholderSegment.let { ix ->
        ChannelSegment(
            id = id,
            prev = prev,
            channel = Objects.requireNonNull(prev.channel),
            pointers = 0
        )
    }
}
