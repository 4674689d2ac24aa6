/*
 * Opens the audio player for a tapped row, passing the stored position and the view's integer tag.
 */
package com.mobile.cleaner.speed.booster.android.master.adapter

import android.view.View
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.ui.duplicate.AudioPlayerActivity

class RowClickListener(private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The tag must hold an integer string, or toInt throws.
        AudioPlayerActivity.start(CleanApp.getInstance(), position, v.tag.toString().toInt(), 3002)
    }
}
