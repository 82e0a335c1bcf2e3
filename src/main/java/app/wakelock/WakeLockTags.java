package app.wakelock;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

public class WakeLockTags {
    // Tag is the process id in the high bits combined with the lock's identity hash, plus an optional suffix
    public static String buildTag(PowerManager.WakeLock wakeLock, String extra) {
        // Example: pid 1234 and hash 5 give 5299989643269; extra "-a" makes "5299989643269-a".
        return String.valueOf((((long) Process.myPid()) << 32) | ((long) System.identityHashCode(wakeLock))) + (TextUtils.isEmpty(extra) ? "" : extra);
    }
}
