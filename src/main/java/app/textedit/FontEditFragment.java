/*
 * Drives the font panel of the text editor. It builds its view binding from fragment_edit_font and
 * fills a font list and a shadow list from the page's stored values. It lets the user change the
 * text size through touch listeners on two buttons and a seek bar. Every size change goes through
 * setFontSize, which checks the seek bar range, updates fontSize, the size label, the seek bar and
 * the shared PageViewModel, and may post a follow-up step on the main-thread handler. The view
 * model is resolved lazily, only when getPageViewModel first asks for it.
 */
package app.textedit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import app.binding.FontEditBinding;
import app.lifecycle.FragmentOwnerProvider;
import app.lifecycle.HoldTouchListener;
import app.lifecycle.ViewModelFactoryProvider;
import app.lifecycle.ViewModelStoreProvider;
import app.overlay.DefaultTypeface;
import app.overlay.TextPresets;
import app.overlay.TextStyle;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tasks.StepRunnable;

import font.FontPickerAdapter;

import shadow.TextShadowAdapter;

import ui.player.BaseAdapter;

import java.util.ArrayList;

/*
 * Fragment: allows the user to select a font, adjust its size,
 *           and choose a shadow style for the text overlay.
 */
public final class FontEditFragment extends HiltFontEditFragmentBase {

    /**
     * Resolved on the first getValue call. The store provider and the factory provider both wrap
     * the same FragmentOwnerProvider built on this fragment.
     */
    public final Lazy pageViewModel;
    public TextShadowAdapter textShadowAdapter;
    /**
     * The size shown in the label. Every value written by setFontSize lies between 0 and the seek
     * bar max, because out-of-range requests return before this field is touched.
     */
    public int fontSize;
    public FontPickerAdapter fontPickerAdapter;
    /**
     * Bound to the main looper, so follow-up steps posted through it run on the UI thread. The
     * same handler is also given to both HoldTouchListeners.
     */
    public final Handler handler;
    public static final int DEFAULT_INDEX = 0;

