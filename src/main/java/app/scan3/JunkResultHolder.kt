/*
 * Holds the current results of each cleaning category as lists of CleanFileInfo, filled by load
 * methods and trimmed by remove methods. Each load call converts a helper's output and replaces
 * the whole list, so removals made before a reload do not carry over. Each remove call first takes
 * the entry out of its in-memory list and then deletes the file at its path. The grouped lists
 * (duplicates, duplicate media, similar photos and screenshot categories) also drop a group once
 * it becomes empty. All lists live in this singleton, so every caller reads and changes the same
 * state.
 */
package app.scan3

import app.device.FileUtils
import com.mobile.cleaner.speed.booster.android.master.meta.CleanFileInfo
import java.io.File

object JunkResultHolder {
    val instance get() = this

    /**
     * Grouped fields hold one inner list per group, and flat fields hold one entry per file.
     */
    var duplicateGroups: MutableList<MutableList<CleanFileInfo>> = mutableListOf()
    var duplicateMediaGroups: MutableList<MutableList<CleanFileInfo>> = mutableListOf()
    var emptyDirs: MutableList<CleanFileInfo> = mutableListOf()
    var largeAudios: MutableList<CleanFileInfo> = mutableListOf()
    var largeDocuments: MutableList<CleanFileInfo> = mutableListOf()
    var largeImages: MutableList<CleanFileInfo> = mutableListOf()
    var largeVideos: MutableList<CleanFileInfo> = mutableListOf()
    var categories: MutableList<ScreenshotHelper.CleanFileInfoWrapper> = mutableListOf()
    var similarPhotoGroups: MutableList<MutableList<CleanFileInfo>> = mutableListOf()

    fun loadDuplicateGroups() {
        // Document duplicates are loaded here; name is the last path segment, and the raw
        // selection flag is kept.
        val groups = DuplicateFileHelper.getDuplicateGroups(DuplicateFileHelper.TYPE_DOCUMENT)
        duplicateGroups = groups.map { rawGroup ->
            rawGroup.map { raw ->
                CleanFileInfo(
                    path = raw.path,
                    name = File(raw.path).name,
                    size = raw.size,
                    type = raw.type,
                    selected = raw.isSelected
                )
            }.toMutableList()
        }.toMutableList()
    }

    fun removeDuplicate(fileInfo: CleanFileInfo) {
        // Remove from all duplicate groups
        var removedEmptyIndex = -1
        // Only the index of the last group this call empties is kept, and that group is removed
        // after the loop so indices don't shift while iterating; for groups [[a,b],[c]], removing
        // c empties index 1 and leaves [[a,b]].
        for ((index, group) in duplicateGroups.withIndex()) {
            // group.remove returns false when the file is absent, so a group that was already
            // empty is not picked up here.
            if (group.remove(fileInfo) && group.isEmpty()) {
                removedEmptyIndex = index
            }
        }
        if (removedEmptyIndex >= 0) {
            duplicateGroups.removeAt(removedEmptyIndex)
        }
        // Delete the actual file
        deleteFromDisk(fileInfo)
    }

    fun loadDuplicateMediaGroups() {
        // The same conversion as loadDuplicateGroups, using TYPE_IMAGE.
        val groups = DuplicateFileHelper.getDuplicateGroups(DuplicateFileHelper.TYPE_IMAGE)
        duplicateMediaGroups = groups.map { rawGroup ->
            rawGroup.map { raw ->
                CleanFileInfo(
                    path = raw.path,
                    name = File(raw.path).name,
                    size = raw.size,
                    type = raw.type,
                    selected = raw.isSelected
                )
            }.toMutableList()
        }.toMutableList()
    }

    fun removeDuplicateMedia(fileInfo: CleanFileInfo) {
        // The same steps as removeDuplicate, applied to duplicateMediaGroups.
        var removedEmptyIndex = -1
        for ((index, group) in duplicateMediaGroups.withIndex()) {
            if (group.remove(fileInfo) && group.isEmpty()) {
                removedEmptyIndex = index
            }
        }
        if (removedEmptyIndex >= 0) {
            duplicateMediaGroups.removeAt(removedEmptyIndex)
        }
        deleteFromDisk(fileInfo)
    }

    fun loadEmptyDirs() {
        // No conversion is done, since the helper already returns CleanFileInfo entries.
        emptyDirs = EmptyDirHelper.getEmptyDirs()
    }

    fun removeEmptyDir(fileInfo: CleanFileInfo) {
        // indexOf finds the entry by equals. The file is deleted from disk even when no entry
        // matches, and the other large-file remove methods follow the same steps.
        val index = emptyDirs.indexOf(fileInfo)
        if (index >= 0) {
            emptyDirs.removeAt(index)
        }
        deleteFromDisk(fileInfo)
    }

