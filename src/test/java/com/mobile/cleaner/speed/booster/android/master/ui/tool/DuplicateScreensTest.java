package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class DuplicateScreensTest extends ToolTest {

  /** A file with the given content; an audio one plays for a minute. */
  private static File copy(String path, String content) throws Exception {
    byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
    File file = put(path, bytes.length, bytes);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
    return file;
  }

  /** Files of one kind with the same content make a group; the media and document entries each list theirs. */
  @Test
  public void entriesGroupFilesOfTheSameContent() throws Exception {
    File[] media = {copy("Movies/a.mp4", "one video"), copy("Movies/old/a.mp4", "one video"),
        copy("Pictures/photo.png", "one photo"), copy("Download/photo (1).png", "one photo")};
    File single = copy("Movies/c.mp4", "another video");
    File[] documents = {copy("Documents/x.pdf", "one text"), copy("Download/x.pdf", "one text")};
    File sameAsDocumentButVideo = copy("Movies/x.mp4", "one text");

    Activity mediaScreen = open(R.id.duplicateMediaRoot);
    settle(() -> shown(mediaScreen, R.id.actionView));
    assertEquals(2, ((RecyclerView) mediaScreen.findViewById(R.id.listview)).getAdapter().getItemCount());
    deleteAll(mediaScreen, media);
    for (File file : media) {
      assertFalse(file.exists());
    }

    Activity documentScreen = open(R.id.duplicateDocumentRoot);
    settle(() -> shown(documentScreen, R.id.actionView));
    assertEquals(1, ((RecyclerView) documentScreen.findViewById(R.id.listview)).getAdapter().getItemCount());
    deleteAll(documentScreen, documents);
    assertFalse(documents[0].exists() || documents[1].exists());
    assertTrue(single.exists() && sameAsDocumentButVideo.exists());
  }
}
