/*
 * Registers itself on the WebView as a JavaScript interface named by tag. It answers the page's
 * playlist-item callbacks by resolving the player promise with no replacement. Registration is
 * posted to the given Handler, so it runs on that handler's thread after the constructor returns.
 */
package app.player2;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.event.listeners.PlaylistItemCallbackListener;

public final class PlaylistItemCallbackController
{
	final com.jwplayer.api.c.a.s_2 bridge;
    public final PlayerBridge callback;
	private final String tag = "SDKPlaylistItemCallbackController";
	private PlaylistItemCallbackListener fallback = new PlaylistItemCallbackListener() {};

	public PlaylistItemCallbackController(Handler handler, WebView webView, PlayerBridge callback,
										  com.jwplayer.api.c.a.s_2 bridge)
	{
		this.callback = callback;
		this.bridge = bridge;
		handler.post(() -> this.registerInterface(webView));
	}

	private void registerInterface(WebView webView)
	{
		webView.addJavascriptInterface(this, tag);
	}

	@JavascriptInterface
	public final void onPlaylistItemCallbackInvoked(String callbackId, int index)
	{
		// callbackId and index are not used, so every invocation resolves without a replacement.
		callback.resolvePromise(null);
	}
}
