/*
 * Card built from a JSON object. It reports CardKind.CONTROL as its type and prints as
 * ControlCard{...} around the base description.
 */
package unnamed;

import app.data.v9;
import app.data.z9;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlCard extends BaseCard {
   /**
    * All parsing is done by BaseCard, and any JSONException it throws propagates to the caller.
    */
   public ControlCard(JSONObject object, v9 provider, CardActions actions, z9 storage) throws JSONException {
      super(object, provider, actions, storage);
   }

   @Override
   public final CardKind getCardType() {
      return CardKind.CONTROL;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ControlCard{");
      return CompatCallbacks.appendCharAndBuild(builder, super.toString(), '}');
   }
}
