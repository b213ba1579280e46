/*
 * Checks that beans created with nothing set can be printed by toString, and read through a
 * primitive getter, without throwing. Absent references show as null and the unset count reads 0.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BeansTest {

    @Test
    public void absentFieldsPrintAndReadWithoutFailing() {
        assertEquals("DeviceLoginBean{state=null, userBase=null}", new DeviceLoginBean().toString());
        assertTrue(new UserBaseBean().toString().startsWith("UserBaseBean{userBaseInfo=null"));
        assertTrue(new CleanBean().toString().contains("List<String>='null'"));
        assertEquals(0, new PlotOptionsBean().getCost_number());
    }
}
