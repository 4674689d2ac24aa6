/*
 * Reads every audio file with a size above zero from the device's external media store on a
 * background thread, and turns each row into a MediaFile tagged as MYAUDIO. queryAudioFiles walks
 * the cursor and builds each file. classifyFile marks call and voice recordings by matching the
 * path against recordFolderExtensions. Each file is handed to publishProgress, so onProgressUpdate
 * passes it to the listener's onMediaFound one at a time, and onPostExecute sends the final
 * onAppFound signal. The listener may be null, in which case the scan still runs but reports
 * nothing.
 */
package app.media.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import app.junk.engine.JunkScanListener;
import app.junk.type.JunkType;
import app.junk.type.MediaType;

/**
 * The task takes no input, publishes one MediaFile per progress step, and returns a Boolean that
 * is always true.
 */
public final class AudioScanTask extends AsyncTask<Void, MediaFile, Boolean> {
   /**
    * Maps a path fragment to the extensions that mark a recording inside it. Both key and
    * extension are matched as plain substrings, so the match is case-sensitive and that is why
    * "record" and "Record" both appear.
    */
   public static final java.util.HashMap<String, String> recordFolderExtensions = new java.util.HashMap<String, String>() {
      {
         // Several folders share this list, so an extension counts when it appears anywhere in the
         // dot-joined string.
         String mp3AndAmr = ".mp3.amr.wav.ogg.aac.m4a.mrm";
         put("record", mp3AndAmr);
         put("Record", mp3AndAmr);
         put("录音", mp3AndAmr);
         put("/sounds", ".m4a");
         put("/Sounds", ".m4a");
         put("/TZoomer Calls", mp3AndAmr);
         put("/vluyin",mp3AndAmr);
         put("/mcr",mp3AndAmr);
         put("/匹诺曹",mp3AndAmr);
         put("/CallService",mp3AndAmr);
         put("/callx",mp3AndAmr);
         put("/Eupheme",mp3AndAmr);
         put("/TotalRecall",mp3AndAmr);
         put("/Trigma",mp3AndAmr);
         put("/airvoice",mp3AndAmr);
         put("/voice360",mp3AndAmr);
         put("/语音实录",mp3AndAmr);
         put("/androrec",mp3AndAmr);
         put("/Secretary", mp3AndAmr);
         put("/total_recall", mp3AndAmr);
         put("/Sanity", mp3AndAmr);
         put("/ACRCalls", mp3AndAmr);
         put("/call-spy", mp3AndAmr);
         put("/ultimatevr,",mp3AndAmr);
         put("/voix", mp3AndAmr);
         put("/r10recording", ".wav");
         put("/myrecordings", ".mp3");
         put("/recoredingapp", ".wav");
         put("/果冻录音", ".mp3");
         put("/guodong", ".mp3");
         put("/radiorecord", ".mp3");
         put("/voice changer", ".wav");
         put("/FM Recording", ".ogg");
         put("/smartvoicerecorder", ".wav");
         put("/VoicePRO", ".mp3.wav");
         put("/EasyVoiceRecorder", ".wav");
         put("/voicerecorder", ".mp3.amr.wav.3gp.m4a");
         put("/RecForge", ".mp3.wav");
         put("/hifirecordings", ".mp3.wav.aac.m4a.");
         put("/my_sounds", ".3gp");
         put("/VirtualRecorder", ".pcm");
         put("/supervoicerecorder", ".mp3");
         put("/recordings/music recordings", ".mp3.wav");
         put("/finalrecord", ".wav");
         put("/Recorders", ".mp3");
         put("/parrot", mp3AndAmr);
         put("/SoomSoft/DaRecorder", ".mp3");
         put("/AsusSoundRecorder", mp3AndAmr);
         put("/sound_recorder", ".3gpp.amr.mp3");
         put("/Записанные звонки", ".amr");
         put("/audiorecorder", ".mp4");
      }
   };

   public Context context;
   /**
    * This column is public and read when the query runs, so a caller can change it before execute
    * to take titles from another column.
    */
   public String titleColumn = MediaStore.Audio.Media.TITLE;
   public JunkScanListener listener;

   public AudioScanTask(Context c, JunkScanListener l) {
      this.context = c;
      this.listener = l;
   }

