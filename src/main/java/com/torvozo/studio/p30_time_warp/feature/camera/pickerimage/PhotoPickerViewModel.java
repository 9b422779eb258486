package com.torvozo.studio.p30_time_warp.feature.camera.pickerimage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.ViewBindings;

import java.util.List;

import mf.Intrinsics;

import app.filter.Extensions;

import app.photopicker.ImagePickerCollection;
import app.photopicker.ImagePickerCollectionLoader;
import app.photopicker.PickerGroupsLoaderCoroutine;

public final class PhotoPickerViewModel extends ViewModel{
    public final ImagePickerCollectionLoader imagePickerRepository;
    public final MutableLiveData<List<ImagePickerCollection>> photoList;
    public PhotoPickerViewModel(ImagePickerCollectionLoader imagePickerRepository)  {
        super();
        Intrinsics.g(imagePickerRepository, "imagePickerRepository");
        this.imagePickerRepository = imagePickerRepository;
        this.photoList = new MutableLiveData<>();
        // Loading starts as soon as the ViewModel is built, so no UI call is needed. photoList
        // holds no value until it is set.
        Extensions.launchCoroutine(ViewBindings.getViewModelScope(this), null, 0, new PickerGroupsLoaderCoroutine(this, null), 3, null);

    }
}
