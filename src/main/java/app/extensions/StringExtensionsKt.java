/*
 * Helpers over strings fall into three groups. URL builders append query parameters through
 * Uri.Builder, and most of them add mid=10. Text cleanups handle article HTML, named entities,
 * diacritics and paragraph tags. The rest hash, validate and reformat dates. extractArticleId
 * picks its pattern through getHostVersion, and normalizeForSearch builds on removeDiacritics. The
 * date helpers return their input unchanged when it cannot be parsed, while the hash helpers
 * rethrow any failure through sneakyThrow without declaring it.
 */
package app.extensions;

import theme.NightModeHelper;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.core.text.HtmlCompat;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

import sk.norlanix.android.reader.data.AuthData;

import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringExtensionsKt {
    /**
     * appendQueryParameter adds a parameter rather than replacing one, so a URL that already
     * carries page, limit or mid gets a second copy; the builder encodes each value. Example:
     * "/list" with page 3 becomes "/list?page=3&limit=20&mid=10".
     */
    public static final String addPageParams(String str, int page) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("page", String.valueOf(page)).appendQueryParameter("limit", "20").appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    /**
     * Gives the same URL as withMidParam, withMidOnly and appendMid.
     */
    public static final String addMidParam(String str) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    /**
     * Uses p and last_id instead of page and limit, for lists paged by the id of the last item
     * seen; page 2 with lastId 517 adds "p=2&last_id=517&mid=10".
     */
    public static final String addPageAndLastId(String str, int page, int lastId) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("p", String.valueOf(page)).appendQueryParameter("last_id", String.valueOf(lastId)).appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    public static final String addNightModeParam(String str, Context context) {
        // The nightmode value is whatever NightModeHelper reports for this context at call time,
        // so a URL built before a theme switch keeps the old value.
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("nightmode", NightModeHelper.INSTANCE.nightMode(context)).appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    public static final String withMidParam(String str) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    public static final String withMidOnly(String str) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    public static final String buildSearchUrl(String str, String keyword, String order, String period, int page) {
        // Only the keyword is percent-encoded, so a space becomes %20; order and period go in
        // verbatim, and each placeholder is replaced everywhere it occurs.
        String encodedKeyword = Uri.encode(keyword);
        // The page is glued on with "&p=", so the template must already hold a query string; a
        // template ending in "?q={keyword}" with page 2 ends in "&p=2".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "{keyword}", encodedKeyword, false), "{order}", order, false), "{period}", period, false) + "&p=" + page;
    }

    public static final String buildJsonUrl(String str) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("_format", "json").build().toString();
        // The replacement looks for {version} in its percent-encoded form (%7B and %7D) and pins
        // it to v12, after _format=json has been appended.
        return StringsKt.replace(uri, "v%7Bversion%7D", "v12", false);
    }

    public static final int parsePeriodDays(String str) {
        // The count is read at index 1, the unit (D, W, M or Y) at index 2.
        Integer count = StringsKt.toIntOrNull(String.valueOf(str.charAt(1)));
        // A non-digit count reads as 0, and only one digit is read, so counts above 9 cannot be
        // expressed; a string shorter than three characters throws.
        int amount = count != null ? count.intValue() : 0;
        String unit = String.valueOf(str.charAt(2));
        int days = 0;
        // The switch compares hash codes of one-letter strings, which equal their character codes,
        // then confirms each with equals; an unknown unit leaves days at 0. Example: "P2W" gives 2
        // × 7 = 14, and "P1Y" gives 365.
        switch (unit.hashCode()) {
            case 68:
                if (unit.equals("D")) {
                    days = 1;
                    break;
                }
                break;
            case 77:
                if (unit.equals("M")) {
                    days = 30;
                    break;
                }
                break;
            case 87:
                if (unit.equals("W")) {
                    days = 7;
                    break;
                }
                break;
            case 89:
                if (unit.equals("Y")) {
                    days = 365;
                    break;
                }
                break;
        }
        return amount * days;
    }

    public static final String replaceClassicDomain(String str) {
        // Replaces every occurrence, case-sensitively, not just the first.
        return StringsKt.replace(str, "press.news.example/c/", "press.news.example/ts/", false);
    }

    public static final String extractArticleId(String str) {
        // Version-1 hosts carry the id after "/api/vN/article-header/" as any run of hex digits
        // and dashes; other hosts need exactly 36 such characters after "/articles/<slug>/". Group
        // 1 is the id, and null comes back when nothing matches.
        MatchResult match = (getHostVersion(str) == 1 ? new Regex("/api/v\\d+/article-header/([\\da-fA-F-]+)") : new Regex("/articles/[a-z-]+/([\\da-fA-F-]{36})")).find(str, 0);
        if (match != null) {
            List<String> groups = match.getGroupValues();
            if (groups != null) {
                return groups.get(1);
            }
        }
        return null;
    }

    public static final String appendCodeQuery(String str) {
        // Appends "?" whether or not a query already exists, leaving the code value empty for the
        // caller to concatenate.
        return str + "?code=";
    }

    public static final String toBearerHeader(String str) {
        // An empty token yields null rather than a bare "Bearer " prefix.
        if (str.length() > 0) {
            return "Bearer " + str;
        }
        return null;
    }

    public static final Spanned fromHtml(String str) {
        Spanned spanned = HtmlCompat.fromHtml(str, 0);
        return spanned;
    }

    public static final String md5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            // Signum 1 makes the digest read as a positive number. toString(16) drops leading
            // zeros, and padStart restores the full 32 hex digits, so a digest starting with byte
            // 0x0a still begins with "0a".
            String bigInteger = new BigInteger(1, instance.digest(bytes)).toString(16);
            return StringsKt.padStart(bigInteger, 32, '0');
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String removeSmeSuffix(String str) {
        // Removes the marker wherever it appears, not only at the end.
        return StringsKt.replace(str, "(news.example)", "", false);
    }

    public static final String removeRegionPrefix(String str) {
        // Removes the prefix anywhere in the string, not only at the start.
        return StringsKt.replace(str, "Regióny - ", "", false);
    }

    public static final String removeDiacritics(String str) {
        // NFD splits an accented letter into a base letter plus combining marks, and this pattern
        // deletes those marks: "č" becomes "c" and "á" becomes "a". Letters that have no
        // decomposition are kept.
        Regex regex = new Regex("\\p{InCombiningDiacriticalMarks}+");
        String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
        return regex.replace(normalized, "");
    }

    public static final String sha1Hex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            byte[] digest = instance.digest(bytes);
            String hex = "";
            for (byte value : digest) {
                StringBuilder sb = new StringBuilder();
                // %02x keeps two digits per byte, and for a negative Byte the formatter adds 256,
                // so -1 prints as "ff"; the 20 SHA-1 bytes give 40 characters.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                sb.append(hex);
                sb.append(format);
                hex = sb.toString();
            }
            return hex;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String formatApiDate(String str) {
        try {
            // Keeps the ParseException handler valid for the compiler; the parser declares no checked exception.
            if (false) {
                throw (ParseException) null;
            }
            // Any ISO-8601 form that Joda accepts is parsed and shifted into the default time
            // zone; invalid input throws IllegalArgumentException, and the input is then returned
            // as is.
            DateTime dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(str);
            // Month abbreviations follow the default locale, because the formatter is given no
            // locale of its own.
            String formatted = DateTimeFormat.forPattern("dd. MMM. yyyy, HH:mm").print(dateTime);
            return formatted;
        } catch (ParseException | IllegalArgumentException unused) {
            return str;
        }
    }

    /**
     * Keeps only letters and digits, so the result is safe in a URL query.
     */
    public static final String sanitize(String str) {
        // Accented letters, spaces and punctuation are all dropped: "čaj 2" becomes "aj2".
        return str.replaceAll("[^A-Za-z0-9]", "");
    }

    public static final boolean isValidEmail(String str) {
        // Empty input is rejected before the pattern is tried.
        return str.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static final boolean isValidUrl(String str) {
        return URLUtil.isValidUrl(str);
    }

    public static final String pluralize(String str, int count, String one, String few, String other) {
        // The count picks the form: 1 uses one, 2 to 4 use few, and anything else (0, negatives, 5
        // or more) uses other. The count is the sole format argument, so few = "%d items" with 3
        // gives "3 items".
        if (count == 1) {
            String format = String.format(one, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            return format;
        } else if (count == 2 || count == 3 || count == 4) {
            String format = String.format(few, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            return format;
        } else {
            String format = String.format(other, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            return format;
        }
    }

    public static final int getHostVersion(String str) {
        // Any string that contains the API host counts as version 1, even when the host appears
        // only in a path or query.
        return StringsKt.contains(str, "api.news.example", false) ? 1 : 2;
    }

    public static final String randomShortId(String str) {
        String uuid = UUID.randomUUID().toString();
        // The first eight characters of a UUID string are hex digits, the group before its first
        // dash.
        String substring = uuid.substring(0, 8);
        return substring;
    }

    public static final String replaceBulletWithNbsp(String str) {
        return StringsKt.replace(str, "•", "\u00a0", false);
    }

    public static final String removeEmptyParagraphs(String str) {
        // Only these three exact forms are removed, the no-break-space one first; paragraphs with
        // attributes or other whitespace stay.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "<p>\u00a0</p>", "", false), "<p> </p>", "", false), "<p></p>", "", false);
    }

    public static final String decodeHtmlEntities(String str) {
        // The map keeps insertion order, so "&amp;" is replaced last. That way "&amp;aacute;"
        // becomes the literal "&aacute;" rather than "á".
        for (Map.Entry<String, String> entry : MapsKt.mapOf(TuplesKt.to("&aacute;", "á"), TuplesKt.to("&Aacute;", "Á"), TuplesKt.to("&eacute;", "é"), TuplesKt.to("&Eacute;", "É"), TuplesKt.to("&iacute;", "í"), TuplesKt.to("&Iacute;", "Í"), TuplesKt.to("&oacute;", "ó"), TuplesKt.to("&Oacute;", "Ó"), TuplesKt.to("&uacute;", "ú"), TuplesKt.to("&Uacute;", "Ú"), TuplesKt.to("&yacute;", "ý"), TuplesKt.to("&Yacute;", "Ý"), TuplesKt.to("&scaron;", "š"), TuplesKt.to("&Scaron;", "Š"), TuplesKt.to("&zcaron;", "ž"), TuplesKt.to("&Zcaron;", "Ž"), TuplesKt.to("&ccaron;", "č"), TuplesKt.to("&Ccaron;", "Č"), TuplesKt.to("&dcaron;", "ď"), TuplesKt.to("&Dcaron;", "Ď"), TuplesKt.to("&tcaron;", "ť"), TuplesKt.to("&Tcaron;", "Ť"), TuplesKt.to("&ncaron;", "ň"), TuplesKt.to("&Ncaron;", "Ň"), TuplesKt.to("&lcaron;", "ľ"), TuplesKt.to("&Lcaron;", "Ľ"), TuplesKt.to("&ocirc;", "ô"), TuplesKt.to("&Ocirc;", "Ô"), TuplesKt.to("&auml;", "ä"), TuplesKt.to("&Auml;", "Ä"), TuplesKt.to("&nbsp;", " "), TuplesKt.to("&quot;", "\""), TuplesKt.to("&ndash;", "–"), TuplesKt.to("&mdash;", "—"), TuplesKt.to("&hellip;", "…"), TuplesKt.to("&amp;", "&")).entrySet()) {
            str = StringsKt.replace(str, entry.getKey(), entry.getValue(), false);
        }
        return str;
    }

    public static final String addAppParams(String str, Context context) {
        // noAdverts is read from AuthData on each call and sent as "1" or "0"; app_version is a
        // fixed string.
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("mid", "10").appendQueryParameter("nightmode", NightModeHelper.INSTANCE.nightMode(context)).appendQueryParameter("app_version", "5.6.9").appendQueryParameter("noAdverts", AuthData.Companion.hasNoAdvert() ? "1" : "0").build().toString();
        return uri;
    }

    public static final String stripParagraphTags(String str) {
        // take(3) and takeLast(4) accept strings shorter than the tag. One leading "<p>" and one
        // trailing "</p>" are removed independently: "<p>Hi</p>" gives "Hi", and "Hi</p>" also
        // gives "Hi".
        if (StringsKt.take(str, 3).equals("<p>")) {
            str = str.substring(3);
        }
        if (!StringsKt.takeLast(str, 4).equals("</p>")) {
            return str;
        }
        String substring = str.substring(0, str.length() - 4);
        return substring;
    }

    public static final String addPageParam(String str, int page) {
        String url = str;
        // Matches addPageParams but without the limit parameter.
        String uri = Uri.parse(url).buildUpon().appendQueryParameter("page", String.valueOf(page)).appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    public static final String reformatSlovakDate(String str, String pattern) {
        String input = str;
        try {
            // Input must begin in the form "dd.MM.yyyy HH:mm". SimpleDateFormat.parse may stop
            // before the end, so trailing text is ignored. Both formatters use the Slovak locale,
            // so month and day names in the output pattern come out in Slovak.
            Date date = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("SK")).parse(input);
            if (date != null) {
                String format = new SimpleDateFormat(pattern, new Locale("SK")).format(date);
                return format;
            }
        } catch (ParseException unused) {
            // Unparseable input is returned unchanged.
        }
        return input;
    }

    public static final String appendMid(String str) {
        String uri = Uri.parse(str).buildUpon().appendQueryParameter("mid", "10").build().toString();
        return uri;
    }

    public static final String normalizeForSearch(String str) {
        // Truncation comes before decomposition, so the 99-character limit counts the original
        // characters.
        return removeDiacritics(StringsKt.take(str, 99));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write "throw sneakyThrow(e)", so the compiler
        // sees the calling method end. After erasure the cast checks nothing, and the original
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
