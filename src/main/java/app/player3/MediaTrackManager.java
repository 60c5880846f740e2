/*
 * Keeps the lists of video qualities and audio tracks the player offers, reports them as JSON
 * through the view host, and applies selections back to the player. setVideoFormats and
 * setAudioFormats rebuild the lists from the player's formats and record the player's current
 * choice in selectedIndices, slot 0 for video and slot 1 for audio. onTrackSelected then turns a
 * list position into a player track index. Each video entry holds both its sorted position and the
 * index of its source Format, and findVideoTrack and mapTrackId search that list.
 */
package app.player3;

import app.event.QualityChangeEvent;
import app.json.JsonConverter;
import app.json.QualityLevelSerializer;
import app.localization.LocalizedStrings;
import app.player2.ViewHost;
import app.quality.VideoQuality;
import app.selection.TrackSelectionCallback;
import app.model.ParcelableRecord;
import app.util.LanguageUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Tracks all available audio and video streams in the player model and controls the selected output media streams.
 */
public final class MediaTrackManager implements TrackIdMapper {
    /**
     * Video qualities in display order, each holding its list position and the index of its source
     * Format; setVideoFormats replaces the contents.
     */
    private LinkedList videoTracks;
    private LinkedList audioTracks;
    private int[] selectedIndices;
    private final String autoLabel;
    private final String defaultLabel;
    public final String sessionId;
    private QualityLevelSerializer qualitySerializer;
    private JsonConverter listSerializer;
    public boolean manualSelection;
    public PlaybackController player;
    public ViewHost reporter;
    public TrackSelectionCallback qualityCallback;


    /**
     * Returns the first quality whose width and height match the format and whose bitrate equals
     * the format's average bitrate, or its peak bitrate when the average is 0 or less, and null
     * when nothing matches. Example: a 1280x720 format with average -1 and peak 2500000 matches a
     * 1280x720 entry stored with bitrate 2500000, which is how setVideoFormats stores such a
     * format.
     */
    public final VideoQuality findVideoTrack(Format format){
        for (VideoQuality quality : (LinkedList<VideoQuality>) this.videoTracks) {
            if (quality.getWidth() == format.width && quality.getHeight() == format.height) {
                int trackBitrate = quality.getBitrate();
                int bitrate = format.averageBitrate;
                if (bitrate <= 0) {
                    bitrate = format.peakBitrate;
                }

                if (trackBitrate == bitrate) {
                    return quality;
                }
            }
        }

        return null;
    }

    /**
     * For video, index is a position in videoTracks. A position past the end falls into the else
     * branch and is ignored there, as is any unknown type. For audio, index is passed to the
     * player unchanged.
     */
    public final void onTrackSelected(final int type, final int index) {
        if (type == VIDEO && this.videoTracks.size() > index) {
            int selectedVideo = ((VideoQuality)this.videoTracks.get(index)).getTrackIndex();
            // The player receives the stored track index, not the list position, because sorting
            // has reordered the formats.
            this.player.moveMediaItem(0, selectedVideo);
            this.selectedIndices[0] = selectedVideo;
            LinkedList tracks = this.videoTracks;
            this.reporter.onQualityLevelSelected(this.sessionId, this.qualitySerializer.serialize(tracks), index);
            // An entry whose track index is -1 is reported only as a level change, with no visual
            // quality event.
            if (selectedVideo != -1) {
                VideoQuality selectedQuality = (VideoQuality) this.videoTracks.get(index);
                String reason = QualityChangeEvent.Reason.API.name();
                this.reporter.onVisualQuality(this.sessionId, false, selectedQuality, reason);
            }
        } else {
            if (type == AUDIO) {
                this.player.moveMediaItem(1, index);
                this.selectedIndices[1] = index;
            } else if (type == TRACK_ID) {
                this.qualityCallback.onTrackSelected(index);
            }
        }
    }

    public final void setVideoFormats(List formats) {
        if (formats.size() > 0) {
            List qualities = (List)(new ArrayList());
            // The auto entry is added only when there is more than one format, so a single format
            // yields just that one entry.
            if (formats.size() > 1) {
                String label = this.autoLabel;
                qualities.add(new VideoQuality.Builder().setLabel(label).build());
            }

            // index counts every format, including skipped ones, so each trackIndex stays a valid
            // index into formats.
            for(int index = 0; index < formats.size(); ++index) {
                Format format = (Format) formats.get(index);
                // skip trick-play formats
                if ((format.roleFlags & 0x4000) == 0) {
                    int width = format.width;
                    int height = format.height;
                    int bitrate = format.averageBitrate;
                    bitrate = bitrate > 0 ? bitrate : format.peakBitrate;

                    qualities.add(new VideoQuality.Builder()
                            .setWidth(width)
                            .setHeight(height)
                            .setBitrate(bitrate)
                            .setTrackIndex(index)
                            .build());
                }
            }

            // Sorting and then reversing leaves the entries in the reverse of VideoQuality's
            // natural order.
            Collections.sort(qualities);
            Collections.reverse(qualities);
            this.videoTracks.clear();

            // store with their position in the sorted order
            for(int position = 0; position < qualities.size(); ++position) {
                // Each entry is copied with index set to its sorted position; this is the value
                // onTrackSelected receives and mapTrackId returns.
                this.videoTracks.add(new VideoQuality.Builder((VideoQuality) qualities.get(position)).setIndex(position).build());
            }

            // The player's index refers to formats, not to videoTracks, so it is looked up in
            // formats and then mapped back with findVideoTrack.
            selectedIndices[0] = this.player.getTrackIndex(0);
            LinkedList tracks = this.videoTracks;
            this.reporter.onQualityLevels(this.sessionId, this.qualitySerializer.serialize(tracks));

            int initialChoice = this.selectedIndices[0];
            // A negative index means the player has not chosen a track yet, so no initial visual
            // quality is reported.
            if (initialChoice >= 0) {
                Format selected = (Format) formats.get(initialChoice);
                VideoQuality selectedQuality = this.findVideoTrack(selected);
                this.reporter.onVisualQuality(this.sessionId, true, selectedQuality, "initial choice");
            }
        } else {
            // With no formats, whatever videoTracks holds is reported, and a zero-sized quality
            // labelled "0" is sent as the initial choice.
            LinkedList tracks = this.videoTracks;
            this.reporter.onQualityLevels(this.sessionId, this.qualitySerializer.serialize(tracks));
            VideoQuality emptyQuality = new VideoQuality.Builder()
                    .setWidth(0)
                    .setHeight(0)
                    .setBitrate(0)
                    .setLabel("0")
                    .build();
            this.reporter.onVisualQuality(this.sessionId, true, emptyQuality, "initial choice");
        }

    }

