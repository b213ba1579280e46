package unnamed;

import android.os.Build;

/**
 * The phone's manufacturer (Build.MANUFACTURER) and the vendors whose own permission pages the app
 * knows.
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo get() {
        return instance;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public boolean isXiaomi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isHUAWEI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
