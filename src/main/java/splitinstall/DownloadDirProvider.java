/*
 * Builds a new DownloadDirectory on each get, rooted in the app's external files directory. Each
 * collaborator is pulled from its own provider; the exception is the executor, which is passed as
 * a Lazy so get is not called on executorProvider here.
 */
package splitinstall;

import android.content.Context;

import java.io.File;

public final class DownloadDirProvider implements core.Provider2 {
   public final core.Provider2 dirName;
   public final core.Provider2 sessionStoreProvider;
   public final core.Provider2 configProvider;
   public final core.Provider2 contextProvider;
   public final core.Provider2 stateProvider;
   public final core.Provider2 executorProvider;
   public final core.Provider2 fileProvider;

   @Override
   public final Object get() {
      String name = (String)this.dirName.get();
      SessionState sessionState = (SessionState)this.sessionStoreProvider.get();
      DownloadConfig config = (DownloadConfig)this.configProvider.get();
      Context context = ((ContextProvider)this.contextProvider).getContext();
      StatusStore statusStore = (StatusStore)this.stateProvider.get();
      core.Lazy executor = core.DoubleCheckProvider.lazy(this.executorProvider);
      FallbackStore fallbackStore = (FallbackStore)this.fileProvider.get();
      Object lock = DownloadDirectory.lock;
      File directory;
      // A non-null name adds a subdirectory, so name "splits" gives the external files dir plus
      // /splits. getExternalFilesDir can return null when external storage is unavailable, and
      // File with a null parent then resolves to the bare relative name.
      if (name != null) {
         directory = new File(context.getExternalFilesDir((String)null), name);
      } else {
         // With no name the files directory itself is used, which may be null.
         directory = context.getExternalFilesDir((String)null);
      }

      return new DownloadDirectory(directory, sessionState, config, context, statusStore, executor, fallbackStore);
   }

   public DownloadDirProvider(core.Provider2 dirName, core.Provider2 sessionStoreProvider, core.Provider2 configProvider, core.Provider2 contextProvider, core.Provider2 stateProvider, core.Provider2 executorProvider, core.Provider2 fileProvider) {
      this.dirName = dirName;
      this.sessionStoreProvider = sessionStoreProvider;
      this.configProvider = configProvider;
      this.contextProvider = contextProvider;
      this.stateProvider = stateProvider;
      this.executorProvider = executorProvider;
      this.fileProvider = fileProvider;
   }
}
