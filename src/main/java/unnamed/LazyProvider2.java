/*
 * Each invoke call computes a fresh value from the stored Source, with nothing cached here. kind 0
 * uses Source.computeValue, and any other kind uses SourceValues.computeValue.
 */
package unnamed;

import app.data.Source;
import app.data.SourceValues;

public final class LazyProvider2 implements Producer {
    public final Source source;
    public final byte kind;

    public LazyProvider2(Source source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Source source = this.source;
        switch (b) {
            case 0:
                return Source.computeValue(source);
            default:
                return SourceValues.computeValue(source);
        }
    }
}
