package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.io.File;
import java.util.stream.IntStream;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

public class LargeFileScreensTest extends ToolTest {
  private static final long MB = 1024 * 1024;

  /** Each large-file entry lists the files of its kind from 10 MB up, and deletes them. */
  @Test
  public void eachEntryListsAndDeletesItsLargeFiles() throws Exception {
    File image = put("DCIM/big.jpg", 12 * MB);
    File smallImage = put("DCIM/small.jpg", 10 * MB - 1);
    File video = put("Movies/big.mp4", 20 * MB);
    File audio = put("Music/big.mp3", 11 * MB);
    File document = put("Documents/big.pdf", 10 * MB);
    int[] entries = {R.id.largeImageRoot, R.id.largeVideoRoot, R.id.largeAudioRoot, R.id.largeDocumentRoot};
    File[] files = {image, video, audio, document};
    for (int i = 0; i < entries.length; i++) {
      Activity screen = open(entries[i]);
      settle(() -> shown(screen, R.id.actionView));
      assertEquals(1, ((RecyclerView) screen.findViewById(R.id.listview)).getAdapter().getItemCount());
      deleteAll(screen, files[i]);
      assertFalse(files[i].exists());
      assertTrue(((TextView) screen.findViewById(R.id.deleteResultTips)).getText().toString().startsWith("1 "));
    }
    assertTrue(smallImage.exists());
  }

  /** A tap on a listed image, video or audio opens its viewer, which deletes the file it shows and closes. */
  @Test
  public void viewersDeleteTheShownFile() throws Exception {
    File[] files = {put("DCIM/big.jpg", 12 * MB), put("Movies/big.mp4", 20 * MB), put("Music/big.mp3", 11 * MB)};
    int[] entries = {R.id.largeImageRoot, R.id.largeVideoRoot, R.id.largeAudioRoot};
    for (int i = 0; i < entries.length; i++) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files[i].getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
      Activity screen = open(entries[i]);
      settle(() -> shown(screen, R.id.actionView));
      RecyclerView list = screen.findViewById(R.id.listview);
      settle(() -> list.getChildCount() == 1);
      tap(list.getChildAt(0));
      Activity viewer = start(shadowOf(app).getNextStartedActivity());
      tap(viewer.findViewById(R.id.deleteView));
      tap(ShadowDialog.getLatestDialog().findViewById(R.id.verifyBtn));
      assertFalse(files[i].exists());
      assertTrue(viewer.isFinishing());
    }
  }

  /** The video viewer plays only the shown video, not the neighbour page it keeps ready. */
  @Test
  public void videoViewerPlaysOnlyTheShownVideo() throws Exception {
    for (File video : new File[] {put("Movies/a.mp4", 20 * MB), put("Movies/b.mp4", 20 * MB)}) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }
    Activity screen = open(R.id.largeVideoRoot);
    settle(() -> shown(screen, R.id.actionView));
    RecyclerView list = screen.findViewById(R.id.listview);
    settle(() -> list.getChildCount() == 2);
    tap(list.getChildAt(0));
    ViewGroup pager = start(shadowOf(app).getNextStartedActivity()).findViewById(R.id.viewPager);
    assertEquals(2, pager.getChildCount());
    assertEquals(1, IntStream.range(0, pager.getChildCount()).filter(i -> shadowOf((VideoView) pager.getChildAt(i)
        .findViewById(R.id.videoView)).getCurrentVideoState() == ShadowVideoView.START).count());
  }
}
