// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg), whose FFmpeg is native code that can't
// run here. It does on the JVM what the app's commands need of it: the output file the command
// names, made from its input. There is no encoder, so the input is copied as it is.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final String TAG = "mobile-ffmpeg";
    private static final int RETURN_CODE_ERROR = 1;
    private static final AtomicLong executionIds = new AtomicLong();

    /**
     * Runs an ffmpeg command line: the file after "-i" is the input and the last argument the
     * output, which is overwritten. The callback gets the return code on the main thread after
     * this returns: success, or 1 when there is no input or it can't be copied.
     */
    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long executionId = executionIds.incrementAndGet();
        int returnCode = execute(arguments);
        new Handler(Looper.getMainLooper()).post(() -> executeCallback.apply(executionId, returnCode));
        return executionId;
    }

    private static int execute(String[] arguments) {
        String input = null;
        for (int i = 0; i < arguments.length - 1; i++) {
            if ("-i".equals(arguments[i])) {
                input = arguments[i + 1];
            }
        }
        if (input == null || arguments.length < 3) {
            Log.e(TAG, "No input or output file in the command");
            return RETURN_CODE_ERROR;
        }
        File output = new File(arguments[arguments.length - 1]);
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Config.RETURN_CODE_SUCCESS;
        } catch (IOException e) {
            Log.e(TAG, "Failed to write " + output, e);
            return RETURN_CODE_ERROR;
        }
    }
}
