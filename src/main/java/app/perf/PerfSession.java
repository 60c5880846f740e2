/*
 * Tracks one performance session: an id, a start mark taken from TimeSource, and a flag for gauge
 * collection that is sampled once at creation. Sessions cross process boundaries as Parcelables
 * and are turned into SessionProto messages, where the gauge flag becomes a verbosity entry.
 * buildSessionArray converts a list of sessions and reorders it so that a gauge-enabled session
 * leads.
 */
package app.perf;

import app.perf.proto.SessionProto;
import app.perf.proto.SessionVerbosity;
import app.perf.util.TimeMark;
import app.perf.util.TimeSource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.ConfigResolver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerfSession implements Parcelable {

    private boolean gaugesEnabled;
    private final String sessionId;
    private final TimeMark sessionInfo;

    public static PerfSession create(String sessionId) {
        // Hyphens are removed from the id, so "ab-12-cd" becomes "ab12cd".
        String s = sessionId.replace("-", "");
        PerfSession session = new PerfSession(s, new TimeSource());
        session.setGaugesEnabled(isGaugeCollectionSampled());
        return session;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the id, the gauge byte, then the
     * TimeMark.
     */
    private PerfSession(Parcel in) {
        gaugesEnabled = false;
        sessionId = in.readString();
        gaugesEnabled = in.readByte() != 0;
        sessionInfo = in.readParcelable(TimeMark.class.getClassLoader());
    }

    public PerfSession(String sessionId, TimeSource sessionInfoBuilder) {
        gaugesEnabled = false;
        this.sessionId = sessionId;
        sessionInfo = sessionInfoBuilder.now();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getGaugesEnabled() {
        return gaugesEnabled;
    }

    public boolean isOverMaxDuration() {
        // Microseconds are truncated to whole minutes before the comparison, so 119,999,999
        // microseconds counts as 1 minute.
        long durationMinutes = TimeUnit.MICROSECONDS.toMinutes(sessionInfo.getDurationMicros());
        return durationMinutes > ConfigResolver.getInstance().A();
    }

    public boolean hasGauges() {
        return gaugesEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TimeMark getSessionInfo() {
        return sessionInfo;
    }

    public void setGaugesEnabled(boolean enabled) {
        gaugesEnabled = enabled;
    }

    // The first later session with gauges enabled is moved to index 0.
    public static SessionProto[] buildSessionArray(List sessions) {
        // An empty list yields null, not an empty array.
        if (sessions.isEmpty()) {
            return null;
        }
        SessionProto[] perfSessions = new SessionProto[sessions.size()];
        // Index 0 of the input is never checked for gauges; it only moves into the slot of the
        // gauge session it swaps with.
        SessionProto firstSession = ((PerfSession) sessions.get(0)).toProto();
        boolean appliedLatestGauge = false;
        // Trace with [A, B, C, D], where C and D have gauges: B stays at 1, C goes to 0 and A to
        // 2, and D stays at 3, giving [C, B, A, D].
        for (int i = 1; i < sessions.size(); i++) {
            SessionProto perfSession = ((PerfSession) sessions.get(i)).toProto();
            if (!appliedLatestGauge && ((PerfSession) sessions.get(i)).hasGauges()) {
                perfSessions[0] = perfSession;
                perfSessions[i] = firstSession;
                appliedLatestGauge = true;
            } else {
                perfSessions[i] = perfSession;
            }
        }
        // With no gauge session, the array keeps the input order.
        if (!appliedLatestGauge) {
            perfSessions[0] = firstSession;
        }
        return perfSessions;
    }

    public SessionProto toProto() {
        SessionProto.Builder perfSession = SessionProto.newBuilder().setSessionId(sessionId);
        if (gaugesEnabled) {
            perfSession.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }
        return (SessionProto) perfSession.build();
    }

    public static boolean isGaugeCollectionSampled() {
        ConfigResolver configResolver = ConfigResolver.getInstance();
        // The random draw lies in [0, 1) and happens only when K() is true, because &&
        // short-circuits.
        return configResolver.K() && Math.random() < configResolver.D();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeByte((byte)(gaugesEnabled ? 1 : 0));
        dest.writeParcelable(sessionInfo, 0);
    }

    public static final Creator<PerfSession> CREATOR = new Creator<PerfSession>() {
        @Override
        public PerfSession createFromParcel(Parcel in) {
            return new PerfSession(in);
        }

        @Override
        public PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };
}
