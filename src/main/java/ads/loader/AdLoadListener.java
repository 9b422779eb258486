/*
 * Abstract callback with two hooks: one takes a fragment, the other an activity with its binding.
 */
package ads.loader;

import android.app.Activity;

import androidx.fragment.app.u_2;

import app.ads.binding.AdBinding;

public abstract class AdLoadListener
{
    public abstract void onFragmentReady(u_2 fragment);

    public abstract void onActivityReady(Activity activity, AdBinding binding);
}
