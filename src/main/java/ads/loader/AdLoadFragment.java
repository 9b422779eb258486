/*
 * Empty abstract base that ad-loading code extends from u_2.
 */
package ads.loader;

import androidx.fragment.app.u_2;

public abstract class AdLoadFragment extends u_2
{

}
