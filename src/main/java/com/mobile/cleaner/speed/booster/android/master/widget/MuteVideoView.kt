package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Plays a video with its sound off.
 */
class MuteVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {

    override fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) = super.setOnPreparedListener {
        it.setVolume(0f, 0f)
        l?.onPrepared(it)
    }
}
