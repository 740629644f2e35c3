/*
 * Wraps a ByteSink so that each write of a request body also updates a ProgressSpeedTracker, whose
 * content length is read once from the body at construction. After forwarding the bytes, write
 * adds them to the running totals and, at most every 300 ms or once the total reaches the content
 * length, computes the progress fraction and a rolling average speed, then posts the tracker to
 * the main thread through MainThreadPoster.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProgressTrackingSink extends ForwardingSink {
    public final RequestBody2 body;
    public final ProgressSpeedTracker progress;

    public ProgressTrackingSink(RequestBody2 requestBody2, ByteSink byteSink) {
        super(byteSink);
        this.body = requestBody2;
        ProgressSpeedTracker progressSpeedTracker = new ProgressSpeedTracker();
        this.progress = progressSpeedTracker;
        progressSpeedTracker.contentLength = requestBody2.contentLength();
    }

    @Override
    public final void write(Buffer buffer, long j) {
        // Bytes are forwarded first, so a write that throws leaves the progress counters
        // untouched.
        super.write(buffer, j);
        ProgressSpeedTracker progressSpeedTracker = this.progress;
        long j2 = progressSpeedTracker.contentLength;
        long j3 = progressSpeedTracker.bytesWritten + j;
        progressSpeedTracker.contentLength = j2;
        progressSpeedTracker.bytesWritten = j3;
        progressSpeedTracker.bytesSinceUpdate += j;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long j4 = elapsedRealtime - progressSpeedTracker.lastUpdateTime;
        // Report at most every 300 ms, and always once the body is fully written
        if (j4 >= 300L || progressSpeedTracker.bytesWritten == j2) {
            // Guards the bytes-per-second division below against a zero interval, which can occur
            // when the final write lands in the same millisecond as the last report.
            if (j4 == 0) {
                j4 = 1;
            }
            progressSpeedTracker.progress = (((float) j3) * 1.0f) / ((float) j2);
            ArrayList arrayList = progressSpeedTracker.speedSamples;
            // Speed sample in bytes per second: for example 60000 bytes over 300 ms gives 60000 *
            // 1000 / 300 = 200000.
            arrayList.add(Long.valueOf((progressSpeedTracker.bytesSinceUpdate * 1000) / j4));
            // Only the latest 10 samples are kept, so the average follows recent speed.
            if (arrayList.size() > 10) {
                arrayList.remove(0);
            }
            Iterator it = arrayList.iterator();
            long j5 = 0;
            while (it.hasNext()) {
                j5 = (long) (((float) j5) + ((Number) it.next()).longValue());
            }
            progressSpeedTracker.averageSpeed = j5 / arrayList.size();
            progressSpeedTracker.lastUpdateTime = elapsedRealtime;
            progressSpeedTracker.bytesSinceUpdate = 0L;
            int flag = RequestBody2.flag;
            MainThreadPoster.instance.handler.post(new SwitchRunnable(10, this.body, false, progressSpeedTracker));
        }
    }
}
