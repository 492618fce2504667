/*
 * Loads http and https Uris by turning each one into a UrlModel with default headers and passing
 * it to a URL loader. The nested Factory gets that loader from the registry for InputStream data.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class WebUriLoader<Data> implements ResourceLoader {
    /**
     * A Uri without a scheme gives null, which is not in the set, so it is not handled.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ResourceLoader<UrlModel, Data> urlLoader;

    public static final class Factory implements Transformer6<Uri, InputStream> {
        @Override
        public final ResourceLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new WebUriLoader<>(registry.build(UrlModel.class, InputStream.class));
        }
    }

    public WebUriLoader(ResourceLoader<UrlModel, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ResourceLoader.LoadResult buildLoadData(Object model, int width, int height, DecodeOptions2 decodeOptions2) {
        Uri uri = (Uri) model;
        // Width, height and options pass through unchanged; only the model is converted.
        return this.urlLoader.buildLoadData(new UrlModel(uri.toString(), RequestHeaders.DEFAULT), width, height, decodeOptions2);
    }
}
