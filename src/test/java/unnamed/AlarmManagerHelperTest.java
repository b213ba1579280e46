/*
 * Checks how AlarmManagerHelper.nextTrigger picks the next ring time for an alarm, measured from a
 * fixed "now" of 12:00 on one day.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class AlarmManagerHelperTest {

    /**
     * Builds an alarm from its type, a date (left empty for type 1), an HH:mm time and an open
     * flag of 1 or 0.
     */
    private static AlarmsEntity alarm(int type, String date, String time, int open) {
        AlarmsEntity a = new AlarmsEntity();
        a.setType(type);
        a.setDate(date);
        a.setTime(time);
        a.setIsOpen(open);
        return a;
    }

    @Test
    public void aDailyAlarmRingsAtItsNextTimeAndAOneOffOnlyWhenAhead() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = f.parse("2026-12-16 12:00").getTime();
        AlarmManagerHelper h = AlarmManagerHelper.get();
        // Type 1 repeats daily: 13:00 is still ahead today, while 08:00 has passed and moves to
        // the next day. Type 2 rings once on its date, and gives -1 if that moment is already
        // past. A closed alarm or an unparsable 25:00 also gives -1.
        assertEquals(f.parse("2026-12-16 13:00").getTime(), h.nextTrigger(alarm(1, "", "13:00", 1), now));
        assertEquals(f.parse("2026-12-17 08:00").getTime(), h.nextTrigger(alarm(1, "", "08:00", 1), now));
        assertEquals(f.parse("2026-12-18 07:30").getTime(), h.nextTrigger(alarm(2, "2026-12-18", "07:30", 1), now));
        assertEquals(-1, h.nextTrigger(alarm(2, "2026-12-16", "11:59", 1), now));
        assertEquals(-1, h.nextTrigger(alarm(1, "", "13:00", 0), now));
        assertEquals(-1, h.nextTrigger(alarm(1, "", "25:00", 1), now));
    }
}
