/*
 * Event carrying an int progress value with the context, stored without range checks and returned
 * by getProgress.
 */
package app.event;

import app.player.PlayerContext;

public class ProgressEvent extends BaseEvent2 {

    private final int progress;

    public ProgressEvent(PlayerContext context, int progress) {
        super(context);
        this.progress = progress;

    }

    public int getProgress() {
        return progress;
    }
}
