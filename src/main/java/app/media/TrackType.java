/*
 * Media track kinds; MediaTrack.getType defaults to CAPTIONS.
 */
package app.media;

public enum TrackType {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS
}
