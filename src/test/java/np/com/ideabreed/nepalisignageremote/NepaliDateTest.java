package np.com.ideabreed.nepalisignageremote;

import org.junit.Test;

import java.util.GregorianCalendar;

import np.com.ideabreed.nepalisignageremote.activities.util.Date;
import np.com.ideabreed.nepalisignageremote.activities.util.NepaliTranslator;

import static org.junit.Assert.assertEquals;

/** Bikram Sambat conversion by the month lengths in shared/bs-month-days.txt; plain JUnit. */
public class NepaliDateTest {

    private static String bs(int year, int month, int day) {
        Date d = new Date(new GregorianCalendar(year, month - 1, day)).convertToNepali();
        return d.year + "-" + d.month + "-" + d.day;
    }

    @Test
    public void convertsAcrossMonthAndYearEnds() {
        assertEquals("2000-1-1", bs(1943, 4, 14));   // the table's first day
        assertEquals("2083-8-29", bs(2026, 12, 15)); // Mangsir 2083 has 29 days
        assertEquals("2083-9-1", bs(2026, 12, 16));
        assertEquals("2083-9-2", bs(2026, 12, 17));
        assertEquals("2080-12-30", bs(2024, 4, 12)); // Chaitra 2080, the year's last day
        assertEquals("2081-1-1", bs(2024, 4, 13));
        assertEquals("2073-12-15", bs(2017, 3, 28));
        assertEquals("पुस", NepaliTranslator.getMonth(9));       // Poush, as the home date names it
    }
}
