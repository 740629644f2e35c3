/*
 * Handle that lets a waiting entry in a GeocodeDispatcher's slot array be withdrawn. dispose takes
 * the dispatcher's lock and clears the slot only if the entry is still buffered and still owned by
 * this handle, then asks the dispatcher to trim its buffer.
 */
package unnamed;

import kotlin.Unit;

public final class BufferSlotHandle implements Disposable {
    public final GeocodeDispatcher buffer;
    public final ResumableCallback continuation;
    public final long index;
    public final Object value;

    public BufferSlotHandle(GeocodeDispatcher geocodeDispatcher, long j, Object obj, ResumableCallback resumableCallback) {
        this.buffer = geocodeDispatcher;
        this.index = j;
        this.value = obj;
        this.continuation = resumableCallback;
    }

    @Override
    public final void dispose() {
        GeocodeDispatcher geocodeDispatcher = this.buffer;
        synchronized (geocodeDispatcher) {
            long j = this.index;
            // An index below firstIndex has already left the buffer, so there is nothing to clear.
            if (j < geocodeDispatcher.firstIndex()) {
                return;
            }
            // The index maps to a slot by masking with length - 1; for example, index 13 in an
            // 8-slot array lands in slot 5.
            Object[] objArr = geocodeDispatcher.slots;
            objArr.getClass();
            // Only clear the slot while it still holds this handle.
            if (objArr[((int) j) & (objArr.length - 1)] != this) {
                return;
            }
            FlowFactory.setSlot(objArr, j, FlowFactory.EMPTY);
            geocodeDispatcher.trimBuffer();
            Unit unit = Unit.INSTANCE;
        }
    }
}
