/*
 * Lists the media stream and container formats a source can carry.
 */
package app.media2;

public enum MediaType {
  HLS,
  MP4,
  ISM,
  MPD,
  AAC,
  MP3,
  WEBM,
  MPEG,
}
