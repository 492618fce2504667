/*
 * Builds a captioned-image card from one JSON object, after the base Card constructor has consumed
 * the shared fields. The image, title and description are required: getString throws JSONException
 * when one is missing. The alternate image, link and domain are optional strings, and the aspect
 * ratio falls back to 0 when absent. getType and getUrl report the card kind and its optional
 * link, and toString adds these fields to the base text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionedImageCard extends Card {
    public final String imageUrl;
    public final String altImageUrl;
    public final String title;
    public final String description;
    public final String url;
    public final String domain;
    public final float aspectRatio;

    public CaptionedImageCard(JSONObject jsonObject, bo.app.v9 v9Var, CardActions<?> cardActions, bo.app.z9 z9Var) throws JSONException {
        super(jsonObject, v9Var, cardActions, z9Var);
        String string = jsonObject.getString(CardKey.CAPTIONED_IMAGE_IMAGE.getKey());
        // getClass() dereferences the value, so a null string fails here with NullPointerException
        // rather than being stored.
        string.getClass();
        this.imageUrl = string;
        // Optional: unlike the required keys, a missing alternate image does not throw.
        this.altImageUrl = JsonUtils.getOptionalString(CardKey.CAPTIONED_IMAGE_ALT_IMAGE.getKey(), jsonObject);
        String string2 = jsonObject.getString(CardKey.CAPTIONED_IMAGE_TITLE.getKey());
        string2.getClass();
        this.title = string2;
        String string3 = jsonObject.getString(CardKey.CAPTIONED_IMAGE_DESCRIPTION.getKey());
        string3.getClass();
        this.description = string3;
        this.url = JsonUtils.getOptionalString(CardKey.CAPTIONED_IMAGE_URL.getKey(), jsonObject);
        this.domain = JsonUtils.getOptionalString(CardKey.CAPTIONED_IMAGE_DOMAIN.getKey(), jsonObject);
        // optDouble returns 0.0 when the key is missing or not numeric, so 0 stands for "no
        // ratio", and the double is narrowed to float.
        this.aspectRatio = (float) jsonObject.optDouble(CardKey.CAPTIONED_IMAGE_ASPECT_RATIO.getKey(), 0.0d);
    }

    @Override
    public final CardType getType() {
        return CardType.CAPTIONED_IMAGE;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String toString() {
        // The alternate image URL is not part of this text; the base class text is appended before
        // the closing brace.
        return StringIndentUtils.trimIndentLines("\n        CaptionedImageCard{imageUrl='" + this.imageUrl + "'\n        title='" + this.title + "'\n        description='" + this.description + "'\n        url='" + this.url + "'\n        domain='" + this.domain + "'\n        aspectRatio=" + this.aspectRatio + "\n        " + super.toString() + "}\n\n        ");
    }
}
