/*
 * At class load, assembles a text that names the process UID and PID; the constructor reads the
 * package name.
 */
package process.logging;

import android.content.Context;
import android.os.Process;

public final class ProcessInfoLogger {

    static {
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        StringBuilder sb = new StringBuilder(39);
        sb.append("UID: [");
        sb.append(myUid);
        sb.append("]  PID: [");
        sb.append(myPid);
        sb.append("] ");
        String prefix = sb.toString();
        // The built message is not used any further
        if ("SplitInstallInfoProvider".length() != 0) {
            prefix.concat("SplitInstallInfoProvider");
        } else {
            new String(prefix);
        }
    }

    public ProcessInfoLogger(Context context) {
        context.getPackageName();
    }

}
