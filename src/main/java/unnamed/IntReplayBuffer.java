/*
 * Int view over the replay buffer held by GeocodeDispatcher. getValue reads the newest stored
 * element. addToLast emits that element plus a delta. Both run under the instance lock, so reading
 * the last value and emitting from it are not interleaved with other synchronized callers.
 */
package unnamed;

public final class IntReplayBuffer extends GeocodeDispatcher implements ValueHolder {

    @Override // unnamed.ValueHolder
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.buffer;
            buffer.getClass();
            // The index reduces to head + bufferSize - 1, the last written slot, and the mask
            // wraps it within a power-of-two array. For example, head 6, size 3 and length 8 give
            // slot 0.
            value = ((Number) buffer[(int) (replayIndex + (int) (getHead() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void addToLast(int i) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            buffer.getClass();
            tryEmit(((Number) buffer[(int) (replayIndex + (int) (getHead() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue() + i);
        }
    }

    public IntReplayBuffer(int i, int i1, BufferOverflowPolicy policy) {
        super(i, i1, policy);
    }
}
