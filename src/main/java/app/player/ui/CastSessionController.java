/*
 * Controls the cast device menu. It tracks route name, route id, connection state and a connected
 * flag, registers media-router and session-manager callbacks when the Chromecast dependency is
 * available, and listens for IDLE and PLAY playback events. Opening the menu through setEnabled
 * adds the route callback and pauses playback through castEvents when nothing is connected.
 * Closing it removes the callback and resumes only playback that was paused this way. Every cast
 * operation is skipped while the media router or session manager is null.
 */
package app.player.ui;

import C6.ViewHelper;

import G6.CastConnectionState;

import T6.PlaybackEventDispatcher;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import app.event.MediaEvent;
import app.event.PlaylistItemEvent;

import m6.OnAdEndListener;
import m6.OnPlayingListener;

import r7.DependencyChecker;
import r7.OptionalDependency;

public final class CastSessionController extends BaseCastController implements OnAdEndListener, OnPlayingListener {
    /**
     * Marker type with no methods; CastPlaybackController implements it, and an instance is passed
     * in as captionsController.
     */
    public interface CastStateListener {
    }
    /**
     * Holds PLAYING only when setEnabled(true) paused playback. setEnabled(false) resumes and
     * clears it, so playback paused by anything else is never resumed here.
     */
    private h6.PlayerState castRouteState;
    private SessionManager sessionManager;
    private MediaRouter mediaRouter;
    private final S5.PlaybackControl castEvents;
    private R6.PlayerStateProvider playlistController;
    private List routeItems;
    private C6.MenuStateTracker castAvailability;
    private PlaybackEventDispatcher eventSource;
    private MediaRouter.Callback routeCallback;
    private SessionManagerListener sessionListener;
    private RemoteMediaClient.Callback remoteCallback;
    private final androidx.lifecycle.z_2 connectedState;
    private final androidx.lifecycle.z_2 routeNameState;
    private final androidx.lifecycle.z_2 routeIdState;
    private final androidx.lifecycle.z_2 connectionState;
    private final CastSessionController.CastStateListener captionsController;
    private RemoteMediaClient remoteMediaClient;
    private MediaRouteSelector routeSelector;

