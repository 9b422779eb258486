/*
 * Injects an export activity's dependencies the first time its context becomes available, using
 * the owning HiltBaseActivity's injected flag so that repeated callbacks do nothing.
 */
package export;

import android.content.Context;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public ActivityContextListener(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The cast fails unless owner is an ExportVideoActivity.
        if(!owner.injected) {
            owner.injected = true;
            ((ExportActivityInjector)owner.generatedComponent())
                    .injectExportActivity((ExportVideoActivity)owner);
        }
    }
}
