/*
 * Event describing one media item being loaded. It gathers the source, descriptive text, image and
 * URL, configuration, ads tag and caption settings, along with flags, dimensions, tags and
 * duration. The constructor only copies each argument into its matching field. A handful of
 * getters read back the source, tags, image, URL, size, duration and category.
 */
package app.event;

import app.media2.LogTag;
import app.player.PlayerContext;
import java.util.List;
import app.config.CaptionSettings;
import app.config.PlayerConfig;
import app.config.SourceInfo;

public class MediaLoadEvent extends BaseEvent2 {

    private final SourceInfo source;
    private final String title;
    private final String description;
    private final String author;
    private final String image;
    private final PlayerConfig config;
    private final String url;
    private final String copyright;
    private final LogTag ads;
    private final String category;
    private final String keywords;
    private final String language;
    private final CaptionSettings captionSettings;
    private final String credit;
    private final String studio;
    /**
     * live and premium are boxed Booleans, so they may be null; auto-unboxing a null value would
     * throw NullPointerException.
     */
    private final Boolean live;
    /**
     * The arrays here, and the tags list below, are stored by reference, so changes the caller
     * makes after construction are visible through this event.
     */
    private final String[] alternates;
    private final Boolean premium;
    private final String[] hosts;
    private final String subtitle;
    private final String genre;

    private final int width;
    private final int height;

    private final List tags;
    /**
     * duration is an Integer rather than an int, so getDuration may return null, while width and
     * height are primitive ints and always hold a number.
     */
    private final Integer duration;

    /**
     * The constructor takes twenty-six arguments in a fixed order, and many neighbours share a
     * type, so swapping two Strings still compiles.
     */
    public MediaLoadEvent(PlayerContext context, SourceInfo source, String title, String description, String author, String image, PlayerConfig config, String url, String copyright, LogTag ads, String category, String keywords, String language, CaptionSettings captionSettings, String credit, String studio, Boolean live, String[] alternates, Boolean premium, String[] hosts, String subtitle, String genre, int width, int height, List tags, Integer duration) {
        super(context);
        this.source = source;
        this.title = title;
        this.description = description;
        this.author = author;
        this.image = image;
        this.config = config;
        this.url = url;
        this.copyright = copyright;
        this.ads = ads;
        this.category = category;
        this.keywords = keywords;
        this.language = language;
        this.captionSettings = captionSettings;
        this.credit = credit;
        this.studio = studio;
        this.live = live;
        this.alternates = alternates;
        this.premium = premium;
        this.hosts = hosts;
        this.subtitle = subtitle;
        this.genre = genre;

        this.width = width;
        this.height = height;

        this.tags = tags;
        this.duration = duration;
    }


    public SourceInfo getSource() {
        return source;
    }

    public List getTags() {
        return tags;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getCategory() {
        return category;
    }
}
