package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * Stands in for the face-swap SDK's GL utility: the OpenGL ES major version the device supports, 3
 * or 2, for GLSurfaceView.setEGLContextClientVersion.
 */
public class GlVersionHelper {

    public static int getSupportGLVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info.reqGlEsVersion >= 0x30000 ? 3 : 2;
    }
}
