package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.adapter.AudioAdapter;
import app.audio.tabs.MyMusicTabFragment;
import app.binding.FragmentMyMusicTabBinding;
import app.camera.view.CameraSurfaceView;
import app.ui.controls.TimerFragment;
import zenvara.ZenvaRaDialog;
import he.ScanSettings;
import app.ads.binding.n0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * One adapter for many callback interfaces. Only e() branches on kind; the other methods assume a
 * fixed target type whatever the kind is.
 */
public final class CallbackAdapter implements p.a_2, i4.g0_2.b_2, j6.m_2.a_2, g8.a_2, androidx.lifecycle.z_2, CameraSurfaceView.TouchListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        // The target must be an n0_2 here, and its f field is passed to the listener.
        n0_2 playbackInfo = (n0_2) this.target;
        com.google.android.exoplayer2.x_2.d_2 listener = (com.google.android.exoplayer2.x_2.d_2) obj;
        int count = com.google.android.exoplayer2.k_2.n0;
        listener.U(playbackInfo.f);
    }

    @Override
    public Object apply(Object obj) {
        // The target must be an i4.g0_2 here, and the argument must be an open database.
        i4.g0_2 store = (i4.g0_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        y3.a_2 encoding = i4.g0_2.y;
        Objects.requireNonNull(store);
        // Dropped-event rows are deleted first, then the upload timestamp is set to the store's
        // current clock value.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value is concatenated into the SQL text as a number, not bound as a parameter.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.u.a()).execute();
        return null;
    }

    @Override
    public void e(Object obj) {
        boolean matched = false;
        switch (this.kind) {
            case 4:
                MyMusicTabFragment myMusicTabFragment = (MyMusicTabFragment) this.target;
                Collection collection = (ArrayList) obj;
                int defaultIndex = MyMusicTabFragment.defaultIndex;
                mf.f_2.g(myMusicTabFragment, "this$0");
                boolean hasItems = true;
                // A null list and an empty list both count as having no items.
                if (collection == null || collection.isEmpty()) {
                    hasItems = false;
                }
                if (hasItems) {
                    AudioAdapter audioAdapter = myMusicTabFragment.audioAdapter;
                    if (audioAdapter != null) {
                        mf.f_2.f(collection, "it");
                        // The adapter's list is replaced in full, not appended to, then the
                        // adapter is notified.
                        audioAdapter.audios.clear();
                        audioAdapter.audios.addAll(collection);
                        audioAdapter.a.b();
                        View view = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutLoading;
                        mf.f_2.f(view, "binding.layoutLoading");
                        view.setVisibility(8);
                        RecyclerView recyclerView = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).recAudio;
                        mf.f_2.f(recyclerView, "binding.recAudio");
                        q7.a_2.A(recyclerView);
                        RelativeLayout relativeLayout = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutNoMusic;
                        mf.f_2.f(relativeLayout, "binding.layoutNoMusic");
                        relativeLayout.setVisibility(8);
                        return;
                    }
                    // When the adapter is unset this reports the uninitialized property and
                    // throws, so the fallthrough is never reached.
                    mf.f_2.s("audioAdapter");
                    throw null;
                }
                // With no items, loading and the list are hidden and the empty-state view is
                // shown.
                View view2 = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutLoading;
                mf.f_2.f(view2, "binding.layoutLoading");
                view2.setVisibility(8);
                RecyclerView recyclerView2 = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).recAudio;
                mf.f_2.f(recyclerView2, "binding.recAudio");
                recyclerView2.setVisibility(8);
                RelativeLayout relativeLayout2 = ((FragmentMyMusicTabBinding) myMusicTabFragment.getBinding()).layoutNoMusic;
                mf.f_2.f(relativeLayout2, "binding.layoutNoMusic");
                q7.a_2.A(relativeLayout2);
                return;
            case 6:
                TimerFragment timerFragment = (TimerFragment) this.target;
                // The emitted value is ignored; only whether the record state already has a timer
                // matters.
                ScanSettings scanSettings = (ScanSettings) obj;
                int defaultTab = TimerFragment.DEFAULT_TAB;
                mf.f_2.g(timerFragment, "this$0");
                if (timerFragment.getRecordViewModel().getRecordState().timer != null) {
                    matched = true;
                }
                if (matched) {
                    // Switches to tab 1 only when a timer exists; otherwise nothing changes.
                    timerFragment.tab = 1;
                    timerFragment.updateTimerVisibility();
                    return;
                }
                return;
            // Every kind other than 4 and 6 lands here and needs an ZenvaRaDialog target.
            default:
                ZenvaRaDialog zenvaRaDialog = (ZenvaRaDialog) this.target;
                Boolean bool = (Boolean) obj;
                int defaultFlag = ZenvaRaDialog.DEFAULT_FLAG;
                mf.f_2.g(zenvaRaDialog, "this$0");
                // Null or false leaves the dialog open; only true dismisses it.
                if (bool != null && bool.booleanValue()) {
                    matched = true;
                }
                if (matched) {
                    zenvaRaDialog.S0(false, false);
                    return;
                }
                return;
        }
    }

    @Override
    public Object i(g8.g_2 task) {
        g8.h_2 completion = (g8.h_2) this.target;
        ExecutorService executorService = ia.h0_2.a;
        // Forwards the task outcome to the completion: the result on success, otherwise its
        // exception.
        if (task.n()) {
            completion.b(task.k());
        } else {
            Exception exception = task.j();
            // A failed task must carry an exception, or this throws.
            Objects.requireNonNull(exception);
            completion.a(exception);
        }
        return null;
    }
}
