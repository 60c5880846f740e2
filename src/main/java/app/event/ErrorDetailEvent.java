/*
 * Event with the same fields as DimensionEvent: a label, a text, and an int width and height, all
 * held unchanged with no accessors.
 */
package app.event;

import app.player.PlayerContext;

public class ErrorDetailEvent extends BaseEvent2 {

    private final String label;
    private final String text;
    private final int width;
    private final int height;

    public ErrorDetailEvent(PlayerContext context, String label, String text, int width, int height) {
        super(context);
        this.label = label;
        this.text = text;
        this.width = width;
        this.height = height;
    }
}
