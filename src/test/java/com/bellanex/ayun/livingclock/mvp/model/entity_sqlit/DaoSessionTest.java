/*
 * Round-trips three entity types through the app's DAO session. An alarm is inserted and loaded
 * back by the id insert returns. A request log is read back after the session is cleared. A media
 * row is listed with loadAll. Each check confirms that stored fields, including a null one, come
 * back as written.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bellanex.ayun.livingclock.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    @Test
    public void storesAndReadsBackAlarmsLogsAndMedia() {
        DaoSession session = App.get().getDaoSession();
        AlarmsEntity alarm = new AlarmsEntity();
        alarm.setName("起床");
        alarm.setTime("07:30");
        alarm.setCirculate(2);
        long lid = session.getAlarmsEntityDao().insert(alarm);
        AlarmsEntity read = session.getAlarmsEntityDao().load(lid);
        assertNotNull(read);
        assertEquals("07:30", read.getTime());
        assertEquals(2, read.getCirculate());
        // insert also writes the generated row id back into the entity's lid.
        assertEquals(Long.valueOf(lid), alarm.getLid());

        HttpRequestLog log = new HttpRequestLog(null, "POST /user/info {}");
        session.getHttpRequestLogDao().insert(log);
        // The clear sits between insert and load, so the message is checked after the session has
        // dropped what it held.
        session.clear();
        assertEquals("POST /user/info {}", session.getHttpRequestLogDao().load(log.getID()).getMsg());

        // A null id lets the database assign one; the null height is expected to come back as
        // null.
        session.getLocalMediasEntityDao().insert(new LocalMediasEntity(null, 1, "/sdcard/a.mp4", "a", "a.mp4", "me", 10L, null, null, "3"));
        List<LocalMediasEntity> medias = session.getLocalMediasEntityDao().loadAll();
        assertEquals("a.mp4", medias.get(0).getFile_name());
        assertEquals(null, medias.get(0).getHeight());
    }
}