    /**
     * Rebuilds audioTracks and reports them along with the player's audio index. Labels fall back
     * in this order: format label, display name of the language, format id, then defaultLabel.
     */
    public final void setAudioFormats(List formats) {
        this.selectedIndices[1] = this.player.getTrackIndex(1);
        this.audioTracks.clear();
        Integer selectedFormatIndex = this.findSelectedAudioIndex(formats);

        for(int index = 0; index < formats.size(); ++index) {
            Format format = (Format) formats.get(index);
            String fallbackLabel = this.defaultLabel;
            String label = format.label;
            boolean selected;
            if (label == null) {
                String language = format.language;
                if (language != null) {
                    fallbackLabel = LanguageUtils.getDisplayName(language, fallbackLabel);
                    label = fallbackLabel;
                } else {
                    label = format.id;
                    if (label == null) {
                        label = fallbackLabel;
                    }
                }
            }

            // The format that matches what is playing decides the selected flag, and the player's
            // index is used only when nothing matches. The report below still sends the player's
            // index.
            if (selectedFormatIndex != null) {
                selected = index == selectedFormatIndex;
            } else {
                selected = index == this.selectedIndices[1];
            }
            // The codec text drops the "audio/" prefix, so "audio/mp4a-latm" becomes "mp4a-latm".
            ParcelableRecord audioTrack = new ParcelableRecord(label, format.language, format.sampleMimeType.replace("audio/", ""), selected, true);
            this.audioTracks.add(audioTrack);
        }

        LinkedList tracks = this.audioTracks;
        this.reporter.onAudioTracks(this.sessionId, this.listSerializer.toJson(tracks), this.selectedIndices[1]);
    }

    /**
     * Finds the index of the audio format the player is currently using within the given list of formats.
     *
     * @param formats list of all audio tracks with different formats
     * @return index of the current audio format, or null if none matches
     */
    private Integer findSelectedAudioIndex(List formats) {
        // Requires player to be an ExoPlayerWrapper; a null audio format yields null.
        Format selectedFormat = ((ExoPlayerWrapper)this.player).player.getAudioFormat();
        if (selectedFormat == null) {
            return null;
        } else {
            Integer result = null;
            for(int index = 0; index < formats.size(); ++index) {
                Format format = (Format) formats.get(index);
                // All eight fields must agree, and the first matching index wins.
                if (format.averageBitrate == selectedFormat.averageBitrate && format.peakBitrate == selectedFormat.peakBitrate && format.sampleRate == selectedFormat.sampleRate && Util.areEqual(format.id, selectedFormat.id) && Util.areEqual(format.label, selectedFormat.label) && Util.areEqual(format.codecs, selectedFormat.codecs) && Util.areEqual(format.sampleMimeType, selectedFormat.sampleMimeType) && Util.areEqual(format.language, selectedFormat.language)) {
                    result = index;
                    break;
                }
            }
            return result;
        }
    }


    /**
     * Returns the sorted position of the first video quality with exactly this bitrate, or -1;
     * when bitrates repeat, the earliest entry in the list wins.
     */
    @Override
    public final int mapTrackId(int bitrate) {
        for(int position = 0; position < this.videoTracks.size(); ++position) {
            VideoQuality quality = (VideoQuality) this.videoTracks.get(position);
            if (quality.getBitrate() == bitrate) {
                return quality.getIndex();
            }
        }

        return -1;
    }

    public MediaTrackManager(PlaybackController player, ViewHost reporter, String sessionId, TrackSelectionCallback qualityCallback, LocalizedStrings strings) {
        super();

        this.videoTracks = new LinkedList();
        this.audioTracks = new LinkedList();
        // -1 in both slots means the player has not yet reported a video or audio choice.
        this.selectedIndices = new int[]{-1, -1};
        this.qualitySerializer = new QualityLevelSerializer();
        this.listSerializer = new JsonConverter();

        this.qualityCallback = qualityCallback;
        this.player = player;
        this.reporter = reporter;
        this.sessionId = sessionId;

        this.autoLabel = strings.getAutoLabel();
        this.defaultLabel = strings.getDefaultLabel();
    }

    /**
     * Type codes for onTrackSelected; VIDEO and AUDIO also match the selectedIndices slots and the
     * type argument passed to the player.
     */
    private static final int VIDEO = 0;
    private static final int AUDIO = 1;
    private static final int TRACK_ID = 2;

}
