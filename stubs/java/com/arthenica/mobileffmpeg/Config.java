// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg), native code that no registry here
// serves: the return codes FFmpeg runs end with.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
}
