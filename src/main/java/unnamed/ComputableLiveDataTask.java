/*
 * Runnable that runs one of two static ComputableLiveData routines on the wrapped instance: kind 0
 * selects a and any other kind selects b.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataTask implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataTask(ComputableLiveData computableLiveData, int i) {
        this.kind = i;
        this.liveData = computableLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ComputableLiveData computableLiveData = this.liveData;
        switch (i) {
            case 0:
                ComputableLiveData.a(computableLiveData);
                return;
            default:
                ComputableLiveData.b(computableLiveData);
                return;
        }
    }
}
