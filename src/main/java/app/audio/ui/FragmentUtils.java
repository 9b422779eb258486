package app.audio.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.s0_2;

import i6.f_2;
import j6.u_2;

import java.io.IOException;

import r4.w_2;

public final class FragmentUtils {

  /**
   * Passes an offset of 0, so sample data always starts at the beginning of the target.
   */
  public static int readSample(w_2 input, f_2 extractorInput, int length, boolean isLastSample) throws IOException {
    return input.b(extractorInput, length, isLastSample, 0);
  }

  public static void writeSample(w_2 input, u_2 data, int length) {
    input.f(data, length, 0);
  }

  /**
   * Returns the activity's default factory, matching the activity-scoped store used alongside it.
   */
  public static s0_2.b_2 requireDefaultViewModelFactory(Fragment fragment, String message) {
    s0_2.b_2 factory = fragment.G0().getDefaultViewModelProviderFactory();
    mf.f_2.f(factory, message);
    return factory;
  }
}
