/*
 * Extends i_2 with argument 1 and adds a public mutable timeUs field.
 */
package app.media.decoder;

import l0.i_2;

public final class InputBuffer extends i_2 {

    public long timeUs;

    public InputBuffer() {
        super(1);
    }
}
