/*
 * Runs the bottom control panel of the camera screen. It builds its view binding, gets a
 * RecordViewModel lazily from the store and factory supplied by ViewModelStoreGetter and
 * ViewModelFactoryGetter, binds click listeners to its buttons and tracks the selected trend.
 * Trend changes from the click and scroll listeners set trend and then call applyTrend. applyTrend
 * redraws the tool area and, when the host is a CameraActivity, hides the outfit result, may
 * refresh the camera and hands the trend to the camera's view model. The base class drives the
 * calls in order: onInitialize loads the current trend, onSetup binds clicks and onReady observes
 * the view model. onAttach registers the fragment with its host.
 */
package app.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;

import app.ads.binding.BusyObserver;
import app.ads.binding.UpdatedObserver;
import app.binding.ActivityCameraBinding;
import app.binding.FragmentLayoutBottomBinding;
import app.camera.handlers.Refreshable;
import app.click.SecondaryClickListener;
import app.listeners.ShareClickListener;
import app.session.OutfitSession;
import app.outfit.OutfitItem;
import ui.player.BaseBindingFragment;
import app.trend.TrendRepository;
import model.ScanSettings;
import app.trend.state.BottomState;
import app.trend.state.NoneState;
import app.trend.state.OutfitState;
import app.trend.state.RecordState;
import androidx.viewbinding.ViewBindings;
import app.util5.ApplyTrendTask;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class BottomFragment extends BaseBindingFragment implements Refreshable {
    /**
     * Always 0; it is assigned only in the static block.
     */
    public static final int stable;
    /**
     * Stays null unless the host context implements BottomListener when onAttach runs.
     */
    public BottomListener listener;
    /**
     * Holds the RecordViewModel, which is created on the first getViewModel call, so it must not
     * be read before the fragment is attached.
     */
    public final Lazy viewModel;
    /**
     * Starts as TrendRepository.defaultTrend; onInitialize replaces it with the view model's
     * current trend, and the trend listeners overwrite it before each applyTrend call.
     */
    public ScanSettings trend = TrendRepository.defaultTrend;
    /**
     * reset() sets this back to true.
     */
    public boolean ready = true;
    /** True while a recording started from this panel runs; its stop button clears it. */
    public boolean isRecording;

    public interface BottomListener {
        void onReady();

        void onRecordingStopped();
    }

    static {
        stable = 0;
    }

    public BottomFragment() {
        // Builds the lazy view model holder; the two getters supply the store and factory only
        // when the holder is first read.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
    }

    /** Shows the selected trend in this panel and passes it on to the camera screen. */
    public static final void applyTrend(BottomFragment fragment) {
        // The panel is updated first so its tool area matches the new trend, even when the host is
        // not a CameraActivity.
        fragment.updateTrendUI(fragment.trend);
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof CameraActivity) {
            CameraActivity cameraActivity = (CameraActivity) activity;
            ScanSettings trend = fragment.trend;
            ImageView outfitResult = ((ActivityCameraBinding) cameraActivity.getBinding()).ivOutfitResult;
            // The previous outfit result image is hidden on every trend change.
            outfitResult.setVisibility(View.GONE);
            if (trend.state instanceof RecordState) {
                RecordState recordState = cameraActivity.getRecordViewModel().getAudioTrend();
                // For a record trend, the camera refreshes only once the view model's audio trend
                // has media; a null audio trend or null media skips the refresh. For example,
                // picking a record trend before any audio is chosen leaves the preview alone.
                if ((recordState == null ? null : recordState.media) != null) {
                    cameraActivity.trendChanged = true;
                    cameraActivity.refresh();
                }
            } else {
                // Every non-record state, including none and outfit, marks the trend as changed
                // and refreshes the camera at once.
                cameraActivity.trendChanged = true;
                cameraActivity.refresh();
            }
            // The trend reaches the record view model in all cases, including when the refresh
            // above was skipped.
            cameraActivity.getRecordViewModel().applyTrend(trend);
        }
    }

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent; the base class is left to attach the returned
        // root.
        View view = getLayoutInflater().inflate(R.layout.fragment_layout_bottom, null, false);
        // Looks up every child view; the id of the first missing one is reported.
        int id = R.id.bottom_layout;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            id = R.id.btn_add_media;
            TextView btnAddMedia = (TextView) ViewBindings.findChildViewById(view, R.id.btn_add_media);
            if (btnAddMedia != null) {
                id = R.id.btn_camera;
                View btnCamera = ViewBindings.findChildViewById(view, R.id.btn_camera);
                if (btnCamera != null) {
                    id = R.id.btn_gallery;
                    FrameLayout btnGallery = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_gallery);
                    if (btnGallery != null) {
                        id = R.id.btn_loop;
                        FrameLayout btnLoop = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_loop);
                        if (btnLoop != null) {
                            id = R.id.btn_once;
                            FrameLayout btnOnce = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_once);
                            if (btnOnce != null) {
                                id = R.id.btn_switch_camera;
                                FrameLayout btnSwitchCamera = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_switch_camera);
                                if (btnSwitchCamera != null) {
                                    id = R.id.btn_video;
                                    View btnVideo = ViewBindings.findChildViewById(view, R.id.btn_video);
                                    if (btnVideo != null) {
                                        // The inflated root is itself the LinearLayout, and it is
                                        // passed to the binding twice: once as the binding root
                                        // and once as a named view.
                                        LinearLayout root = (LinearLayout) view;
                                        id = R.id.iv_photo;
                                        ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_photo);
                                        if (ivPhoto != null) {
                                            id = R.id.iv_photo_activate;
                                            ImageView ivPhotoActivate = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_photo_activate);
                                            if (ivPhotoActivate != null) {
                                                id = R.id.iv_video;
                                                ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video);
                                                if (ivVideo != null) {
                                                    id = R.id.iv_video_activate;
                                                    ImageView ivVideoActivate = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_activate);
                                                    if (ivVideoActivate != null) {
                                                        id = R.id.layout_filter;
                                                        FrameLayout layoutFilter = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_filter);
                                                        if (layoutFilter != null) {
                                                            id = R.id.layoutOutfit;
                                                            LinearLayout layoutOutfit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutOutfit);
                                                            if (layoutOutfit != null) {
                                                                id = R.id.layoutTool;
                                                                FrameLayout layoutTool = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutTool);
                                                                if (layoutTool != null) {
                                                                    id = R.id.rv_trending;
                                                                    RecyclerView rvTrending = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_trending);
                                                                    if (rvTrending != null) {
                                                                        id = R.id.switch_camera;
                                                                        FrameLayout switchCamera = (FrameLayout) ViewBindings.findChildViewById(view, R.id.switch_camera);
                                                                        if (switchCamera != null) {
                                                                            id = R.id.switch_highlight;
                                                                            View switchHighlight = ViewBindings.findChildViewById(view, R.id.switch_highlight);
                                                                            if (switchHighlight != null) {
                                                                                id = R.id.switch_highlight_off;
                                                                                View switchHighlightOff = ViewBindings.findChildViewById(view, R.id.switch_highlight_off);
                                                                                if (switchHighlightOff != null) {
                                                                                    return new FragmentLayoutBottomBinding(root, bottomLayout, btnAddMedia, btnCamera,
                                                                                            btnGallery, btnLoop, btnOnce, btnSwitchCamera,
                                                                                            btnVideo, root, ivPhoto, ivPhotoActivate, ivVideo,
                                                                                            ivVideoActivate, layoutFilter, layoutOutfit, layoutTool, rvTrending,
                                                                                            switchCamera, switchHighlight, switchHighlightOff);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, and its full
        // resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(Bundle bundle) {
        // The trend is read from the view model here, so a panel that is re-created shows the view
        // model's trend rather than the default one.
        this.trend = getViewModel().getCurrentTrend();
        ((FragmentLayoutBottomBinding) getBinding()).rvTrending.post(new ApplyTrendTask(this, 1));
    }

    @Override
    public void onSetup() {
        ((FragmentLayoutBottomBinding) getBinding()).btnAddMedia.setOnClickListener(new app.click.ActionClickListener(this, 2));
        ((FragmentLayoutBottomBinding) getBinding()).switchHighlightOff.setOnClickListener(new SecondaryClickListener(this, 1));
        ((FragmentLayoutBottomBinding) getBinding()).switchHighlight.setOnClickListener(new HighlightClickListener(this, 0));
        ((FragmentLayoutBottomBinding) getBinding()).btnVideo.setOnClickListener(new VideoClickListener(this, 0));
        ((FragmentLayoutBottomBinding) getBinding()).btnCamera.setOnClickListener(new ActionClickListener(this, 0));
        ((FragmentLayoutBottomBinding) getBinding()).btnLoop.setOnClickListener(new BackClickListener(this, 0));
        ((FragmentLayoutBottomBinding) getBinding()).btnGallery.setOnClickListener(new ShareClickListener(this, 1));
    }

    @Override
    public void onReady() {
        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and not added twice when it is re-created.
        getViewModel().busyLiveData.observe(getViewLifecycleOwner(), new BusyObserver(this, 1));
        getViewModel().updatedLiveData.observe(getViewLifecycleOwner(), new UpdatedObserver(this, 1));
    }

    public final RecordViewModel getViewModel() {
        // The first call creates the view model through the store and factory getters.
        return (RecordViewModel) this.viewModel.getValue();
    }

    /**
     * Has an effect only for an outfit trend: exactly one of the two switches is selected (the
     * highlight one when highlight is true), and the flag is copied to the camera's filter session
     * when that session is an OutfitItem. Any other state changes nothing.
     */
    public final void syncHighlightSwitches() {
        BottomState state = this.trend.state;
        if (state instanceof OutfitState) {
            View switchHighlightOff = ((FragmentLayoutBottomBinding) getBinding()).switchHighlightOff;
            OutfitState outfitState = (OutfitState) state;
            switchHighlightOff.setSelected(!outfitState.highlight);
            ((FragmentLayoutBottomBinding) getBinding()).switchHighlight.setSelected(outfitState.highlight);
            FragmentActivity activity = getActivity();
            if (activity instanceof CameraActivity) {
                CameraActivity cameraActivity = (CameraActivity) activity;
                boolean highlight = outfitState.highlight;
                OutfitSession session = cameraActivity.timeFilter;
                if (session instanceof OutfitItem) {
                    ((OutfitItem) session).highlight = highlight;
                }
            }
        }
    }

    @Override
    public void reset() {
        // Called through the Refreshable interface by the host activity that registered this
        // fragment in onAttach.
        this.ready = true;
    }

    /**
     * Shows the tool area for the trend's state: hidden for none; outfit controls beside the
     * add-media button for outfit; add-media without outfit controls for record. Any other state
     * leaves the views as they are.
     */
    public final void updateTrendUI(ScanSettings trend) {
        Log.i("BottomFragment", "updateTrendUI: " + trend.trendId);
        BottomState state = trend.state;
        if (state instanceof NoneState) {
            Log.i("BottomFragment", "None: ");
            FrameLayout frameLayout = ((FragmentLayoutBottomBinding) getBinding()).layoutTool;
            frameLayout.setVisibility(View.GONE);
            return;
        }
        if (state instanceof OutfitState) {
            Log.i("BottomFragment", "Outfit: ");
            FrameLayout frameLayout2 = ((FragmentLayoutBottomBinding) getBinding()).layoutTool;
            frameLayout2.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = ((FragmentLayoutBottomBinding) getBinding()).layoutOutfit;
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = ((FragmentLayoutBottomBinding) getBinding()).btnAddMedia;
            textView.setVisibility(View.VISIBLE);
            // The switches are synced after the outfit controls are shown, so the visible
            // selection matches the trend's highlight flag.
            syncHighlightSwitches();
            return;
        }
        if (state instanceof RecordState) {
            Log.i("BottomFragment", "BeforeAfter: ");
            FrameLayout frameLayout3 = ((FragmentLayoutBottomBinding) getBinding()).layoutTool;
            frameLayout3.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = ((FragmentLayoutBottomBinding) getBinding()).layoutOutfit;
            linearLayout2.setVisibility(View.GONE);
            TextView textView2 = ((FragmentLayoutBottomBinding) getBinding()).btnAddMedia;
            textView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomListener) {
            // The listener is assigned only when the host implements the interface; otherwise the
            // field keeps its previous value.
            this.listener = (BottomListener) context;
        }
        if (context instanceof CameraActivity) {
            ((CameraActivity) context).refreshable = this;
        }
    }
}
