package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's own receivers that the alarms changed (broadcast ACTION, limited to this package).
 */
public class CustomAlarmSender {
    public static final String ACTION = "com.bellanex.ayun.livingclock.CUSTOM_ALARM";
    private static final CustomAlarmSender instance = new CustomAlarmSender();

    public static CustomAlarmSender get() {
        return instance;
    }

    public void sendCustomAlarm(Context context) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()));
    }
}
