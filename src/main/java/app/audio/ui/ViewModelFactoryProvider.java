package app.audio.ui;

import androidx.fragment.app.Fragment;

/**
 * Lazily supplies the activity's default factory, paired with the activity-scoped store.
 */
public final class ViewModelFactoryProvider extends mf.g_2 implements lf.a_2 {
  public final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object c() {
    Fragment fragmentVar = fragment;
    return FragmentUtils.requireDefaultViewModelFactory(fragmentVar, "requireActivity().defaultViewModelProviderFactory");
  }
}
