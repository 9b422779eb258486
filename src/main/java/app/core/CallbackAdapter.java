/*
 * Turns LiveData emissions into UI updates for one of three screens, picked by kind at
 * construction and by the cast of target in onChanged. Kind 4 swaps a music list in or shows the
 * empty state, kind 6 moves a timer screen to tab 1 when the current trend has a fixed duration,
 * and every other kind dismisses a dialog on a true value. Each branch casts the emitted value
 * unchecked, so an emission of the wrong type throws ClassCastException.
 */
package app.core;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.adapter.AudioAdapter;
import app.audio.tabs.MyMusicTabFragment;
import app.binding.FragmentMyMusicTabBinding;
import app.camera.view.CameraSurfaceView;
import app.ui.controls.TimerFragment;
import zenvara.ZenvaRaDialog;
import app.filter.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import model.ScanSettings;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One adapter for the LiveData observers (kinds 4 and 6, default) and the camera surface's touch
 * listener (kind 5, read by CameraSurfaceView); onChanged branches on kind.
 */
public final class CallbackAdapter implements Observer<Object>, CameraSurfaceView.TouchListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onChanged(Object obj) {
        // matched starts false on every call and is only set by kind 6 and the default branch;
        // kind 4 uses its own hasItems flag.
        boolean matched = false;
        switch (this.kind) {
            case 4:
                MyMusicTabFragment myMusicTabFragment = (MyMusicTabFragment) this.target;
                Collection collection = (ArrayList) obj;
                int defaultIndex = MyMusicTabFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(myMusicTabFragment, "this$0");
                boolean hasItems = true;
                // A null list and an empty list are treated alike: both lead to the empty state
                // below.
                if (collection == null || collection.isEmpty()) {
                    hasItems = false;
                }
                if (hasItems) {
                    AudioAdapter audioAdapter = myMusicTabFragment.audioAdapter;
                    // An unset adapter throws an uninitialized-property exception rather than
                    // dropping the list; the throw null after it is never reached.
                    if (audioAdapter != null) {
                        Intrinsics.checkNotNullExpressionValue(collection, "it");
                        // The adapter's list is cleared and refilled in place, then
                        // notifyDataSetChanged redraws every row.
                        audioAdapter.getAudios().clear();
                        audioAdapter.getAudios().addAll(collection);
                        audioAdapter.notifyDataSetChanged();
                        View view = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutLoading;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.layoutLoading");
                        // Visibility 8 is View.GONE; with data, the loading view and the no-music
                        // layout are hidden and the recycler is shown.
                        view.setVisibility(8);
                        RecyclerView recyclerView = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).recAudio;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recAudio");
                        AppUtils.show(recyclerView);
                        RelativeLayout relativeLayout = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutNoMusic;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutNoMusic");
                        relativeLayout.setVisibility(8);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                    throw null;
                }
                // Empty state: the loading view and the list are set GONE and only the no-music
                // layout is made visible through AppUtils.show.
                View view2 = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutLoading;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.layoutLoading");
                view2.setVisibility(8);
                RecyclerView recyclerView2 = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).recAudio;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recAudio");
                recyclerView2.setVisibility(8);
                RelativeLayout relativeLayout2 = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutNoMusic;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.layoutNoMusic");
                AppUtils.show(relativeLayout2);
                return;
            case 6:
                TimerFragment timerFragment = (TimerFragment) this.target;
                // The emitted value is ignored; only whether the current trend fixes its own record
                // length matters.
                ScanSettings scanSettings = (ScanSettings) obj;
                int defaultTab = TimerFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                // A null duration leaves matched false, so tab and timer visibility stay as they
                // were.
                if (timerFragment.getRecordViewModel().getCurrentTrend().duration != null) {
                    matched = true;
                }
                if (matched) {
                    // Switches to tab 1 only when the length is fixed; otherwise nothing changes.
                    timerFragment.tab = 1;
                    // tab is assigned before updateTimerVisibility runs, so that call reads tab 1.
                    timerFragment.updateTimerVisibility();
                    return;
                }
                return;
            // Every kind other than 4 and 6 lands here and needs an ZenvaRaDialog target.
            default:
                ZenvaRaDialog zenvaRaDialog = (ZenvaRaDialog) this.target;
                Boolean bool = (Boolean) obj;
                int defaultFlag = ZenvaRaDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(zenvaRaDialog, "this$0");
                // Only a non-null true dismisses; null or false leaves the dialog shown.
                if (bool != null && bool.booleanValue()) {
                    matched = true;
                }
                if (matched) {
                    zenvaRaDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
