/*
 * Exposes picker image collections as LiveData and starts loading them as soon as the view model
 * is built.
 */
package com.torvozo.studio.p30_time_warp.feature.camera.pickerimage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.photopicker.ImagePickerCollection;
import app.photopicker.ImagePickerCollectionLoader;
import app.photopicker.PickerGroupsLoaderCoroutineKt;

public final class PhotoPickerViewModel extends ViewModel{
    public final ImagePickerCollectionLoader imagePickerRepository;
    public final MutableLiveData<List<ImagePickerCollection>> photoList;
    public PhotoPickerViewModel(ImagePickerCollectionLoader imagePickerRepository)  {
        super();
        Intrinsics.checkNotNullParameter(imagePickerRepository, "imagePickerRepository");
        this.imagePickerRepository = imagePickerRepository;
        // photoList is assigned before the launch because the loader receives this. A main-thread
        // start can run the loader before the constructor returns.
        this.photoList = new MutableLiveData<>();
        // The Job is not kept, so the load ends only by finishing or when viewModelScope is
        // cancelled as the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PickerGroupsLoaderCoroutineKt.loadPickerGroups(this, continuation));

    }
}
