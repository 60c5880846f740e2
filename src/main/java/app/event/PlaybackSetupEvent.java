/*
 * Event carrying the full setup description for a playback. This covers configuration, descriptive
 * text, source, dimensions, duration, URL and bitrate, a cue and a cue list, codec and MIME
 * details, flags, language and region, ads tag, captions and rights fields. The constructor copies
 * each argument after the context into the field of the same name. Only the bitrate is read back
 * through a getter.
 */
package app.event;

import app.media2.LogTag;
import app.player.PlayerContext;
import java.util.ArrayList;
import app.config.PlayerConfig;
import app.config.SourceInfo;

public class PlaybackSetupEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final String title;
    private final String description;
    private final String author;
    private final String link;
    private final String image;
    private final SourceInfo source;
    private final int width;
    private final int height;
    /**
     * duration here is a primitive int, unlike the Integer in MediaLoadEvent, so it cannot be null
     * and holds no fraction.
     */
    private final int duration;
    private final String url;
    private final int bitrate;
    private final Cue cue;
    private final String label;
    private final String codec;
    private final String mime;
    private final String profile;
    private final String extra;
    /**
     * live and premium are boxed Booleans and may be null, while autoplay further down is a
     * primitive boolean that always has a value.
     */
    private final Boolean live;
    private final int rank;
    private final String genre;
    private final String language;
    private final Boolean premium;
    private final String[] alternates;
    private final LogTag ads;
    private final boolean autoplay;
    private final String caption;
    private final String[] subtitles;
    private final String region;
    /**
     * cueList, like the alternates and subtitles arrays, is kept by reference, so later edits by
     * whoever built it show through this event.
     */
    private final ArrayList cueList;
    private final String copyright;
    private final String owner;
    private final String credit;
    private final String slug;
    private final String notes;

    /**
     * Argument order must match exactly, because many neighbours share a type; for example width,
     * height and duration are all ints, so a swap still compiles.
     */
    public PlaybackSetupEvent(PlayerContext context, PlayerConfig config, String title, String description, String author, String link, String image, SourceInfo source, int width, int height, int duration, String url, int bitrate, Cue cue, String label, String codec, String mime, String profile, String extra, Boolean live, int rank, String genre, String language, Boolean premium, String[] alternates, LogTag ads, boolean autoplay, String caption, String[] subtitles,String region, ArrayList cueList, String copyright, String owner, String credit, String slug,String notes) {
        super(context);
        this.config = config;
        this.title = title;
        this.description = description;
        this.author = author;
        this.link = link;
        this.image = image;
        this.source = source;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.url = url;
        this.bitrate = bitrate;
        this.cue = cue;
        this.label = label;
        this.codec = codec;
        this.mime = mime;
        this.profile = profile;
        this.extra = extra;
        this.live = live;
        this.rank = rank;
        this.genre = genre;
        this.language = language;
        this.premium = premium;
        this.alternates = alternates;
        this.ads = ads;
        this.autoplay = autoplay;
        this.caption = caption;
        this.subtitles = subtitles;
        this.region = region;
        this.cueList = cueList;
        this.copyright = copyright;
        this.owner = owner;
        this.credit = credit;
        this.slug = slug;
        this.notes = notes;
    }

    public int getBitrate() {
        return bitrate;
    }
}
