/*
 * Maps one int to a click action on an untyped target. Only kind 3 acts: it casts the target to
 * SettingActivity and shows a new DisclaimerDialog tagged with its simple class name. Every other
 * kind ignores the click.
 */
package click;

import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

import app.dialog.DisclaimerDialog;

/**
 * Click handler chosen by kind; kind 3 is the settings screen's disclaimer row.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            SettingActivity activity = (SettingActivity) target;
            new DisclaimerDialog().show(activity.getSupportFragmentManager(), DisclaimerDialog.class.getSimpleName());
        }
    }
}
