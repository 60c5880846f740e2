/*
 * Contract for resetting, enabling, setting cues and reaching the event trigger.
 */
package app.player2;

import java.util.List;

public interface PlayerController {

    void reset();

    void setEnabled(boolean isEnabled);

    void setCues(List cues);

    EventTrigger getEventTrigger();

}