    fun loadLargeAudios() {
        val largeFileList = LargeFileHelper.getAudioFiles()
        // Audio, image and video entries always get a type of zero. Only document entries carry
        // the scanned file's type.
        largeAudios = largeFileList.map { largeFile ->
            CleanFileInfo(
                path = largeFile.path,
                name = File(largeFile.path).name,
                size = largeFile.size,
                type = 0,
                selected = false
            )
        }.toMutableList()
    }

    fun removeLargeAudio(fileInfo: CleanFileInfo) {
        val index = largeAudios.indexOf(fileInfo)
        if (index >= 0) {
            largeAudios.removeAt(index)
        }
        deleteFromDisk(fileInfo)
    }

    fun loadLargeDocuments() {
        val largeFileList = LargeFileHelper.getDocumentFiles()
        largeDocuments = largeFileList.map { largeFile ->
            CleanFileInfo(
                path = largeFile.path,
                name = File(largeFile.path).name,
                size = largeFile.size,
                type = largeFile.type,
                selected = false
            )
        }.toMutableList()
    }

    fun removeLargeDocument(fileInfo: CleanFileInfo) {
        val index = largeDocuments.indexOf(fileInfo)
        if (index >= 0) {
            largeDocuments.removeAt(index)
        }
        deleteFromDisk(fileInfo)
    }

    fun loadLargeImages() {
        val largeFileList = LargeFileHelper.getImageFiles()
        largeImages = largeFileList.map { largeFile ->
            CleanFileInfo(
                path = largeFile.path,
                name = File(largeFile.path).name,
                size = largeFile.size,
                type = 0,
                selected = false
            )
        }.toMutableList()
    }

    fun removeLargeImage(fileInfo: CleanFileInfo) {
        val index = largeImages.indexOf(fileInfo)
        if (index >= 0) {
            largeImages.removeAt(index)
        }
        deleteFromDisk(fileInfo)
    }

    fun loadLargeVideos() {
        val largeFileList = LargeFileHelper.getVideoFiles()
        largeVideos = largeFileList.map { largeFile ->
            CleanFileInfo(
                path = largeFile.path,
                name = File(largeFile.path).name,
                size = largeFile.size,
                type = 0,
                selected = false
            )
        }.toMutableList()
    }

    fun removeLargeVideo(fileInfo: CleanFileInfo) {
        val index = largeVideos.indexOf(fileInfo)
        if (index >= 0) {
            largeVideos.removeAt(index)
        }
        deleteFromDisk(fileInfo)
    }

    fun loadCategories() {
        // Stored without conversion, since the helper already returns wrapper entries.
        categories = ScreenshotHelper.getWrapperList()
    }

    fun removeFromCategory(fileInfo: CleanFileInfo) {
        // Only the first wrapper that holds the file is changed, because the loop stops there. A
        // day left with no screenshot goes too, so the screen sees when none is left.
        for (wrapper in categories) {
            // For categories [[s1],[s2,s3]], removing s1 empties the first wrapper and leaves
            // [[s2,s3]].
            if (wrapper.list.contains(fileInfo)) {
                wrapper.list.remove(fileInfo)
                // Removing from categories inside the for loop works because break follows at
                // once, so the iterator never steps after the change; an ArrayList iterator would
                // throw ConcurrentModificationException on its next step.
                if (wrapper.list.isEmpty()) categories.remove(wrapper)
                break
            }
        }
        deleteFromDisk(fileInfo)
    }

    fun loadSimilarPhotoGroups() {
        val groups = SimilarImageManager.removeEmptyGroups()
        // Each photo group maps to one inner list. selected takes the photo's selection flag, and
        // type is always zero.
        similarPhotoGroups = groups.map { group ->
            group.photos.map { photo ->
                CleanFileInfo(
                    path = photo.path,
                    name = File(photo.path).name,
                    size = photo.size,
                    type = 0,
                    selected = photo.isSelected
                )
            }.toMutableList()
        }.toMutableList()
    }

    fun removeSimilarPhoto(fileInfo: CleanFileInfo) {
        // The same steps as removeDuplicate, applied to similarPhotoGroups.
        var removedEmptyIndex = -1
        for ((index, group) in similarPhotoGroups.withIndex()) {
            if (group.remove(fileInfo) && group.isEmpty()) {
                removedEmptyIndex = index
            }
        }
        if (removedEmptyIndex >= 0) {
            similarPhotoGroups.removeAt(removedEmptyIndex)
        }
        deleteFromDisk(fileInfo)
    }

    /**
     * This is the last step of every remove method and runs after the in-memory change, so the
     * entry is already gone from its list even if deleteFile does not succeed.
     */
    private fun deleteFromDisk(fileInfo: CleanFileInfo) {
        val file = File(fileInfo.path)
        FileUtils.deleteFile(file)
    }
}