    public CastSessionController(T6.ControlsEventDispatcher controlsEventDispatcher, S5.PlaybackControl castEvents, R6.PlayerStateProvider playlistController, List routeItems, C6.MenuStateTracker castAvailability, MediaRouter mediaRouter, SessionManager sessionManager, PlaybackEventDispatcher eventSource, CastSessionController.CastStateListener captionsController) {
        super(controlsEventDispatcher);
        this.castEvents = castEvents;
        this.playlistController = playlistController;
        this.routeItems = routeItems;
        this.castAvailability = castAvailability;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.eventSource = eventSource;
        this.captionsController = captionsController;

        // Cast callbacks are only created when the Chromecast dependency is present
        OptionalDependency dependency = OptionalDependency.CHROMECAST;
        // The presence result is cached on the shared enum constant, so the class lookup repeats
        // only until it first succeeds.
        if (!dependency.present) {
            dependency.present = DependencyChecker.isPresent(dependency.className);
        }
        if (dependency.present) {
            remoteCallback = new RemoteMediaClient.Callback() {};
            sessionListener = new SessionManagerListener<CastSession>() {
                @Override
                public void onSessionStarting(CastSession session) {
                }

                @Override
                public void onSessionStarted(CastSession session, String sessionId) {
                }

                @Override
                public void onSessionStartFailed(CastSession session, int error) {
                }

                @Override
                public void onSessionEnding(CastSession session) {
                }

                @Override
                public void onSessionEnded(CastSession session, int error) {
                }

                @Override
                public void onSessionResuming(CastSession session, String sessionId) {
                }

                @Override
                public void onSessionResumed(CastSession session, boolean wasSuspended) {
                }

                @Override
                public void onSessionResumeFailed(CastSession session, int error) {
                }

                @Override
                public void onSessionSuspended(CastSession session, int reason) {
                }
            };
            routeCallback = new MediaRouter.Callback() {};
            // The selector matches routes in the REMOTE_PLAYBACK control category and is used when
            // setEnabled adds the route callback.
            routeSelector = new MediaRouteSelector.Builder()
            .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
            .build();
        }

        connectedState = new androidx.lifecycle.z_2();
        routeNameState = new androidx.lifecycle.z_2();
        routeIdState = new androidx.lifecycle.z_2();
        connectionState = new androidx.lifecycle.z_2();
        // Route name and id stay null until a route is known.
        routeNameState.m(null);
        routeIdState.m(null);
        // The session listener is registered only when both router and session manager exist and
        // the dependency is present. An already connected session is replayed through
        // onSessionStarted so that its start is not missed.
        if (this.mediaRouter != null && this.sessionManager != null) {
            if (!dependency.present) {
                dependency.present = DependencyChecker.isPresent(dependency.className);
            }
            if (dependency.present) {
                this.sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
                CastSession session = this.sessionManager.getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    sessionListener.onSessionStarted(session, session.getSessionId());
                }
            }
        }
    }

    public final androidx.lifecycle.x_2 getRouteNameState() {
        return this.routeNameState;
    }

    public final androidx.lifecycle.x_2 getConnectionState() {
        return this.connectionState;
    }

    public final androidx.lifecycle.x_2 getRouteIdState() {
        return this.routeIdState;
    }

    public final androidx.lifecycle.x_2 getConnectedState() {
        return this.connectedState;
    }

    @Override
    public void onPlaying(PlaylistItemEvent sessionStartedEvent) {
        // connectedState becomes true whenever cast support exists, whatever the current
        // connection state.
        if (this.mediaRouter != null && sessionManager != null) {
            this.connectedState.m(true);
        }
    }

    @Override
    public void onAdEnd(MediaEvent routeChangedEvent) {
        if (this.mediaRouter != null && sessionManager != null) {
            // connectedState is true only if connectionState holds CONNECTED; a null value gives
            // false.
            CastConnectionState connectionState = (CastConnectionState) this.connectionState.e();
            this.connectedState.m(connectionState == CastConnectionState.CONNECTED);
        }
    }

    @Override
    public void attach(i6.PlayerConfig playerConfig) {
        // Playback IDLE and PLAY listeners are added on top of the base CONTROLS listener, and
        // detach removes them again.
        super.attach(playerConfig);
        eventSource.addListener(U6.PlaybackEventType.IDLE, this);
        eventSource.addListener(U6.PlaybackEventType.PLAY, this);
    }

    @Override
    public void detach() {
        super.detach();
        eventSource.removeListener(U6.PlaybackEventType.IDLE, this);
        eventSource.removeListener(U6.PlaybackEventType.PLAY, this);
    }

    @Override
    public void release() {
        super.release();
        playlistController = null;
        eventSource = null;
        castAvailability = null;
        // The list passed to the constructor is stored without copying, so clearing it here
        // empties the caller's list before the reference is dropped.
        routeItems.clear();
        routeItems = null;
        // The route callback and session listener are removed only when both router and session
        // manager exist, the same condition under which they are added.
        if (mediaRouter != null && sessionManager != null) {
            mediaRouter.removeCallback(routeCallback);
            sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
            this.remoteMediaClient = null;
        }
        mediaRouter = null;
        sessionManager = null;
        routeSelector = null;
        routeCallback = null;
        remoteCallback = null;
        sessionListener = null;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Without cast support the menu is forced closed, whatever the argument: the base flag is
        // false, route items are hidden and castAvailability is marked closed.
        if (mediaRouter == null || sessionManager == null) {
            super.setEnabled(false);
            ViewHelper.setVisibility(routeItems, false);
            castAvailability.setCastOpen(false);
            return;
        }
        // A null argument counts as false.
        if (enabled == null) {
            enabled = false;
        }
        if (enabled != false) {
            if (mediaRouter != null && sessionManager != null) {
                // The route callback is added while the menu is enabled and removed when it is
                // disabled, so route callbacks run only while the menu is open.
                mediaRouter.addCallback(routeSelector, routeCallback, 1);
            }
        } else {
            mediaRouter.removeCallback(routeCallback);
        }
        super.setEnabled(enabled);
        ViewHelper.setVisibility(routeItems, enabled);
        CastConnectionState connectionState = (CastConnectionState) this.connectionState.e();
        // Pause local playback while the cast menu is open and resume it when it closes
        if (enabled && playlistController.getState() == h6.PlayerState.PLAYING && connectionState != CastConnectionState.CONNECTED) {
            // Example: the menu opens during PLAYING with no CONNECTED route, so castRouteState
            // becomes PLAYING and playback pauses. A later close sees PLAYING, clears it and
            // plays.
            castRouteState = playlistController.getState();
            castEvents.pause();
        }
        if (!enabled && castRouteState == h6.PlayerState.PLAYING) {
            castRouteState = null;
            castEvents.play();
        }
        // setCastOpen runs last, so it reflects the final enabled value.
        castAvailability.setCastOpen(enabled);
    }

    public final void selectRoute(MediaRouter.RouteInfo route) {
        if (mediaRouter != null && sessionManager != null) {
            // Selecting a route closes the menu, which may resume playback that was paused when
            // the menu opened.
            mediaRouter.selectRoute(route);
            setEnabled(false);
        }
    }

    public final void disconnect() {
        if (mediaRouter != null && sessionManager != null) {
            // After the route is unselected, the connection state and route id are reset locally
            // without waiting for a callback, and the menu closes.
            mediaRouter.unselect(1);
            connectionState.m(CastConnectionState.DISCONNECTED);
            routeIdState.m(null);
            setEnabled(Boolean.FALSE);
        }
    }
}
