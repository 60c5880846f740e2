/*
 * Event holding one text string and a raw List of cues, both stored as passed, with no accessors.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;

public class TextListEvent extends BaseEvent2 {


    private final String text;
    private final List cues;

    public TextListEvent(PlayerContext context, String text, List cues) {
        super(context);
        this.text = text;
        this.cues = cues;
    }


}
