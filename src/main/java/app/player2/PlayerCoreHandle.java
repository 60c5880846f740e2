/*
 * Holds one core reference so it can be passed around as a single object.
 */
package app.player2;

public final class PlayerCoreHandle {
    public final com.longtailvideo.jwplayer.core.g_2 core;

    public PlayerCoreHandle(com.longtailvideo.jwplayer.core.g_2 core) {
        this.core = core;
    }
}
