/*
 * Inflates two generated view bindings from the app's real layouts under Robolectric. One is
 * inflated on its own and one is attached to a parent. The tests check that the bindings' view
 * fields are found and that the root view ends up where it was asked to go.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's layouts reach Robolectric through aapt: a first-commit binding inflates its screen. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
  @Test
  public void errorDialogBindingFindsEveryView() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    ErrorDialogBinding binding = ErrorDialogBinding.inflate(inflater);
    assertNotNull(binding.btnOk);
    // The generated rootView field and getRoot() give the same view.
    assertEquals(binding.rootView, binding.getRoot());
  }

  @Test
  public void musicItemBindingInflatesLibraryViewIntoParent() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // With attachToParent set to true, the inflated root is added to the parent, so it becomes the
    // only child of the empty FrameLayout.
    AudioMyMusicItemBinding binding = AudioMyMusicItemBinding.inflate(inflater, parent, true);
    assertNotNull(binding.imgAudio);
    assertEquals(binding.getRoot(), parent.getChildAt(0));
  }
}
