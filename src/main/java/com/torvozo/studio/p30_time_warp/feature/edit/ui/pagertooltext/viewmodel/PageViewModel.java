/*
 * Holds a TextStyle and exposes its fields as LiveData for views to observe, together with launch
 * arguments read from SavedStateHandle. The constructor reads those arguments and starts from a
 * default style. bindData then swaps in a new style and pushes each of its fields to a matching
 * LiveData, so observers get values only once it has been called.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.editor.BaseLayer;

import app.overlay.TextStyle;

import ui.player.BaseViewModel;

public final class PageViewModel extends BaseViewModel {

    public BaseLayer pageSource;

    public boolean isEditMode;
    public int timeMax;
    public Object media;

    public MutableLiveData<String> fontValue;
    public MutableLiveData<TextStyle.Shadow> segmentInfo;
    public MutableLiveData<Integer> startValue;
    public MutableLiveData<Integer> endValue;
    public MutableLiveData<Integer> speedValue;
    public MutableLiveData<Integer> volumeValue;
    public MutableLiveData<Integer> pitchValue;
    public MutableLiveData<Integer> fadeValue;
    public MutableLiveData<Integer> offsetValue;
    public MutableLiveData<Integer> durationValue;
    public int pageCount;
    public int pageIndex;
    public TextStyle pageData;
    public MutableLiveData<Boolean> isMuted;
    public MutableLiveData<Boolean> isReversed;

    public boolean isFirstLoad;

    public PageViewModel(SavedStateHandle savedStateHandle) {
        super();

        this.fontValue = new MutableLiveData<String>();
        this.segmentInfo = new MutableLiveData<TextStyle.Shadow>();
        this.startValue = new MutableLiveData<Integer>();
        this.endValue = new MutableLiveData<Integer>();
        this.speedValue = new MutableLiveData<Integer>();
        this.volumeValue = new MutableLiveData<Integer>();
        this.pitchValue = new MutableLiveData<Integer>();
        this.fadeValue = new MutableLiveData<Integer>();
        this.offsetValue = new MutableLiveData<Integer>();
        this.durationValue = new MutableLiveData<Integer>();
        // pageData starts from a default style, so it is non-null before bindData first runs.
        this.pageData = TextStyle.createDefault();
        this.isMuted = new MutableLiveData<Boolean>();
        this.isReversed = new MutableLiveData<Boolean>();

        // Both casts unbox saved values, so "edit_mode" and "time_max" must be present: a missing
        // key throws NullPointerException, and "time_max" must also be a Number.
        this.isEditMode = (Boolean) savedStateHandle.get("edit_mode");
        this.timeMax = ((Number) savedStateHandle.get("time_max")).intValue();
        this.media = savedStateHandle.get("media");
        // Starts true, and nothing in this class clears it.
        this.isFirstLoad = true;

    }

    /**
     * Replaces pageData and publishes every field with setValue, which LiveData only allows on the
     * main thread. Each LiveData gets exactly one TextStyle field, paired as listed below; for
     * example, startValue receives fontSize and isMuted receives italic.
     */
    public final void bindData(TextStyle data) {
        this.pageData = data;
        // A null font path is published as an empty string so observers never receive null.
        this.fontValue.setValue((data.fontPath != null)? data.fontPath : "");
        this.segmentInfo.setValue(data.shadow);
        this.startValue.setValue(data.fontSize);
        this.endValue.setValue(data.backgroundColor);
        this.speedValue.setValue(data.textColor);
        this.isReversed.setValue(data.bold);
        this.isMuted.setValue(data.italic);
        this.volumeValue.setValue(data.opacity);
        this.pitchValue.setValue(data.alpha);
        this.fadeValue.setValue(data.outlineAlpha);
        this.offsetValue.setValue(data.letterSpacing);
        this.durationValue.setValue(data.paddingHeight);
    }

}
