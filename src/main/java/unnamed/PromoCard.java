/*
 * Declares a card's read-only accessors for content, placement, priority and timing, its state
 * checks, callbacks for being shown and dismissed, and setters for expiry and extras; the parent
 * type is parameterized with JSONObject.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface PromoCard extends JsonValueProvider<JSONObject> {
   AdFormat getAdFormat();

   AdInfo getAdInfo();

   ActionInfo getAction();

   DismissType getDismissType();

   Map<String, String> getExtras();

   int getPriority();

   Placement getPlacement();

   List<String> getTags();

   String getTitle();

   long getTimestamp();

   Uri getUri();

   boolean isClickable();

   boolean isDismissible();

   boolean isExpanded();

   boolean isExpired();

   boolean isLoaded();

   boolean isVisible();

   void dismiss();

   void onDismissed();

   void onShown();

   void setExpiry(long expiry);

   void setExtras(Map<String, String> extras);
}
