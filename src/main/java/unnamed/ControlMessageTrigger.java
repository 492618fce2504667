/*
 * Represents an in-app message of the CONTROL type, which shows nothing and only records that it
 * was triggered. trigger() checks, in order, that the message has not fired yet, that it has a
 * non-empty trigger id, and that a manager is present. Any failed check logs and returns false.
 * When all checks pass, it builds an object from the trigger id and eventData and hands it to the
 * manager. The triggered flag is set only after that hand-off, so once it is set, every later call
 * is refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ControlMessageTrigger extends InAppMessage2 {

    /**
     * Starts false and becomes true only after an object was passed to the manager. It is read and
     * written with separate get and set calls rather than one compare-and-set.
     */
    public final AtomicBoolean triggered = new AtomicBoolean(false);

    public ControlMessageTrigger(JSONObject jsonObject, bo.app.v9 brazeManager) {
        super(jsonObject, brazeManager);
    }

    @Override
    public final ActionInfo getType()
    {
        return ActionInfo.CONTROL;
    }

    @Override
    public final boolean trigger() {

        // Already fired: log at INFO and return false, with no second hand-off.
        if(this.triggered.get())
        {
            BrazeLogger.logForObject(
                    this,
                    BrazeLogger.LogLevel2.INFO,
                    null,
                    false,
                    new ValueSupplier2((byte) 5),
                    6);

            return  false;
        }
        else
        {
            String skippedId = getTriggerId();
            BrazeLogger.LogLevel2 level = BrazeLogger.LogLevel2.WARNING;
            // A null or empty trigger id logs a warning and returns false. The manager is not
            // checked first.
            if(skippedId != null && skippedId.length() != 0)
            {
                // Reads the field into a local so the null check and the later call use the same
                // reference.
                bo.app.v9 brazeManager = this.brazeManager;
                if(brazeManager == null)
                {
                    BrazeLogger.logForObject(
                            this,
                            level,
                            null,
                            false,
                            new MessageSupplier((byte) 21),
                            6);
                    return false;
                }

                BrazeLogger.logForObject(this, BrazeLogger.LogLevel2.VERBOSE,
                        null,false,
                        new InvokeSwitch((byte) 15),
                        6);

                String getTriggerFrom;
                bo.app.t9 config;
                // getTriggerId() is called again here, so config is null whenever that second call
                // returns null.
                if((getTriggerFrom = getTriggerId()) != null)
                {
                    config = bo.app.w1.g.k(getTriggerFrom, this.eventData);
                }
                else
                {
                    config = null;
                }

                // Returns true even when config is null. In that case triggered stays false, so a
                // later call can try again.
                if(config != null)
                {
                    ((bo.app.r2) brazeManager).a(config);
                    this.triggered.set(true);
                }

                return true;

            }
            else
            {
                BrazeLogger.logForObject(
                        this,
                        level,
                        null,
                        false,
                        new ValueSupplier2((byte) 6),
                        6);
                return false;
            }
        }
    }
}
