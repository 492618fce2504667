/*
 * Creates a new ListShader over the list stored by ListBase each time create is called.
 */
package unnamed;

import java.util.List;

public final class ListShaderFactory extends ListBase {
    @Override
    public Shader2 create() {
        List fontWeights = (List) (this.items);
        return new ListShader(fontWeights);
    }

    public ListShaderFactory(List list) {
        super(list);
    }
}
