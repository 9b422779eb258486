/*
 * Holds the trend list for observers: the constructor seeds the LiveData once with
 * TrendRepository.trends, and nothing in this class sets it again.
 */
package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.trend.TrendRepository;

public final class DefaultViewModel extends ViewModel {
    private final MutableLiveData trendsLiveData = new MutableLiveData<>();

    public DefaultViewModel() {

        TrendRepository trendRepository = TrendRepository.INSTANCE;
        trendsLiveData.setValue(TrendRepository.trends);
    }

    public LiveData getTrendsLiveData() {
        return trendsLiveData;
    }
}
