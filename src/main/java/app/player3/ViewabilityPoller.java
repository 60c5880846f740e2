package app.player3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * One poll of the player view's on-screen state. It notifies only on the first result or a change,
 * then schedules itself again.
 */
final class ViewabilityPoller implements Runnable {
    final ViewabilityTracker viewabilityTracker;

    ViewabilityPoller(ViewabilityTracker tracker) {
        super();
        this.viewabilityTracker = tracker;
    }

    @Override
    public final void run() {
        View playerViewRef = this.viewabilityTracker.playerView;
        Context context = playerViewRef.getContext();
        // isShown is false if the view or any ancestor is not VISIBLE, or the view is not attached
        // to a window.
        boolean isPlayerVisible = playerViewRef.isShown();
        // InView is TRUE when: is shown && is in activity && at least 49% of the player's area lies on the screen
        boolean isPlayerInView = false;

        if (isPlayerVisible) {
            // A non-Activity context, or no window manager, always counts as not in view.
            if (context instanceof Activity) {
                WindowManager window  =  ((Activity) context).getWindowManager();
                if (window != null) {
                    Display display = window.getDefaultDisplay();
                    // Take a screen as our "rectangle" and project the player's rectangle onto it
                    Point screenRectDims = new Point();
                    display.getSize(screenRectDims);
                    Rect screenRect = new Rect(0, 0, screenRectDims.x, screenRectDims.y);
                    // Begin projection
                    Rect playerRect = new Rect();
                    // Visible part of the view in window coordinates, before clipping to the
                    // display.
                    playerViewRef.getGlobalVisibleRect(playerRect, new Point());
                    // Intersect the two rectangles; if the player is out of screen dimensions, the intersection cannot happen
                    if (playerRect.intersect(screenRect)) {
                        // Intersection did happen, but does it provide a significant area?
                        int bottom = playerRect.bottom;
                        int top = playerRect.top;
                        // Compares the clipped visible area with 49% of the full view area.
                        // Example: a 1000x500 view needs 245000 px visible, e.g. 1000x245.
                        isPlayerInView = (playerRect.right - playerRect.left) * (bottom - top) >= playerViewRef.getWidth() * playerViewRef.getHeight() * 0.49f;
                    }
                }
            }
        }

        // Only the first result and real transitions are sent, so listeners never see the same
        // value twice in a row.
        if (this.viewabilityTracker.viewable == null || isPlayerInView != this.viewabilityTracker.viewable.booleanValue()) {
            this.viewabilityTracker.notifyViewable(isPlayerInView);
            this.viewabilityTracker.viewable = Boolean.valueOf(isPlayerInView);
        }

        this.viewabilityTracker.viewable = Boolean.valueOf(isPlayerInView);
        // Reposts itself with the same runnable, so only one poll chain exists per tracker.
        this.viewabilityTracker.handler.postDelayed(this, ViewabilityTracker.INTERVAL);
    }
}
