/*
 * Builds JavaScript calls on the player object and runs each through the core's a(script, true,
 * true).
 */
package app.player2;

import java.util.List;

import app.serialization.CueSerializer;

public class JsPlayerBridge implements PlayerBridge {

    private final com.longtailvideo.jwplayer.core.g_2 core;

    public JsPlayerBridge(com.longtailvideo.jwplayer.core.g_2 core) {
        this.core = core;
    }

    @Override
    public final void setCues(List cues) {
        // The cue list is serialized to JSON and embedded as the single argument of
        // playerInstance.setCues.
        String function = "setCues(" + new CueSerializer().toJson(cues).toString() + ");";
        String script = String.format("playerInstance.%s", function);
        core.a(script, true, true);
    }

    @Override
    public final void resolvePromise(String replacement) {
        String function = "resolvePromise";

        // A non-null replacement is inserted unquoted. A null replacement produces the plain call
        // resolvePromise().
        if (replacement != null) {
            function = "resolvePromiseWithReplacement(" + replacement + ")";
        } else {
            function = String.format(function + "()");
        }

        core.a(function, true, true);
    }

    @Override
    public final void setProperty(String property, boolean value) {
        // The property name is single-quoted and the boolean is printed as true or false, for
        // example playerInstance.set('mute', true);.
        String script = String.format("playerInstance.set('%s', %s);", property, value);
        core.a(script, true, true);
    }
}
