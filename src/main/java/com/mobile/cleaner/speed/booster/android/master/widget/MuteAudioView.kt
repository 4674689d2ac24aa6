package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Plays an audio file of the audio player page; it has no picture to show.
 */
class MuteAudioView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs)
