/*
 * Base activity that writes a debug log line in onCreate, onResume, onPause and onDestroy, each
 * after the superclass call and tagged with the runtime class's simple name.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadavel.driver.utils.LogUtils;

public class LifecycleLogActivity extends AppCompatActivity {
    public static final int $stable = 8;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() gives the concrete subclass, so a subclass named MainActivity logs
        // "[MainActivity] onCreate".
        LogUtils.d("[" + getClass().getSimpleName() + "] onCreate");
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("[" + getClass().getSimpleName() + "] onDestroy");
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        LogUtils.d("[" + getClass().getSimpleName() + "] onPause");
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        LogUtils.d("[" + getClass().getSimpleName() + "] onResume");
    }
}
