/*
 * Plays a video resource in a VideoView without playback controls, tells the caller once the first
 * frame renders, and can replay it on completion. setupVideo wires the listeners. On prepare,
 * VideoPreparedListener attaches VideoInfoListener and starts playback. The info listener calls
 * the callback on MEDIA_INFO_VIDEO_RENDERING_START, and VideoCompletionListener restarts the view
 * when playback ends.
 */
package app.device

import android.app.Activity
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView

object VideoUtils {
    private const val TAG = "VideoUtils"

    fun setupVideo(
        activity: Activity,
        videoView: VideoView,
        videoRes: Int,
        onLoadFinish: () -> Unit,
        isLooper: Boolean = true
    ) {
        val path = "android.resource://${activity.packageName}/${videoRes}"
        videoView.setVideoURI(Uri.parse(path))
        videoView.setMediaController(null)
        videoView.setBackgroundColor(Color.parseColor("#F2F4F7"))
        videoView.setOnPreparedListener(
            VideoPreparedListener(
                videoView,
                onLoadFinish
            )
        )
        if (isLooper) videoView.setOnCompletionListener(
            VideoCompletionListener(
                videoView
            )
        )
    }

    class VideoPreparedListener(
        private val videoView: VideoView,
        private val loadFinishCallback: () -> Unit
    ) : MediaPlayer.OnPreparedListener {

        override fun onPrepared(mp: MediaPlayer?) {
            LogUtils.logDebug(TAG, "onPrepared")
            // The info listener is attached only once the player is prepared; a null player skips
            // it, yet playback still starts.
            mp?.setOnInfoListener(VideoInfoListener(loadFinishCallback))
            videoView.start()
        }

        class VideoInfoListener(private val loadFinishCallback: () -> Unit) :
            MediaPlayer.OnInfoListener {

            override fun onInfo(p0: MediaPlayer?, what: Int, extra: Int): Boolean {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    loadFinishCallback()
                }
                // Returns true for every info event, marking each as handled.
                return true
            }
        }
    }

    class VideoCompletionListener(private val videoView: VideoView) :
        MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            LogUtils.logDebug(TAG, "onCompletion")
            try {
                videoView.start()
            } catch (e: Exception) {
            }
        }
    }
}
