package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.scan3.FileTypeManager;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class WhatsappScreensTest extends ToolTest {

  /** The scan sorts WhatsApp's files into six categories; the documents one lists and deletes documents only. */
  @Test
  public void scanListsCategoriesAndDocumentsDeleteTheirOwn() throws Exception {
    File document = put("WhatsApp/Media/WhatsApp Documents/a.pdf", 30);
    File junk = put("WhatsApp/Databases/msgstore.db.crypt14", 20);
    put("WhatsApp/Media/WhatsApp Images/b.jpg", 10);
    open(R.id.whatsappRoot);
    settle(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity list = start(shadowOf(app).getNextStartedActivity());
    // Each result batch of the scan ends in onFinish; the list opens once.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals("1 file", ((TextView) list.findViewById(R.id.documentsCountTv)).getText().toString());
    assertEquals("1 file", ((TextView) list.findViewById(R.id.junksCountTv)).getText().toString());
    assertTrue(list.findViewById(R.id.audiosEmptyTv).isShown());
    tap(list.findViewById(R.id.documentsRoot));
    Activity documents = start(shadowOf(app).getNextStartedActivity());
    assertEquals(1, ((RecyclerView) documents.findViewById(R.id.listview)).getAdapter().getItemCount());
    deleteAll(documents, document);
    assertFalse(document.exists());
    assertTrue(junk.exists());
  }

  /** Deleting the shown audio in the player takes it off the WhatsApp audio list, so its page goes. */
  @Test
  public void deletingAnAudioInThePlayerTakesItOffTheList() throws Exception {
    for (File audio : new File[] {put("WhatsApp/Media/WhatsApp Audio/a.mp3", 30), put("WhatsApp/Media/WhatsApp Audio/b.mp3", 30)}) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }
    open(R.id.whatsappRoot);
    settle(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity list = start(shadowOf(app).getNextStartedActivity());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    tap(list.findViewById(R.id.audiosRoot));
    RecyclerView audios = start(shadowOf(app).getNextStartedActivity()).findViewById(R.id.listview);
    settle(() -> audios.getChildCount() == 2);
    tap(audios.getChildAt(0));
    Activity player = start(shadowOf(app).getNextStartedActivity());
    String shown = FileTypeManager.INSTANCE.getFiles(FileTypeManager.TYPE_AUDIO).get(0).getPath();
    tap(player.findViewById(R.id.deleteView));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.verifyBtn));
    assertFalse(new File(shown).exists());
    assertEquals(1, FileTypeManager.INSTANCE.getFiles(FileTypeManager.TYPE_AUDIO).size());
    assertEquals("1/1", ((TextView) player.findViewById(R.id.progressTv)).getText().toString());
  }
}
