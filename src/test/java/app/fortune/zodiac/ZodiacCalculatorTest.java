/*
 * Walks STARTS and tests each boundary in 2024. Each listed first day must give its sign, and the
 * day before must give the sign of the preceding row, wrapping from the first row to the last. Two
 * more checks cover the turn of the year.
 */
package app.fortune.zodiac;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The sign boundaries: each sign's first day, and the day before it still in the previous sign. */
public class ZodiacCalculatorTest {
    /**
     * Month values are Calendar constants, which count from zero, and the rows run in order so
     * each row's predecessor is the sign just before it.
     */
    private static final Object[][] STARTS = {
            {"ar", Calendar.MARCH, 21}, {"ta", Calendar.APRIL, 20}, {"ge", Calendar.MAY, 21},
            {"ca", Calendar.JUNE, 22}, {"le", Calendar.JULY, 23}, {"vi", Calendar.AUGUST, 23},
            {"li", Calendar.SEPTEMBER, 23}, {"sc", Calendar.OCTOBER, 24}, {"sa", Calendar.NOVEMBER, 23},
            {"cp", Calendar.DECEMBER, 24}, {"aq", Calendar.JANUARY, 20}, {"pi", Calendar.FEBRUARY, 19},
    };

    private static String sign(int month, int day, int hour) {
        return ZodiacCalculator.create().getSign(new GregorianCalendar(2024, month, day, hour, 30));
    }

    @Test
    public void eachSignStartsOnItsFirstDay() {
        for (int i = 0; i < STARTS.length; i++) {
            Object[] start = STARTS[i];
            // For i = 0 this is (0 + 12 - 1) % 12 = 11, so the day before the ar start, March 20,
            // must give pi.
            Object[] previous = STARTS[(i + STARTS.length - 1) % STARTS.length];
            GregorianCalendar dayBefore = new GregorianCalendar(2024, (int) start[1], (int) start[2]);
            // Going back one day through Calendar handles month changes, for example from January
            // 20 to January 19.
            dayBefore.add(Calendar.DATE, -1);
            // First days are checked at 00:30 and days before at 23:30, so the sign must change
            // with the date itself and not at some hour within it.
            assertEquals(start[0], sign((int) start[1], (int) start[2], 0));
            assertEquals(previous[0], sign(dayBefore.get(Calendar.MONTH), dayBefore.get(Calendar.DATE), 23));
        }
        // cp spans the new year, so the last hour of December 31 and the first hour of January 1
        // both give cp.
        assertEquals("cp", sign(Calendar.DECEMBER, 31, 23));
        assertEquals("cp", sign(Calendar.JANUARY, 1, 0));
    }
}
