/*
 * Event carrying a label, a text, and a width and height as ints; none are checked, so zero or
 * negative sizes pass through.
 */
package app.event;

import app.player.PlayerContext;

public class DimensionEvent extends BaseEvent2 {

    private final String label;
    private final String text;
    private final int width;
    private final int height;

    public DimensionEvent(PlayerContext context, String label, String text, int width, int height) {
        super(context);
        this.label = label;
        this.text = text;
        this.width = width;
        this.height = height;
    }
}
