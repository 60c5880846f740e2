/*
 * Phases a media load can report: loading, complete, stalled or error.
 */
package app.event;

public enum LoadPhase {
    LOADING,
    COMPLETE,
    STALLED,
    ERROR
}
