/*
 * Maps a media URI to a MIME type by substrings of its last path segment, and maps a MIME type or
 * short format name to an integer stream type code.
 */
package media.util;

import android.net.Uri;

import java.util.Locale;

public abstract class MediaTypes {
    /**
     * Matching ignores case through Locale.US lowercasing; HLS gives 2, Smooth Streaming 0 and
     * DASH 1, while anything else, including "UNKNOWN", gives 3.
     */
    public static int getStreamType(String mediaType) {
        String mimeType = mediaType.toLowerCase(Locale.US);
        switch(mimeType)
        {
            case "application/x-mpegurl": //TODO  rather "application/vnd.apple.mpegurl" ?
            case "hls":
                return 2;
            case "ism":
            case "application/vnd.ms-sstr+xml":
                return 0;
            case "mpd":
            case "application/dash+xml":
                return 1;
            default:
                return 3;
        }
    }

    public static String getMimeType(Uri uri) {
        String path = uri.getLastPathSegment();
        if (path == null) {
            return "UNKNOWN";
        } else if (path.toLowerCase(Locale.US).contains("mpd")) {
            return "application/dash+xml";
        } else if (path.toLowerCase(Locale.US).contains("m3u8")) {
            return "application/x-mpegurl";
        } else if (path.toLowerCase(Locale.US).contains("ism")) {
            return "application/vnd.ms-sstr+xml";
        } else if(path.toLowerCase(Locale.US).contains("webm")) {
            return "video/webm";
        } else if(path.toLowerCase(Locale.US).contains("mp4")) {
            return "video/mp4";
        } else if(path.toLowerCase(Locale.US).contains("m4a")) {
            return "audio/m4a";
        } else if(path.toLowerCase(Locale.US).contains("mpa")) {
            return "audio/mpeg";
        } else if(path.toLowerCase(Locale.US).contains("mp3")) {
            return "audio/mp3";
        }


        return "UNKNOWN";
    }
}
