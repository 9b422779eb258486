/*
 * Abstract service component type for Hilt that also serves ServiceInjector.
 */
package app.base2;

import export.ServiceInjector;

public abstract class BaseMenuHost implements dagger.hilt.android.components.ServiceComponent, ServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
