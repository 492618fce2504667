/*
 * An in-app message of type FULL that also carries a crop type, parsed from the crop_type JSON
 * field, with CENTER_CROP as the fallback.
 */
package unnamed;

import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class FullImageCropMessage extends ImageInAppMessage {
    public FullImageCropMessage(JSONObject json, bo.app.v9 manager) throws JSONException {
        super(json, manager);
        CropType cropType;
        try {
            String string = json.getString("crop_type");
            Locale locale = Locale.US;
            // Upper-casing with Locale.US keeps the match independent of the device locale, so
            // center_crop matches CENTER_CROP.
            String upperCase = string.toUpperCase(locale);
            CropType[] values = CropType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // A value matching no enum name throws here; the catch below, which also covers a
                // missing crop_type key, turns any failure into CENTER_CROP.
                if (i >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                cropType = values[i];
                if (Intrinsics.areEqual(cropType.name(), upperCase)) {
                    break;
                } else {
                    i++;
                }
            }
        } catch (Exception unused) {
            cropType = CropType.CENTER_CROP;
        }
        this.cropType = cropType;
    }

    @Override
    public final JSONObject forJsonPut() {
        // A cached JSON object is returned as is, without the type field being added again.
        JSONObject jSONObject = this.cachedJson;
        if (jSONObject != null) {
            return jSONObject;
        }
        JSONObject forJsonPut = super.forJsonPut();
        try {
            // Adds type FULL to the parent's JSON; if the put fails, the error is ignored and the
            // object is returned without it.
            forJsonPut.put("type", "FULL");
        } catch (JSONException unused) {
        }
        return forJsonPut;
    }

    @Override
    public final MessageType getMessageType() {
        return MessageType.FULL;
    }

    /**
     * The crop type defaults to CENTER_CROP when no JSON is parsed.
     */
    public FullImageCropMessage() {
        this.cropType = CropType.CENTER_CROP;
    }
}
