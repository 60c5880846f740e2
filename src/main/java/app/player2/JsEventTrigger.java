/*
 * Turns Java calls into JavaScript snippets that call jwplayer.mobileSdk.trigger and hands each
 * one to the core's a(script, true, true) for execution. Arguments are pasted in verbatim, so
 * callers must pass values that are already valid JavaScript literals or expressions.
 */
package app.player2;

public final class JsEventTrigger implements EventTrigger {

    private final com.longtailvideo.jwplayer.core.g_2 core;
    private final PlayerBridge bridge;
    private static final String[] TRIGGER_NAMES = { "open", "close", "play" };

    public JsEventTrigger(com.longtailvideo.jwplayer.core.g_2 core, PlayerBridge bridge) {
        this.core = core;
        this.bridge = bridge;
    }

    @Override
    public final PlayerBridge getBridge() {
        return this.bridge;
    }

    @Override
    public final void resolvePromise(String state) {
        String script = "jwplayer.mobileSdk.trigger('stateChange', '%s', 'states.' + oldState.toUpperCase());";
        String function = String.format("if (oldState !== 'buffering') { %s }", script);
        function = String.format(function, state);
        this.core.a(function, true, true);
    }

    @Override
    public final void trigger(String eventName, String firstArg, String secondArg) {
        // Arguments are not quoted, so a string event name must arrive as, for example, "'ready'".
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", eventName, firstArg, secondArg);
        this.core.a(script, true, true);
    }

    @Override
    public final void trigger(String eventName, String firstArg, String secondArg, String thirdArg, String fourthArg) {
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", eventName, firstArg, secondArg, thirdArg, fourthArg);
        this.core.a(script, true, true);
    }

    @Override
    public final void trigger(String eventName, String firstArg, String secondArg, String thirdArg) {
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", eventName, firstArg, secondArg, thirdArg);
        this.core.a(script, true, true);
    }

    @Override
    public final void trigger(String eventName, String firstArg) {
        String script = String.format("jwplayer.mobileSdk.trigger(%s, %s);", eventName, firstArg);
        this.core.a(script, true, true);
    }
}
