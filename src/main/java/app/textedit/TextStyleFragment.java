/*
 * Fragment that edits the text style held in a shared PageViewModel's pageData, using two color
 * lists, two switches and five seek bars. onInitialize builds the adapters and copies pageData
 * into the controls, converting the 0..255 opacity and alpha fields to percentages. onSetup
 * attaches listeners that write user changes back into pageData and push the same value to a
 * matching view model field, and onReady observes isReversed. The letter spacing, padding height
 * and outline alpha bars pass progress through unchanged, while the two opacity bars scale a
 * percent back to 0..255. The view model is created lazily on the first getViewModel call.
 */
package app.textedit;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import kotlin.math.MathKt;

import app.binding.FragmentEditColorBinding;

import app.overlay.TextStyle;

import app.lifecycle.FragmentOwnerProvider;
import app.lifecycle.ViewModelStoreProvider;
import app.lifecycle.ViewModelFactoryProvider;

import app.observer.ObserverCallback;

import app.adapter.ColorTextAdapter;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class TextStyleFragment extends HiltTextStyleFragmentBase<FragmentEditColorBinding> {
    /**
     * Drives rvColors; it is created in onInitialize, so it is null before that runs, and its
     * selectedColor is taken from pageData.backgroundColor.
     */
    public ColorTextAdapter colorTextAdapter;
    /**
     * Drives rvBackgroundColor; its selectedColor is taken from pageData.textColor.
     */
    public ColorTextAdapter colorTextBackgroundAdapter;

    /**
     * Resolved on the first getValue, so the PageViewModel is not created until getViewModel is
     * first called.
     */
    public final Lazy viewModel$delegate;

    public static final int START_INDEX = 0;

    public TextStyleFragment() {
        // one owner producer is shared by the store and the factory producers
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PageViewModel.class), new ViewModelStoreProvider(ownerProvider), new ViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public FragmentEditColorBinding createBinding() {
        // Inflating with a null parent and attachToRoot false returns the unattached root view
        // that bind wraps; layout params from the root tag are not applied without a parent.
        FragmentEditColorBinding itemBinding = FragmentEditColorBinding.bind(getLayoutInflater().inflate(R.layout.fragment_edit_color, null, false));
        return itemBinding;
    }

    public final PageViewModel getViewModel() {
        // Every listener and the initial restore go through this getter, so they all share the one
        // lazily created instance.
        return (PageViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // ColorStateList uses the first matching state set, so unchecked thumbs get gray and
        // checked thumbs get white, matching the order of colors.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        int unCheckColor = ContextCompat.getColor(requireActivity(), R.color.gray);
        int checkColor = ContextCompat.getColor(requireActivity(), R.color.white);

        int[] colors = new int[]{unCheckColor, checkColor};

        getBinding().switchBackground.setThumbColor(new ColorStateList(states, colors));
        getBinding().switchBackgroundFull.setThumbColor(new ColorStateList(states, colors));

        // Each adapter gets a separate updater object built with this fragment.
        colorTextAdapter = new ColorTextAdapter(new StartRangeUpdater(this));
        getBinding().rvColors.setAdapter(colorTextAdapter);

        colorTextBackgroundAdapter = new ColorTextAdapter(new EndRangeUpdater(this));
        getBinding().rvBackgroundColor.setAdapter(colorTextBackgroundAdapter);



        // The controls are filled from pageData with programmatic setProgress and setChecked
        // calls. The seek bar listeners act only when fromUser is true, so this restore does not
        // write back into the model. The listeners are attached in onSetup.
        TextStyle pageData = getViewModel().pageData;

        // alpha values (0..255) are shown as percentages
        final int textOpacity = (int) (float) (pageData.opacity * 100 / 255);
        // Example for both conversions: a stored 128 becomes 50 and 255 becomes 100, with the
        // fraction dropped.
        final int backgroundOpacity = (int) (float) (pageData.alpha * 100 / 255);

        // Letter spacing, padding height and outline alpha are shown on their seek bars without
        // scaling.
        getBinding().sbPaddingWidth.setProgress(pageData.letterSpacing);
        getBinding().sbPaddingHeight.setProgress(pageData.paddingHeight);
        // switchBackground mirrors bold and switchBackgroundFull mirrors italic.
        getBinding().switchBackground.setChecked(pageData.bold);
        getBinding().switchBackgroundFull.setChecked(pageData.italic);
        getBinding().sbBorderRadius.setProgress(pageData.outlineAlpha);
        getBinding().sbBackgroundOpacity.setProgress(backgroundOpacity);
        getBinding().sbTextOpacity.setProgress(textOpacity);

        // Labels are filled with the same values as the bars so they agree before any drag.
        getBinding().tvPaddingHeightPercent.setText(String.valueOf(pageData.paddingHeight));
        getBinding().tvPaddingWidthPercent.setText(String.valueOf(pageData.letterSpacing));
        getBinding().tvBorderRadiusPercent.setText(String.valueOf(pageData.outlineAlpha));
        // Only the two opacity labels carry a percent sign; the other three show raw values.
        getBinding().tvTextOpacityPercent.setText(textOpacity + "%");
        getBinding().tvBackgroundColorPercent.setText(backgroundOpacity + "%");

        colorTextAdapter.selectedColor = pageData.backgroundColor;
        // selectedColor is set first so refresh sees the restored value.
        colorTextAdapter.refresh();

        colorTextBackgroundAdapter.selectedColor = pageData.textColor;
        colorTextBackgroundAdapter.refresh();

    }

    @Override
    public void onSetup() {
        // Each switch gets its own listener object built with this fragment.
        getBinding().switchBackground.setOnCheckedChangeListener(new ReverseToggleListener(this));

        getBinding().switchBackgroundFull.setOnCheckedChangeListener(new ToggleListener(this));

        getBinding().sbTextOpacity.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only drags by the user are handled. Progress set in onInitialize is skipped so
                // it does not echo back into the model.
                if (b) {
                    // The label shows the percent while the model stores the scaled 0..255 value.
                    getBinding().tvTextOpacityPercent.setText(progress + "%");

                    PageViewModel pageViewModel = getViewModel();
                    // Maps a percent back to 0..255: 40 * 2.55 = 102 and 100 gives 255, so a
                    // restored 102 shows as 40 again.
                    double ratio = (double) (progress * (255 / 100f));
                    int percent = MathKt.roundToInt((float) ratio);
                    // pageData is updated first, then volumeValue carries the same 0..255 value.
                    pageViewModel.pageData.opacity = percent;

                    pageViewModel.volumeValue.setValue(percent);
                }

            }
        }));

        getBinding().sbBackgroundOpacity.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {

                    getBinding().tvBackgroundColorPercent.setText(progress + "%");

                    PageViewModel pageViewModel = getViewModel();
                    // Same percent to 0..255 scaling as text opacity; 60 becomes 153.
                    double ratio = (double) (progress * (255 / 100f));
                    int percent = MathKt.roundToInt((float) ratio);

                    pageViewModel.pageData.alpha = percent;

                    pageViewModel.pitchValue.setValue(percent);

                }

            }
        }));

        getBinding().sbBorderRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {

                    // Outline alpha uses the raw progress, with no scaling, both in pageData and
                    // on fadeValue.
                    getBinding().tvBorderRadiusPercent.setText(String.valueOf(progress));

                    PageViewModel pageViewModel = getViewModel();


                    pageViewModel.pageData.outlineAlpha = progress;

                    pageViewModel.fadeValue.setValue(progress);


                }
            }
        });

        getBinding().sbPaddingWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {


                    getBinding().tvPaddingWidthPercent.setText(String.valueOf(progress));

                    PageViewModel pageViewModel = getViewModel();


                    // Progress goes unscaled to letterSpacing and offsetValue.
                    pageViewModel.pageData.letterSpacing = progress;

                    pageViewModel.offsetValue.setValue(progress);


                }
            }
        });

        getBinding().sbPaddingHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {


                    getBinding().tvPaddingHeightPercent.setText(String.valueOf(progress));

                    PageViewModel pageViewModel = getViewModel();


                    // Progress goes unscaled to paddingHeight and durationValue.
                    pageViewModel.pageData.paddingHeight = progress;

                    pageViewModel.durationValue.setValue(progress);


                }
            }
        });

    }

    @Override
    public void onReady() {
        PageViewModel pageViewModel = getViewModel();
        // Observation is tied to this fragment's lifecycle, and ObserverCallback gets the fragment
        // with a fixed argument 3.
        pageViewModel.isReversed.observe(this,



                new ObserverCallback(this, 3));

    }


}
