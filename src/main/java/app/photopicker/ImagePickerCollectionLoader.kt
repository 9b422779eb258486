/*
 * Declares one suspending call that returns the picker's image collections.
 */
package app.photopicker

interface ImagePickerCollectionLoader {
    suspend fun getImagePickerGroups(): List<ImagePickerCollection>
}
