/*
 * A provider factory that returns the Application reached from a ContextModule's context. It fails
 * fast with a NullPointerException when none is found.
 */
package injection;

import android.app.Application;

import contexts.ContextUtils;

import factories.ProviderFactory;

import modules.ContextModule;

import java.util.Objects;

public final class ApplicationProvider implements ProviderFactory {

    public static Application provideApplication(ContextModule module) {
        return Objects.requireNonNull(
            ContextUtils.getApplication(module.context), 
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
