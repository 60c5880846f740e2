package app.player3;

/**
 * Maps a video bitrate to the index of the matching video quality.
 */
public interface TrackIdMapper {
    /**
     * Returns the index of the video quality with the given bitrate.
     * @param bitrate The bitrate of the video quality
     * @return The index, or -1 if not found
     */
    int mapTrackId(int bitrate);
}
