/*
 * Holds a fixed list of four trend settings and maps each trend plus a display type to its image
 * resource. The list starts with defaultTrend, which is built with nulls in its last four
 * arguments. It is followed by three trends, each with an mp4 name, a credits string and an
 * integer, plus in some cases a state object and a MusicFilter. drawableFor switches on the
 * trend's id string and then on trendType - 1, where 0 picks a trend image, 1 a detail image and 2
 * a filter image.
 */
package app.trend;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.filter.MusicFilter;
import app.trend.state.OutfitState;
import app.trend.state.RecordState;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import model.ScanSettings;

public final class TrendRepository {
    public static final TrendRepository INSTANCE = new TrendRepository();
    public static final ScanSettings defaultTrend;
    /**
     * Fixed-size list from Arrays.asList, so adding or removing throws; index 0 is defaultTrend,
     * which TrendAdapter hides outside type 3.
     */
    public static final List<ScanSettings> trends;

    static {
        MusicFilter audioAsset = new MusicFilter("how_steady_is_your_hand.mp3", R.raw.how_steady_is_your_hand, 16000);
        MusicFilter beforeAfterAudio = new MusicFilter("before_and_after.mp3", R.raw.before_and_after, 12000);
        defaultTrend = new ScanSettings(0, "tool_0", "", null, null, null, null);
        trends = Arrays.asList(new ScanSettings[]{defaultTrend,
                new ScanSettings(1, "tool_1", "Trend_01.mp4", new RecordState(null), beforeAfterAudio,
                Integer.valueOf(R.string.credits_trend_1), Integer.valueOf(12000)),
                new ScanSettings(2, "tool_2", "Trend_02.mp4", new OutfitState(false), null, Integer.valueOf(R.string.credits_trend_2),
                Integer.valueOf(2500)),
                new ScanSettings(3, "tool_3", "Trend_03.mp4", null, audioAsset, Integer.valueOf(R.string.credits_trend_3),
                Integer.valueOf(16000))});
    }

    // Trend types are 1-based; 0 stands for a missing value.
    public final int drawableFor(ScanSettings trend, int trendType) {
        Intrinsics.checkNotNullParameter(trend, "trend");
        // The ids tool_0, tool_1 and tool_2 have their own cases; tool_3 and any other id fall
        // through to the _03 images below.
        switch (trend.id) {
            case "tool_0": {
                if (trendType == 0) {
                    throw null;
                }
                // tool_0 yields filter_00 for every trendType from 1 to 3, and any other value
                // throws.
                int index = trendType - 1;
                if (index != 0 && index != 1 && index != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return R.drawable.filter_00;
            }
            case "tool_1": {
                if (trendType == 0) {
                    throw null;
                }
                // For example, trendType 1 gives index 0 and trend_01, 2 gives detail_01, and 3
                // gives filter_01.
                int index = trendType - 1;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return R.drawable.filter_01;
                    }
                    return R.drawable.detail_01;
                }
                return R.drawable.trend_01;
            }
            case "tool_2": {
                if (trendType == 0) {
                    throw null;
                }
                int index = trendType - 1;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return R.drawable.filter_02;
                    }
                    return R.drawable.detail_02;
                }
                return R.drawable.trend_02;
            }
            default:
                break;
        }
        if (trendType == 0) {
            throw null;
        }
        // The fallback uses the same mapping; for example, tool_3 with trendType 3 gives index 2
        // and filter_03.
        int index = trendType - 1;
        int drawable;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                drawable = R.drawable.filter_03;
            } else {
                drawable = R.drawable.detail_03;
            }
        } else {
            drawable = R.drawable.trend_03;
        }
        return drawable;
    }
}
