/*
 * Opens ImagePreviewActivity from the application context for the list position given at
 * construction, and passes the fixed value 104 along with it.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.ui.image.similar.ImagePreviewActivity

class ImagePreviewClickListener(private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        ImagePreviewActivity.start(CleanApp.getInstance(), position, 104)
    }

}