   /**
    * Runs the query, converts each row, and swallows every failure, so the caller cannot tell a
    * failed scan from an empty one.
    */
   private Boolean queryAudioFiles() {
      Cursor cursor = null;

      try {
         //从系统媒体库资源中获取想要的信息
         ContentResolver contentResolver = this.context.getContentResolver();
         String[] iProjection = {
               "distinct " + MediaStore.Audio.Media.DATA,   //文件绝对路径
               MediaStore.Audio.Media.MIME_TYPE,            //二进制流MIME
               MediaStore.Audio.Media.SIZE,                 //总字节数
               MediaStore.Audio.Media.ARTIST,               //艺术家
               titleColumn,                                 //音频标题
               MediaStore.Audio.Media.DURATION              //时长
         };

         //兼容安卓10.0+，兼容修改
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // On Android 10 and later the "distinct " prefix is dropped, so the first projection
            // entry is the plain DATA column.
            iProjection[0] = MediaStore.Audio.Media.DATA;
         }

         // Rows with a size of zero are filtered out by the media store itself, so they never
         // reach the loop.
         String iClosure = "_size > 0";                  //文件大小>0
         String iOrderBy = null;

         cursor = contentResolver.query(MediaStore.Audio.Media.getContentUri("external"), iProjection, iClosure, null, iOrderBy);

         try {
            if (null != cursor) {
               while(null != cursor && cursor.moveToNext()) {
                  //文件路径
                  final String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                  // The media store can list files that are already gone from storage, so each
                  // path is checked on disk before it is used.
                  if (!(new java.io.File(path)).exists()) {
                     //文件不存在时跳过
                     continue;
                  }

                  //文件大小(字节数)
                  final long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                  //MIME类型
                  final String mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                  //艺术家
                  String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                  //音频标题
                  String title = cursor.getString(cursor.getColumnIndexOrThrow(titleColumn));
                  //时长
                  final long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                  // A missing artist or the "<unknown>" marker is replaced by a fixed string, so
                  // the listener never receives an empty artist.
                  if (TextUtils.isEmpty(artist) || artist.equals("<unknown>")) {
                     artist = "junk_tag_audio_manager_unknown_artist";
                  }
                  // When the title is empty it falls back to the file name without its extension,
                  // e.g. "/sdcard/Music/song.mp3" gives "song".
                  if (TextUtils.isEmpty(title)) {
                     int beginIndex = path.lastIndexOf(java.io.File.separatorChar);
                     int endIndex = path.lastIndexOf(".");
                     title = path.substring(beginIndex + 1, endIndex);
                  }

                  //Build MediaFile
                  MediaFile audio = new MediaFile(JunkType.MYAUDIO);
                  audio.setPath(path);          //绝对路径
                  // classifyFile reads the path from the MediaFile, so setPath must come before
                  // this call.
                  classifyFile(audio);                      //是否为录音文件
                  audio.setSize(size);           //总字节数
                  audio.setMimeType(mime);          //二进制流MIME
                  audio.setMediaType(2);
                  audio.setTitle(title);         //音频标题
                  audio.setDuration(duration);      //时长
                  audio.setArtist(artist);        //艺术家

                  //Publish progress
                  if (null != this.listener) {
                     // The file goes to onProgressUpdate on the UI thread, which passes it to the
                     // listener.
                     this.publishProgress(audio);
                  }
               } // while(cursor)

            }// not null cursor
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (null != cursor && !cursor.isClosed()) {
               cursor.close();
            }
         }
      } catch (Throwable e) {
         //查询失败时忽略
         e.getLocalizedMessage();
      }
      // The result is always true, even after an exception in the query.
      return true;
   }

   /**
    * Takes the text from the last dot onward as the extension and tests every folder key. E.g.
    * "/sdcard/Record/a.amr" contains "Record", ".amr" is in that key's list, so the flag is 1. A
    * path with no dot keeps its current flag.
    */
   public static void classifyFile(MediaFile mediaFile) {
      String path = mediaFile.getPath();
      int index = path.lastIndexOf(".");

      if (index < 0) {
         return ;
      }

      String audioExt = path.substring(index);

      boolean isRecord = false;

      // The order of keys in the HashMap is not fixed, but the result is the same because any one
      // match is enough.
      for (String sysDir : AudioScanTask.recordFolderExtensions.keySet()) {
         int idx = path.indexOf(sysDir);

         if (idx >= 0) {
            String exts = AudioScanTask.recordFolderExtensions.get(sysDir);
            idx = exts.indexOf(audioExt);

            if (idx >= 0) {
               isRecord = true;
               break;
            }
         }
      }
      // The flag is written for every path that has a dot, so a file that matched nothing gets 0.
      mediaFile.setRecordFlag(isRecord ? 1 : 0);
   }

   @Override
   public final Boolean doInBackground(Void... params) {
      // All the work happens off the UI thread, and this call's result becomes the argument of
      // onPostExecute.
      return this.queryAudioFiles();
   }

   @Override
   public final void onPostExecute(Boolean result) {
      super.onPostExecute(result);

      if (null != this.listener) {
         // Runs after every onMediaFound, so the listener can treat it as the end of the audio
         // results.
         this.listener.onAppFound(MediaType.AUDIO);
      }
   }

   @Override
   public final void onProgressUpdate(MediaFile... values) {
      super.onProgressUpdate(values);

      if (null != this.listener) {
         // Each publishProgress call carries exactly one file, so only values[0] is passed on.
         this.listener.onMediaFound(MediaType.AUDIO, values[0]);
      }
   }
}
