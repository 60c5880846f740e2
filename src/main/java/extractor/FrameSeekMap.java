/*
 * Seek map built on E0.i_2. Its seek distance is frame.f, the same value handed to the superclass.
 * It has no data end position (-1), and getTimeUs defers to the inherited b.
 */
package extractor;

import E0.J_2;

final class FrameSeekMap extends E0.i_2 implements DistanceSeekMap {

    private final int seekDistance;

    public FrameSeekMap(long inputLength, long firstFramePosition, J_2.a_2 frame, boolean allowSeeks) {
        super(inputLength, firstFramePosition, frame.f, frame.c, allowSeeks);
        this.seekDistance = frame.f;
    }

    @Override
    public int getSeekDistance() {
        return this.seekDistance;
    }

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public long getTimeUs(long position) {
        return b(position);
    }
}
