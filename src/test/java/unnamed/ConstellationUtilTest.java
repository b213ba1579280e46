/*
 * Checks getConstellation at the twelve sign boundaries: each listed date must give its sign, and
 * the day before must give the previous sign. The chain starts from 摩羯座, which comes before 水瓶座,
 * and 1 January and 31 December check the wrap at the year's end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstellationUtilTest {

    @Test
    public void eachSignStartsOnItsDayAndTheDayBeforeIsThePreviousSign() {
        String[] firstDays = {"01-20 水瓶座", "02-19 双鱼座", "03-21 白羊座", "04-20 金牛座", "05-21 双子座",
                "06-22 巨蟹座", "07-23 狮子座", "08-23 处女座", "09-23 天秤座", "10-24 天蝎座", "11-23 射手座",
                "12-22 摩羯座"};
        String previous = "摩羯座";
        for (String entry : firstDays) {
            String month = entry.substring(0, 2);
            int day = Integer.parseInt(entry.substring(3, 5));
            String sign = entry.substring(6);
            assertEquals(entry, sign, ConstellationUtil.get().getConstellation(month, String.valueOf(day)));
            // The day before is given a leading zero, so "01-20" asks for "019". The month stays
            // two digits, as in "01", while the last two asserts pass "1", so both padded and
            // unpadded strings have to parse.
            assertEquals(entry, previous, ConstellationUtil.get().getConstellation(month, "0" + (day - 1)));
            previous = sign;
        }
        assertEquals("摩羯座", ConstellationUtil.get().getConstellation("1", "1"));
        assertEquals("摩羯座", ConstellationUtil.get().getConstellation("12", "31"));
    }
}
