package click;

import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

/**
 * Click handler chosen by kind; kind 7 is the VIP screen's back button.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds are ignored. Kind 7 needs an ActivityVip target and goes back as the system
        // back button would.
        if (kind == 7) {
            ((ActivityVip) target).onBackPressed();
        }
    }
}
