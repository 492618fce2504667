/*
 * Defers reading a Source's values until the callable runs, then returns either the values array
 * itself or its length boxed as an Integer, depending on the case code.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ArrayLengthCallable implements Callable {
    public final byte caseId;
    public final ArrayProvider.Source source;

    public ArrayLengthCallable(ArrayProvider.Source source, byte b) {
        this.caseId = b;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ArrayProvider.Source source = this.source;
        // Codes 0 to 2 return the array; every other code returns the length, so a four-element
        // array yields Integer 4.
        switch (this.caseId) {
            case 0:
                return source.getValues();
            case 1:
                return source.getValues();
            case 2:
                return source.getValues();
            case 3:
                return Integer.valueOf(source.getValues().length);
            case 4:
                return Integer.valueOf(source.getValues().length);
            case 5:
                return Integer.valueOf(source.getValues().length);
            default:
                return Integer.valueOf(source.getValues().length);
        }
    }
}
