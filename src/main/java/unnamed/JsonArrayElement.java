/*
 * JSON array value whose boolean, int and string accessors only work when it holds exactly one
 * element, and then delegate to that element. Equality, hashing and iteration all go through the
 * element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayElement extends JsonValue implements Iterable<JsonValue> {
    public final ArrayList<JsonValue> elements;
    
    public JsonArrayElement() {
        this.elements = new ArrayList<JsonValue>();
    }
    
    @Override
    public final boolean asBoolean() {
        return this.getSingleElement().asBoolean();
    }
    
    @Override
    public final int asInt() {
        return this.getSingleElement().asInt();
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two arrays are equal when their lists hold equal elements in the same order, as
        // ArrayList.equals decides. hashCode uses the same list, so equal arrays hash alike.
        return o == this || (o instanceof JsonArrayElement && ((JsonArrayElement)o).elements.equals(this.elements));
    }
    
    @Override
    public final String asString() {
        return this.getSingleElement().asString();
    }
    
    public final JsonValue getSingleElement() {
        final ArrayList<JsonValue> elements = this.elements;
        final int size = elements.size();
        // Any other size, such as 0 or 3, goes to ContinuationErrors.fail with a message that
        // carries the size.
        if (size == 1) {
            return elements.get(0);
        }
        ContinuationErrors.fail(StringUtils.concat(size, "Array must have size 1, but has size "));
        return null;
    }
    
    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }
    
    @Override
    public final Iterator<JsonValue> iterator() {
        return elements.iterator();
    }
}
