/*
 * Declares one decode operation that turns an InputBuffer into a K_2.
 */
package app.media.decoder;

import f0.K_2;

public interface BufferDecoder {

    public K_2 decode(InputBuffer inputBuffer);
}
