/*
 * Shows three resolution buttons for the camera screen and highlights the one matching currentTab.
 * The binding is built by looking up each button by id. The chosen tab is restored from saved
 * state before the buttons are coloured, and click handling goes to listener objects that receive
 * this fragment. When attached, it registers itself with a CameraActivity host. As a playback
 * listener, it hides while a clip plays or pauses and reappears once playback stops.
 */
package app.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

import ui.player.BaseBindingFragment;
import app.binding.ResolutionBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.listeners.ClickDispatcher;
import listeners.ClickHandler;
import app.playback2.PlaybackListener;
import androidx.viewbinding.ViewBinding;

public final class ResolutionFragment extends BaseBindingFragment implements PlaybackListener {

    public static final int defaultTab = 0;
    /**
     * updateTabColors reads 0 as 480, 1 as 720, and any other value as full HD.
     */
    public int currentTab = defaultTab;

    @Override public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_resolution, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.btn_480;
        TextView btn480 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_480);
        if (btn480 != null) {
            id = R.id.btn_720;
            TextView btn720 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_720);
            if (btn720 != null) {
                id = R.id.btn_full_hd;
                TextView btnFullHd = (TextView) ViewBindings.findChildViewById(view, R.id.btn_full_hd);
                if (btnFullHd != null) {
                    return new ResolutionBinding((LinearLayout) view, btn480, btn720, btnFullHd);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onInitialize(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, which matches defaultTab.
        currentTab = savedInstanceState == null ? defaultTab
                : savedInstanceState.getInt("arg_current_tab");
        // Colours are applied before the listeners are set, so the restored tab shows highlighted
        // from the start.
        updateTabColors();

        ((ResolutionBinding) getBinding()).btn480.setOnClickListener(new ClickHandler(this, 1));
        ((ResolutionBinding) getBinding()).btn720.setOnClickListener(new NavigationClickListener(this, 0));
        ((ResolutionBinding) getBinding()).btnFullHd.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public final int getActiveTabColor() {
        Context context = requireContext();
        return ContextCompat.getColor(context, R.color.primary_one);
    }

    public final int getInactiveTabColor() {
        Context context = requireContext();
        return ContextCompat.getColor(context, R.color.white);
    }

    /**
     * Exactly one button gets the accent colour and the other two get white.
     */
    public final void updateTabColors() {
        if (currentTab == 0) {
            ((ResolutionBinding) getBinding()).btn480.setTextColor(getActiveTabColor());
            ((ResolutionBinding) getBinding()).btn720.setTextColor(getInactiveTabColor());
            ((ResolutionBinding) getBinding()).btnFullHd.setTextColor(getInactiveTabColor());
        } else if (currentTab == 1) {
            ((ResolutionBinding) getBinding()).btn480.setTextColor(getInactiveTabColor());
            ((ResolutionBinding) getBinding()).btn720.setTextColor(getActiveTabColor());
            ((ResolutionBinding) getBinding()).btnFullHd.setTextColor(getInactiveTabColor());
        } else {
            ((ResolutionBinding) getBinding()).btn480.setTextColor(getInactiveTabColor());
            ((ResolutionBinding) getBinding()).btn720.setTextColor(getInactiveTabColor());
            ((ResolutionBinding) getBinding()).btnFullHd.setTextColor(getActiveTabColor());
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Only a CameraActivity host gets a reference to this panel; any other host is left alone.
        if (context instanceof CameraActivity) {
            ((CameraActivity) context).resolutionPanel = this;
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that onInitialize reads back.
        outState.putInt("arg_current_tab", currentTab);
    }

    @Override public void onPlay() {
        LinearLayout root = ((ResolutionBinding) getBinding()).root;
        // The panel hides on play and on pause alike; only onPlaybackStopped shows it again.
        root.setVisibility(View.GONE);
    }

    @Override public void onPlaybackPaused() {
        LinearLayout root = ((ResolutionBinding) getBinding()).root;
        root.setVisibility(View.GONE);
    }

    @Override public void onPlaybackStopped() {
        LinearLayout root = ((ResolutionBinding) getBinding()).root;
        root.setVisibility(View.VISIBLE);
    }
}
