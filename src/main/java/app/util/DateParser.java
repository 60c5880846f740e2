package app.util;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Parses the ISO-8601 dates of the podcast API (episode publication dates) into joda DateTimes.
 */
public final class DateParser {
    private static final DateParser INSTANCE = new DateParser();

    private DateParser() {
    }

    public static DateParser getInstance() {
        return INSTANCE;
    }

    public final DateTime parse(String text) {
        return ISODateTimeFormat.dateTimeParser().parseDateTime(text);
    }
}
