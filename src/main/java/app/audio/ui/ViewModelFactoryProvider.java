/*
 * Zero-argument Kotlin function that returns the host activity's default ViewModelProvider.Factory
 * for activity-scoped view models; it throws if the fragment is not attached.
 */
package app.audio.ui;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    Fragment fragmentVar = fragment;
    return FragmentUtils.requireDefaultViewModelFactory(fragmentVar, "requireActivity().defaultViewModelProviderFactory");
  }
}
