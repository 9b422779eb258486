package app.photopicker

import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerViewModel

/**
 * Fetches the grouped images and posts them to photoList, which postValue allows from any thread.
 */
suspend fun PhotoPickerViewModel.loadPickerGroups() {
    val collections = imagePickerRepository.getImagePickerGroups()
    photoList.postValue(collections)
}
