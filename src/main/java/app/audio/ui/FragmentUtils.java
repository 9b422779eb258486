/*
 * Static helpers. Two of them wrap ExoPlayer's TrackOutput.sampleData with sample data part 0, the
 * main part, and one fetches the host activity's default view model factory.
 */
package app.audio.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentUtils {

  /**
   * The boolean goes to the end-of-input flag of sampleData, and the byte count that sampleData
   * returns is passed through unchanged.
   */
  public static int readSample(TrackOutput input, DataReader extractorInput, int length, boolean isLastSample) throws IOException {
    return input.sampleData(extractorInput, length, isLastSample, 0);
  }

  public static void writeSample(TrackOutput input, ParsableByteArray data, int length) {
    input.sampleData(data, length, 0);
  }

  public static ViewModelProvider.Factory requireDefaultViewModelFactory(Fragment fragment, String message) {
    // requireActivity throws IllegalStateException when the fragment is not attached; message
    // labels the value in the null-check error.
    ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, message);
    return factory;
  }
}
