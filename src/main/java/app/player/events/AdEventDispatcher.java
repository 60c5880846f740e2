/*
 * Routes queued ad events to their listeners on the handler thread. EventDispatcher.postEvent
 * hands dispatch the event type, the listener set registered under that type's ordinal, and the
 * event. The switch casts the event to the class paired with that AdEventType and calls the
 * matching listener method on each listener in set order. A posted event whose class does not
 * match its type throws ClassCastException on the handler thread. The AD_BREAK_START and
 * AD_BREAK_END cases are how FilteredEventDispatcher subclasses learn that an ad break began or
 * ended.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.AdScheduleEvent;
import app.event.BaseEvent2;
import app.event.ConfigChangeEvent;
import app.event.ConfigEvent;
import app.event.ConfigListEvent;
import app.event.ConfigurationEvent;
import app.event.DimensionEvent;
import app.event.DualMediaEvent;
import app.event.ErrorDetailEvent;
import app.event.EventListener;
import app.event.KeyValueEvent;
import app.event.LoadConfigEvent;
import app.event.MediaLoadEvent;
import app.event.MediaPairEvent;
import app.event.NamedConfigEvent;
import app.event.PlaybackSetupEvent;
import app.event.SourceConfigEvent;
import app.event.StartEvent;
import app.event.StopEvent2;
import app.event.StreamEvent;
import app.event.TextListEvent;
import app.event.TimeRangeEvent;

import app.listener.AdBreakEndListener;
import app.listener.AdBreakStartListener;
import app.listener.AdClickListener;
import app.listener.AdCompleteListener;
import app.listener.AdErrorListener;
import app.listener.AdImpressionListener;
import app.listener.AdMetaListener;
import app.listener.AdPauseListener;
import app.listener.AdPlayListener;
import app.listener.AdSkippedListener;
import app.listener.AdTimeListener;
import app.listener.BeforePlayListener;

import app.player.eventtypes.AdEventType;

public final class AdEventDispatcher extends EventDispatcher {
    public AdEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        // Listeners are cast to the interface for each case. Registration through d only admits
        // instances of the class each type reports via listenerClass, and these casts depend on
        // that class matching.
        switch ((AdEventType) type) {
            case AD_SKIPPED:
                NamedConfigEvent namedConfigEvent = (NamedConfigEvent) event;
                // The set is a CopyOnWriteArraySet, so the iterator works on a snapshot. Listeners
                // added or removed while this loop runs do not change which listeners this event
                // reaches.
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((AdSkippedListener) it.next()).onAdSkipped(namedConfigEvent);
                }
                return;
            case AD_PLAY:
                // AD_PLAY expects a MediaPairEvent. Every listener receives the same event object,
                // so if a listener changes it, later listeners see the change.
                MediaPairEvent mediaPairEvent = (MediaPairEvent) event;
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    ((AdPlayListener) it2.next()).onAdPlay(mediaPairEvent);
                }
                return;
            case AD_TIME:
                TimeRangeEvent timeRangeEvent = (TimeRangeEvent) event;
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    ((AdTimeListener) it3.next()).onAdTime(timeRangeEvent);
                }
                return;
            case AD_STARTED:
                KeyValueEvent keyValueEvent = (KeyValueEvent) event;
                Iterator it4 = set.iterator();
                if (!it4.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it4.next());
                throw null;
            case BEFORE_COMPLETE:
                StartEvent startEvent = (StartEvent) event;
                Iterator it5 = set.iterator();
                if (!it5.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it5.next());
                throw null;
            case AD_VIEWABLE_IMPRESSION:
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) event;
                Iterator it6 = set.iterator();
                if (!it6.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it6.next());
                throw null;
            case AD_IMPRESSION:
                MediaLoadEvent mediaLoadEvent = (MediaLoadEvent) event;
                Iterator it7 = set.iterator();
                while (it7.hasNext()) {
                    ((AdImpressionListener) it7.next()).onAdImpression(mediaLoadEvent);
                }
                return;
            case AD_BREAK_START:
                // AD_BREAK_START delivers a LoadConfigEvent. FilteredEventDispatcher reads its
                // getConfig() here to decide whether an IMA DAI break has started.
                LoadConfigEvent loadConfigEvent = (LoadConfigEvent) event;
                Iterator it8 = set.iterator();
                while (it8.hasNext()) {
                    ((AdBreakStartListener) it8.next()).onAdBreakStart(loadConfigEvent);
                }
                return;
            case AD_BREAK_IGNORED:
                ConfigurationEvent configurationEvent = (ConfigurationEvent) event;
                Iterator it9 = set.iterator();
                if (!it9.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it9.next());
                throw null;
            case AD_REQUEST:
                SourceConfigEvent sourceConfigEvent = (SourceConfigEvent) event;
                Iterator it10 = set.iterator();
                if (!it10.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it10.next());
                throw null;
            case AD_SCHEDULE:
                ConfigListEvent configListEvent = (ConfigListEvent) event;
                Iterator it11 = set.iterator();
                if (!it11.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it11.next());
                throw null;
            case AD_PAUSE:
                DualMediaEvent dualMediaEvent = (DualMediaEvent) event;
                Iterator it12 = set.iterator();
                while (it12.hasNext()) {
                    ((AdPauseListener) it12.next()).onAdPause(dualMediaEvent);
                }
                return;
            case AD_COMPLETE:
                ConfigChangeEvent configChangeEvent = (ConfigChangeEvent) event;
                Iterator it13 = set.iterator();
                while (it13.hasNext()) {
                    ((AdCompleteListener) it13.next()).onAdComplete(configChangeEvent);
                }
                return;
            case AD_COMPANIONS:
                TextListEvent textListEvent = (TextListEvent) event;
                Iterator it14 = set.iterator();
                if (!it14.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it14.next());
                throw null;
            case AD_BREAK_END:
                // AD_BREAK_END delivers a ConfigEvent. FilteredEventDispatcher clears its IMA DAI
                // flag on receiving it, whatever the event contains.
                ConfigEvent configEvent = (ConfigEvent) event;
                Iterator it15 = set.iterator();
                while (it15.hasNext()) {
                    ((AdBreakEndListener) it15.next()).onAdBreakEnd(configEvent);
                }
                return;
            case AD_META:
                PlaybackSetupEvent playbackSetupEvent = (PlaybackSetupEvent) event;
                Iterator it16 = set.iterator();
                while (it16.hasNext()) {
                    ((AdMetaListener) it16.next()).onAdMeta(playbackSetupEvent);
                }
                return;
            case AD_CLICK:
                StreamEvent streamEvent = (StreamEvent) event;
                Iterator it17 = set.iterator();
                while (it17.hasNext()) {
                    ((AdClickListener) it17.next()).onAdClick(streamEvent);
                }
                return;
            case AD_WARNING:
                DimensionEvent dimensionEvent = (DimensionEvent) event;
                Iterator it18 = set.iterator();
                if (!it18.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it18.next());
                throw null;
            case AD_ERROR:
                ErrorDetailEvent errorDetailEvent = (ErrorDetailEvent) event;
                Iterator it19 = set.iterator();
                while (it19.hasNext()) {
                    ((AdErrorListener) it19.next()).onAdError(errorDetailEvent);
                }
                return;
            // BEFORE_PLAY is paired with StopEvent2, so code posting this type must supply a
            // StopEvent2.
            case BEFORE_PLAY:
                StopEvent2 stopEvent2 = (StopEvent2) event;
                Iterator it20 = set.iterator();
                while (it20.hasNext()) {
                    ((BeforePlayListener) it20.next()).onBeforePlay(stopEvent2);
                }
                return;
            // Ad types without a case here are dropped even when listeners are registered for
            // them.
            default:
                return;
        }
    }
}
