/*
 * Maps a resource to another one for a target width and height.
 */
package unnamed;

import android.content.Context;

public interface ResourceTransformation<T> extends CacheKey2 {
	Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
