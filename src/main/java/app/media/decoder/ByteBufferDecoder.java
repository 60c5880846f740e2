package app.media.decoder;

import f0.K_2;
import i0.a_2;

import java.nio.ByteBuffer;

/**
 * decode is final, so every subclass gets the buffer check before decodeBuffer runs.
 */
public abstract class ByteBufferDecoder implements BufferDecoder {

    @Override
    public final K_2 decode(InputBuffer inputBuffer) {
        ByteBuffer data = a_2.e(inputBuffer.e);
        // The data must be a heap buffer that starts at its backing array's first byte.
        a_2.a(
                data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, data);
    }

    protected abstract K_2 decodeBuffer(InputBuffer inputBuffer, ByteBuffer data);
}
