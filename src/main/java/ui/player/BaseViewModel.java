/*
 * Minimal ViewModel base whose constructor creates a SavedStateHandle and three MutableLiveData
 * objects without keeping references to them.
 */
package ui.player;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public BaseViewModel() {
        new SavedStateHandle();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
