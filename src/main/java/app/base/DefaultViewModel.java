package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.trend.TrendRepository;

/**
 * Seeds a fresh live data holder with the current trends from the shared repository instance.
 */
public final class DefaultViewModel extends ViewModel {
    public DefaultViewModel() {
        MutableLiveData trendsLiveData = new MutableLiveData<>();

        TrendRepository trendRepository = TrendRepository.INSTANCE;
        trendsLiveData.setValue(TrendRepository.trends);
    }
}
