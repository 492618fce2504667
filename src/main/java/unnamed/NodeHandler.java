/*
 * Contract with bindValue for a TaggedPayload, and transferItems taking two NodeData, a count and
 * an index list.
 */
package unnamed;

import java.util.ArrayList;

public interface NodeHandler {
    void bindValue(TaggedPayload taggedPayload, Object obj);

    void transferItems(NodeData nodeData, int count, ArrayList indices, NodeData parent);
}
