package np.com.ideabreed.nepalisignageremote.activities.util;

/**
 * Server addresses. They are read each time a Retrofit is built, so a test can point them
 * elsewhere.
 */
public class ConstantData {
    // Signage server, no trailing slash; uploaded files are at imagePath + "/uploads/" + name.
    public static String imagePath = "http://localhost:8000";
    // BBC Nepali feed directory (the feed file is rss.xml).
    public static String bbcNepaliPath = "http://localhost:8000/feeds/bbc_nepali/";
    // BBC English feed directory (the feed file is rss.xml).
    public static String bbcEnglishPath = "http://localhost:8000/feeds/bbc_english/";
    // CNN feed directory (the feed file is edition.rss).
    public static String cnnPath = "http://localhost:8000/feeds/cnn/";
    // Setopati feed directory (the feed file is feed).
    public static String setoPath = "http://localhost:8000/feeds/setopati/";
    // Forecast service: {apiKey}/{lat},{lng} is appended.
    public static String weatherPath = "http://localhost:8000/forecast/";
}
