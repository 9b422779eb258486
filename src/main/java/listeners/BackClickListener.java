package listeners;

import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.trend.TrendDetailActivity;

/**
 * Back button listener; the kind selects the screen. Case 7 leaves the trend preview.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 7 are ignored; kind 7 needs a TrendDetailActivity target, or the cast
        // throws.
        switch (this.kind) {
            case 7:
                ((TrendDetailActivity) this.target).onBackPressed();
                return;
        }
    }
}
