package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message model that carries a remote image URL, an optional resolved URL and an
 * optional loaded {@link android.graphics.Bitmap}.
 */
public abstract class ImageMessage extends MessageBase implements ImageCarrier {

    public Bitmap image;
    public boolean loaded;
    /**
     * resolvedUrl is set only by resolveUrl and cleared only by clearResolvedUrl. imageUrl comes
     * from the "image_url" JSON entry.
     */
    public String resolvedUrl;
    public String imageUrl;

    static {
        new bo.app.nb();
    }

    public ImageMessage() {
        super();
    }

    /**
     * Constructor used to create an ImageMessage from a JSON object.
     *
     * @param object  JSON representation of the message
     * @param manager object passed on to the superclass
     */
    public ImageMessage(JSONObject object, bo.app.v9 manager) {
        // Delegate to superclass constructor to initialize base fields from JSON.
        super(object, manager);

        // Read the optional image URL from JSON (may be empty).
        this.imageUrl = object.optString("image_url");
    }

    /**
     * Mark this image message as loaded.
     */
    @Override
    public final void markLoaded() {
        this.loaded = true;
    }

    /**
     * Set the loaded Bitmap for this message.
     *
     * @param bitmap the loaded Bitmap or {@code null} to clear it
     */
    @Override
    public final void setImage(Bitmap bitmap) {
        this.image = bitmap; // store the decoded image reference
    }

    /**
     * Return the URLs associated with this message.
     *
     * @return a new List holding the image URL if it is not blank; never null
     */
    @Override
    public final List<String> getUrls() {
        ArrayList<String> list = new ArrayList<>();
        String url = this.imageUrl;
        // A null or blank URL gives an empty list, never a list holding that value.
        if (url != null && !StringChecks.isBlank(url)) {
            list.add(url);
        }
        return list;
    }

    /**
     * Return the stored image URL, if any.
     *
     * @return the image URL or {@code null} if none is set
     */
    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Return the resolved URL for this message, if previously resolved.
     *
     * @return the resolved URL string or {@code null} if not resolved
     */
    @Override
    public final String getResolvedUrl() {
        return this.resolvedUrl;
    }

    /**
     * Return the loaded Bitmap for this message, if any.
     *
     * @return the Bitmap or {@code null} if not loaded
     */
    @Override
    public final Bitmap getImage() {
        return this.image;
    }

    /**
     * If the map is non-empty, the first of its values becomes the resolved URL.
     *
     * @param map a Map of resolved URL candidates
     */
    @Override
    public final void resolveUrl(Map<String, String> map) {
        if (!map.isEmpty()) {
            // The map's iteration order decides which value wins. With several entries, the result
            // depends on the map implementation.
            this.resolvedUrl = ((String[]) map.values().toArray(new String[0]))[0];
        }
    }

    /**
     * Build and return this object's JSON representation. If a JSON object is already
     * held, return it directly. Otherwise build from the superclass JSON and add
     * the image_url entry.
     *
     * @return JSONObject representation of this message
     */
    @Override
    public JSONObject forJsonPut() {
        JSONObject cached = this.cachedJson;

        // A held JSON object is returned as it is, without the image_url step below.
        if (cached != null) {
            return cached;
        }

        // The superclass result is extended with image_url, and this object is neither stored in
        // cachedJson nor returned from it on later calls.
        JSONObject json = super.forJsonPut();

        try {
            // A null image URL leaves the entry out; JSONException is ignored.
            json.putOpt("image_url", this.imageUrl);
        } catch (JSONException e) {
        }

        return json;
    }

    /**
     * Clear any previously resolved URL for this message.
     */
    @Override
    public final void clearResolvedUrl() {
        this.resolvedUrl = null;
    }
}
