package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app in its host: `mvn -B test -Dtest=StartApp`. Runs the launcher under Robolectric through
 * App, follows where the app goes, prints the screen it lands on and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        // No terms flag is set, so this shows what a first launch lands on.
        Activity screen = AppHost.launch(Duration.ofSeconds(5));
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory, which is the project root under Maven.
        File png = new File("target/screenshots/start.png");
        // The NATIVE graphics mode on the class is what gives the PNG real pixels.
        AppHost.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
