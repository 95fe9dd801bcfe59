/*
 * Holds no state or behaviour of its own and only extends ViewModel.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.viewModel;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
