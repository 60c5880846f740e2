/*
 * Turns WebVTT bytes into a list of TimedToken cues, sorted by TimedToken's own ordering. It
 * checks the header, skips the rest of the header block, and then looks at the first line of each
 * block: STYLE and NOTE blocks are skipped and every other block goes to ExoPlayer's
 * WebvttCueParser.
 */
package app.subtitle;

import android.text.TextUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.text.webvtt.WebvttCueParser;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timing.TimedToken;

public final class WebVttParser {
    /**
     * One buffer per instance, reset at the start of each parse, so one parse call must finish
     * before the next starts.
     */
    private final ParsableByteArray buffer = new ParsableByteArray();

    /**
     * Reads one line to classify the next block (0 end of input, 2 a line that is exactly STYLE, 1
     * a line starting with NOTE, 3 anything else), then rewinds to that line so the block is read
     * whole.
     */
    private static int readBlockType(ParsableByteArray parsableByteArray) {
        int i = -1;
        int i2 = 0;
        while (i == -1) {
            i2 = parsableByteArray.getPosition();
            String readLine = parsableByteArray.readLine();
            if (readLine == null) {
                i = 0;
            } else if ("STYLE".equals(readLine)) {
                i = 2;
            } else if (readLine.startsWith("NOTE")) {
                i = 1;
            } else {
                i = 3;
            }
        }
        parsableByteArray.setPosition(i2);
        return i;
    }

    /**
     * Reads through the next empty line; TextUtils.isEmpty also treats the null returned at end of
     * input as empty.
     */
    private static void skipBlock(ParsableByteArray parsableByteArray) {
        String readLine;
        do {
            readLine = parsableByteArray.readLine();
        } while (!TextUtils.isEmpty(readLine));
    }

    public final List parse(byte[] data) {
        ArrayList arrayList = new ArrayList();
        buffer.reset(data, data.length);
        ArrayList<WebvttCssStyle> arrayList2 = new ArrayList<>();
        try {
            WebvttParserUtil.validateWebvttHeaderLine(buffer);
        } catch (ParserException unused) {
            // A bad header yields an empty list, not an exception.
            return arrayList;
        }
        skipBlock(buffer);
        while (true) {
            int readBlockType = readBlockType(buffer);
            if (readBlockType == 0) {
                Collections.sort(arrayList);
                return arrayList;
            } else if (readBlockType != 3) {
                skipBlock(buffer);
            } else {
                // The style list stays empty because STYLE blocks are skipped; blocks that give no
                // cue are dropped.
                WebvttCueInfo parseCue = WebvttCueParser.parseCue(buffer, arrayList2);
                if (parseCue != null) {
                    // toSeconds truncates, so a cue from 1500000 to 3999999 microseconds runs from
                    // 1 to 3; missing text becomes an empty string.
                    arrayList.add(new TimedToken(parseCue.cue.text != null ? parseCue.cue.text.toString() : "", TimeUnit.MICROSECONDS.toSeconds(parseCue.startTimeUs), TimeUnit.MICROSECONDS.toSeconds(parseCue.endTimeUs)));
                }
            }
        }
    }
}
