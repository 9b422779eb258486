/*
 * Drives a 10x10 OutfitSession with frames of one solid colour each and checks the scan effect.
 * Pixels the moving line has passed keep the colour of the frame in which they were passed, while
 * pixels ahead of it show the newest frame. With 1000 ms at 2 fps, the line crosses in two frames,
 * so after the second frame the session is finished and no longer running.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The scan: what the line has passed stays frozen, the rest follows the live frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutfitSessionTest {
  private static Bitmap frame(int color) {
    Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  private static OutfitSession session(int mode) {
    OutfitSession session = new OutfitSession(10, 10);
    session.setMode(mode);
    session.durationMs = 1000;
    // 1000 ms × 2 fps = 2 frames, and 10 px / 2 frames = 5 px per frame.
    session.fps = 2; // the line moves 5 px a frame and crosses in 2 frames
    session.start();
    return session;
  }

  @Test
  public void topToBottomFreezesPassedRows() {
    OutfitSession session = session(OutfitSession.MODE_DOWN);
    Bitmap first = session.process(frame(Color.RED));
    // Row 2 is within the first 5 rows, which the line passes during the first frame.
    assertEquals(Color.RED, first.getPixel(5, 2));
    assertTrue(session.running);
    Bitmap second = session.process(frame(Color.BLUE));
    assertEquals(Color.RED, second.getPixel(5, 2)); // passed in the first frame: frozen
    // Row 8 is passed only during the second frame, so it takes that frame's blue.
    assertEquals(Color.BLUE, second.getPixel(5, 8));
    assertTrue(session.finished);
    assertFalse(session.running);
  }

  @Test
  public void leftToRightFreezesPassedColumns() {
    OutfitSession session = session(OutfitSession.MODE_RIGHT);
    session.process(frame(Color.RED));
    Bitmap live = session.process(frame(Color.GREEN));
    // In the same way, column 2 is frozen red from the first frame, and column 8 shows the second
    // frame's green.
    assertEquals(Color.RED, live.getPixel(2, 5));
    assertEquals(Color.GREEN, live.getPixel(8, 5));
  }
}
