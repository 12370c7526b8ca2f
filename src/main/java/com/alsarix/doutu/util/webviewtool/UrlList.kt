package com.alsarix.doutu.util.webviewtool

import android.content.Intent
import android.net.Uri

// The Uris a file chooser returned: all picked items, else the single one, else the camera photo.
class UrlList {
    fun getList(data: Intent?, imageUri: Uri?): Array<Uri?> {
        val clip = data?.clipData
        if (clip != null && clip.itemCount > 0) return Array(clip.itemCount) { clip.getItemAt(it).uri }
        data?.data?.let { return arrayOf(it) }
        return if (imageUri != null) arrayOf(imageUri) else arrayOf()
    }
}
