/*
 * Forwards the host lifecycle's pauses and resumes to a DAI stream controller, which acts on them
 * only while an ad break is in progress.
 */
package ads.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AdLifecycleObserver implements LifecycleObserver {
  private DaiStreamController streamController;

  public AdLifecycleObserver(Lifecycle lifecycle, DaiStreamController streamController) {
    this.streamController = streamController;
    // Registration comes after the field is assigned, because adding an observer can replay the
    // current lifecycle state at once.
    lifecycle.addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private void handleLifecyclePause() {
    streamController.pause();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private void handleLifecycleResume() {
    streamController.resume();
  }
}
