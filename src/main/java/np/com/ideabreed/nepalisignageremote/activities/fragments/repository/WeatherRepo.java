/*
 * Declares an empty repository class that holds no state or methods.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.repository;

public class WeatherRepo {
}
