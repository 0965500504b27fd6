// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): told the return code when an
// asynchronous run ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
