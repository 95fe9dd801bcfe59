package np.com.ideabreed.nepalisignageremote.activities.util;

/**
 * Devanagari digits and Nepali month names for the Nepali date and weather texts.
 */
public class NepaliTranslator {

    private static final char[] DIGITS = {'०', '१', '२', '३', '४', '५', '६', '७', '८', '९'};

    // Baisakh .. Chaitra; month 1 is Baisakh, as in Date.
    private static final String[] MONTHS = {"बैशाख", "जेठ", "असार", "साउन", "भदौ", "असोज",
            "कात्तिक", "मंसिर", "पुस", "माघ", "फागुन", "चैत"};

    /**
     * Turns each digit 0-9 into its Devanagari digit and leaves every other character.
     */
    public static String getNumber(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= '0' && c <= '9') {
                builder.append(DIGITS[c - '0']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The Nepali name of a 1-based month (1 is Baisakh, 12 is Chaitra).
     */
    public static String getMonth(int month) {
        return MONTHS[month - 1];
    }
}
