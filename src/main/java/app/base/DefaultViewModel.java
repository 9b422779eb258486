package app.base;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.y_2;

import app.trend.TrendRepository;

/**
 * Seeds a fresh live data holder with the current trends from the shared repository instance.
 */
public final class DefaultViewModel extends p0_2 {
    public DefaultViewModel() {
        y_2 trendsLiveData = new y_2<>();

        TrendRepository trendRepository = TrendRepository.INSTANCE;
        trendsLiveData.j(TrendRepository.trends);
    }
}
