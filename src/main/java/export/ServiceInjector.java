/*
 * Component contract that fills in the export service's injected dependencies.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

public interface ServiceInjector {
    void injectService(ExportVideoService2 service);
}
