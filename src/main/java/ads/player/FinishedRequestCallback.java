package ads.player;

/**
 * Callback funnelling ad fetching process success/failure back to Js land.
 */
final class FinishedRequestCallback implements DaiStreamController.RequestCallback {
    final DaiJsBridge bridge;

    FinishedRequestCallback(DaiJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onRequestFinished(StreamResult result) {
        // Escape the url so it stays inside the quoted JavaScript string
        String url = String.valueOf(result.url).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Example: url a'b with false gives finishedDaiRequest('a\'b', false);. A null url becomes
        // the text null.
        StringBuilder codeBuilder = (new StringBuilder()).append("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('").append(url).append("', ").append(result.succeeded).append(");");
        String code = codeBuilder.toString();
        bridge.player.a(code, true, true);
    }
}
