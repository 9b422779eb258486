/*
 * Callback interface that receives a named event with its source and an extras bundle.
 */
package app.util2;

import android.os.Bundle;

public interface AppEventListener {
    void onEvent(String source, String name, Bundle extras);
}
