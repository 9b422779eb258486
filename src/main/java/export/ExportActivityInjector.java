/*
 * Component contract that fills in an export activity's injected dependencies.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity;

public interface ExportActivityInjector {
    void injectExportActivity(ExportVideoActivity activity);
}
