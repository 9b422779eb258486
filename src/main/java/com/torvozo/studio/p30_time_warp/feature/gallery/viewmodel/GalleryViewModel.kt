/*
 * Holds gallery state for the photo and video screens as LiveData, exposed through @JvmField so
 * Java callers read the fields directly. Photos and videos are loaded from the injected image and
 * video providers on viewModelScope, so any running load is cancelled when the ViewModel is
 * cleared.
 */
package com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.loader.loadLocalData
import kotlinx.coroutines.launch
import app.media.LocalImageProvider
import app.media.LocalImageQuery
import app.media.LocalVideoProvider
import app.media.model.Photo
import app.media.model.Video

class GalleryViewModel(
    val localImageProvider: LocalImageProvider,
    val localVideoProvider: LocalVideoProvider
) : ViewModel() {

    @JvmField val images = MutableLiveData<ArrayList<Photo>>()
    @JvmField val videos = MutableLiveData<ArrayList<Video>>()

    @JvmField val selectedImage = MutableLiveData<Photo>()
    @JvmField val selectedVideo = MutableLiveData<Video>()

    /**
     * Both loading flags start true, so the screens read as loading until something sets them.
     */
    @JvmField val isImagesLoading = MutableLiveData(true)
    @JvmField val isVideosLoading = MutableLiveData(true)

    @JvmField val isReloading = MutableLiveData(false)

    @JvmField val hasPermission = MutableLiveData(false)
    @JvmField val hasStorageAccess = MutableLiveData(false)
    @JvmField val isEmpty = MutableLiveData(false)

    @JvmField val canReloadPhotos = MutableLiveData(false)
    @JvmField val isShowingAds = MutableLiveData(false)
    @JvmField val isVip = MutableLiveData(false)

    // Manage (select) mode of the photo and video tabs; the manage clicks flip these.
    @JvmField val manageToggled = MutableLiveData(false)
    @JvmField val isManageMode = MutableLiveData(false)
    @JvmField val isEditing = MutableLiveData(false)
    @JvmField val isManaging = MutableLiveData(false)

    fun reloadPhotos() = viewModelScope.launch {
        // Queries only when photo reload is allowed and no reload is running. A null isReloading
        // also blocks the query, because the check is for false rather than for not-true. The
        // result replaces the whole images list.
        if (canReloadPhotos.value == true && isReloading.value == false) {
            val result = LocalImageQuery(localImageProvider).query()
            images.value = result
        }
    }

    /** Loads the photos and videos again, e.g. after a photo was removed from its detail screen. */
    fun reload() = viewModelScope.launch { loadLocalData() }

}