    public FontEditFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        this.pageViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PageViewModel.class),
                new ViewModelStoreProvider(ownerProvider),
                new ViewModelFactoryProvider(ownerProvider, this));
        // Starting size before page data is loaded; onInitialize replaces it with the stored page
        // size.
        this.fontSize = 14;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Sets font size, syncs UI, and optionally posts a follow-up step.
    public static void setFontSize(FontEditFragment fragment, int newSize, boolean triggerFlag,
                                   boolean isDecrease, boolean isIncrease, int param6Extra) {
        // Each bit of param6Extra forces one flag to false: bit 2 clears triggerFlag, bit 4
        // isDecrease, bit 8 isIncrease. Example: 14 (2|4|8) clears all three, so onInitialize only
        // syncs the UI with no follow-up step.
        if ((param6Extra & 2) != 0) {
            triggerFlag = false;
        }
        if ((param6Extra & 4) != 0) {
            isDecrease = false;
        }
        if ((param6Extra & 8) != 0) {
            isIncrease = false;
        }
        FontEditBinding binding = (FontEditBinding) fragment.getBinding();
        // Out-of-range sizes are dropped before any state changes. With fontSize 0, a decrease
        // asks for -1 and returns here, so nothing is updated and no follow-up step is posted.
        if (newSize > binding.sbTextSize.getMax() || newSize < 0) {
            return;
        }
        fragment.fontSize = newSize;
        binding = (FontEditBinding) fragment.getBinding();
        binding.tvSizeContent.setText(String.valueOf(fragment.fontSize));
        // triggerFlag is true only from the seek bar listener, whose mask of 12 leaves it set.
        // There the bar already shows the dragged value, so writing the progress back is skipped.
        if (!triggerFlag) {
            binding = (FontEditBinding) fragment.getBinding();
            binding.sbTextSize.setProgress(fragment.fontSize);
        }
        // The size is written into pageData, which onInitialize reads back, and also into
        // startValue.
        PageViewModel pageViewModel = fragment.getPageViewModel();
        pageViewModel.pageData.fontSize = fragment.fontSize;
        pageViewModel.startValue.setValue(fragment.fontSize);
        // At most one follow-up is posted, and isDecrease wins if both flags are set. Trace: the
        // decrease button passes mask 10, which clears triggerFlag and isIncrease, so a press at
        // 14 sets 13 and posts DelayedStepRunnable after 100 ms. The increase button passes mask
        // 6, which clears isDecrease, so it posts StepRunnable with a step argument of 1.
        if (isDecrease) {
            fragment.handler.postDelayed(new DelayedStepRunnable(fragment, isDecrease), 100L);
        } else if (isIncrease) {
            fragment.handler.postDelayed(new StepRunnable(fragment, isIncrease, 1), 100L);
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root must be a ScrollView, since it is cast to one when
        // the binding is built.
        View inflatedView = this.getLayoutInflater().inflate(
                R.layout.fragment_edit_font, null, false);
        // fontLayoutId is reassigned before each lookup. When a view is missing, it still holds
        // that view's ID, so the exception below names the first absent view.
        int fontLayoutId = R.id.font_layout;
        LinearLayoutCompat fontLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(
                inflatedView, fontLayoutId);
        if (fontLayout != null) {
            fontLayoutId = R.id.iv_size_down;
            ImageView ivSizeDown = (ImageView) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
            if (ivSizeDown != null) {
                fontLayoutId = R.id.iv_size_up;
                ImageView ivSizeUp = (ImageView) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
                if (ivSizeUp != null) {
                    fontLayoutId = R.id.rv_fonts;
                    androidx.recyclerview.widget.RecyclerView rvFonts = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
                    if (rvFonts != null) {
                        fontLayoutId = R.id.rvShadow;
                        androidx.recyclerview.widget.RecyclerView rvShadow = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
                        if (rvShadow != null) {
                            fontLayoutId = R.id.sbTextSize;
                            AppCompatSeekBar sbTextSize = (AppCompatSeekBar) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
                            if (sbTextSize != null) {
                                fontLayoutId = R.id.tv_size_content;
                                TextView tvSizeContent = (TextView) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
                                if (tvSizeContent != null) {
                                    fontLayoutId = R.id.tv_size_label;
                                    TextView tvSizeLabel = (TextView) ViewBindings.findChildViewById(inflatedView, fontLayoutId);
                                    if (tvSizeLabel != null) {
                                        FontEditBinding binding = new FontEditBinding((ScrollView) inflatedView,
                                                fontLayout, ivSizeDown, ivSizeUp, rvFonts, rvShadow, sbTextSize,
                                                tvSizeContent, tvSizeLabel);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(fontLayoutId)));
    }

    // Initializes views, sets up font picker, shadow adapter, and loads page data into UI.
    @Override
    public void onInitialize(Bundle savedInstanceState) {
        DefaultTypeface typefaces = DefaultTypeface.instance;
        // Font paths handed to the picker in this order, together with the activity and
        // FontSelectedLambda as its selection callback.
        ArrayList fontPaths = CollectionsKt.arrayListOf(new String[]{"", "fonts/ICIELCROCANTE.OTF", "fonts/SVN_REVOLUTION.TTF",
                "fonts/SVN_REX.TTF", "fonts/SVN_SAF.TTF", "fonts/SVN_SQUARE.TTF", "fonts/ahundredmiles.ttf",
                "fonts/FreeUniversal-Bold.ttf", "fonts/GoodDog.otf", "fonts/Jester.ttf", "fonts/Junction 02.otf",
                "fonts/Laine.ttf", "fonts/NEON.TTF", "fonts/Pacifico.ttf", "fonts/Polsku.ttf",
                "fonts/SansThirteenBlack.ttf", "fonts/Silent Reaction.ttf", "fonts/Sofia-Regular.ttf",
                "fonts/SweetSensations.ttf", "fonts/vinque.ttf", "fonts/waltographUI.ttf"});

        FontPickerAdapter pickerAdapter = new FontPickerAdapter(fontPaths,
                this.requireActivity(), new FontSelectedLambda(this));
        this.fontPickerAdapter = pickerAdapter;

        FontEditBinding binding = (FontEditBinding) this.getBinding();
        FontPickerAdapter adapter = this.fontPickerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontPickerAdapter");
            throw null;
        }
        binding.rvFonts.setAdapter(adapter);

        // Mask 14 clears every flag, so the stored size reaches the label and the seek bar without
        // posting a step. A stored size outside 0 to max is ignored, and the constructor's 14
        // stays.
        FontEditFragment.setFontSize(this, this.getPageViewModel().pageData.fontSize, false, false, false, 14);

        String currentFont = this.getPageViewModel().pageData.fontPath;
        // With no stored font path, the adapter keeps whatever current font it already has.
        if (currentFont != null) {
            FontPickerAdapter adapter2 = this.fontPickerAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontPickerAdapter");
                throw null;
            }
            Log.d("tagskia", "setCurrentTextFont: " + currentFont);
            adapter2.currentFont = currentFont;
            adapter2.refresh();
        }

        TextShadowAdapter shadowAdapter = new TextShadowAdapter(new ShadowChangedLambda(this));
        this.textShadowAdapter = shadowAdapter;

        FontEditBinding binding2 = (FontEditBinding) this.getBinding();
        RecyclerView rvShadow = binding2.rvShadow;
        TextShadowAdapter shadowAdapter2 = this.textShadowAdapter;
        if (shadowAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textShadowAdapter");
            throw null;
        }
        rvShadow.setAdapter(shadowAdapter2);

        BaseAdapter shadowAdapter3 = this.textShadowAdapter;
        if (shadowAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textShadowAdapter");
            throw null;
        }
        // The same presets list feeds the adapter and the fallback selection below.
        ArrayList shadowPresets = TextPresets.presets;
        shadowAdapter3.updateItems(shadowPresets);

        // The selected shadow is the page's stored one, or else the first preset. The fallback
        // needs a non-empty presets list, since get(0) on an empty list throws.
        TextStyle.Shadow shadow = this.getPageViewModel().pageData.shadow;
        Unit applied;
        if (shadow == null) {
            applied = null;
        } else {
            TextShadowAdapter shadowAdapter4 = this.textShadowAdapter;
            if (shadowAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textShadowAdapter");
                throw null;
            }
            shadowAdapter4.selected = shadow;
            applied = Unit.INSTANCE;
        }
        if (applied == null) {
            TextShadowAdapter shadowAdapter5 = this.textShadowAdapter;
            if (shadowAdapter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textShadowAdapter");
                throw null;
            }
            TextStyle.Shadow defaultShadow = (TextStyle.Shadow) shadowPresets.get(0);
            shadowAdapter5.selected = defaultShadow;
        }
    }

    // Binds touch and seek bar listeners for font size controls (increase, decrease, seek bar).
    @Override
    public void onSetup() {
        ImageView ivSizeDown = ((FontEditBinding) this.getBinding()).ivSizeDown;
        // Each invocation asks setFontSize for one less than the current size. HoldTouchListener
        // receives it along with the shared handler.
        final class DecreaseStep extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FontEditFragment fragment = FontEditFragment.this;
                FontEditFragment.setFontSize(fragment, fragment.fontSize - 1, false, true, false, 10);
                return Unit.INSTANCE;
            }

            DecreaseStep() {
                super(0);
            }
        }
        ivSizeDown.setOnTouchListener(new HoldTouchListener(new DecreaseStep(), this.handler));

        ImageView ivSizeUp = ((FontEditBinding) this.getBinding()).ivSizeUp;
        // Each invocation asks setFontSize for one more than the current size. A size above the
        // seek bar max is rejected there.
        final class IncreaseStep extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FontEditFragment fragment = FontEditFragment.this;
                FontEditFragment.setFontSize(fragment, fragment.fontSize + 1, false, false, true, 6);
                return Unit.INSTANCE;
            }

            IncreaseStep() {
                super(0);
            }
        }
        ivSizeUp.setOnTouchListener(new HoldTouchListener(new IncreaseStep(), this.handler));

        AppCompatSeekBar sbTextSize = ((FontEditBinding) this.getBinding()).sbTextSize;
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the size. The setProgress calls made by setFontSize
                // report fromUser as false, so they do not loop back into setFontSize.
                if (fromUser) {
                    FontEditFragment.setFontSize(FontEditFragment.this, progress, true, false, false, 12);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onCleanup() {
    }

    // Retrieves the PageViewModel instance.
    public final PageViewModel getPageViewModel() {
        // The first call creates the PageViewModel through the lazy built in the constructor, and
        // later calls return that same instance.
        return (PageViewModel) this.pageViewModel.getValue();
    }
}
