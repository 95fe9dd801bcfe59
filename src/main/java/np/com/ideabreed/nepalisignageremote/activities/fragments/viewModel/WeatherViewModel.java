/*
 * An empty ViewModel subclass with no fields and no methods.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel;

import androidx.lifecycle.ViewModel;

public class WeatherViewModel extends ViewModel {
}
