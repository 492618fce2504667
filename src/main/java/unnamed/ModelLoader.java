/*
 * Declares a loader that says whether it handles a model and builds load data for a model at a
 * given width, height and options; the nested holder pairs a key with a data provider.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    final class LoadData<Data> {

        public final DataProvider<Data> dataProvider;
        public final List<DataKey> sourceKeys;
        public final DataKey key;

        /**
         * This constructor always sets sourceKeys to the empty list, and each value passes a
         * not-null check before it is stored.
         */
        public LoadData(DataKey key, DataProvider<Data> dataProvider) {
            List list = Collections.EMPTY_LIST;
            Preconditions2.checkNotNull(key, "Argument must not be null");
            this.key = key;
            Preconditions2.checkNotNull(list, "Argument must not be null");
            this.sourceKeys = list;
            Preconditions2.checkNotNull(dataProvider, "Argument must not be null");
            this.dataProvider = dataProvider;
        }

        public LoadData() {
            throw null;
        }
    }
}
