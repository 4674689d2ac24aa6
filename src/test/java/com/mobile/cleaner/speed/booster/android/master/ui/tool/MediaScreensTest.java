package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class MediaScreensTest extends ToolTest {

  @Test
  public void screenshotsAreListedAndDeleted() throws Exception {
    File shot = put("Pictures/Screenshots/s1.png", 100);
    File photo = put("DCIM/Camera/p1.jpg", 100);
    Activity screen = open(R.id.screenImageRoot);
    settle(() -> shown(screen, R.id.actionView));
    deleteAll(screen, shot);
    assertFalse(shot.exists());
    assertTrue(photo.exists());
  }

  /** Look-alike camera photos make a group in which all but the best (the largest) come selected. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void similarPhotosKeepTheBest() throws Exception {
    File best = photo("DCIM/Camera/a.jpg", 200);
    File other = photo("DCIM/Camera/b.jpg", 100);
    File unlike = photo("DCIM/Camera/c.jpg", 150);
    Activity screen = open(R.id.similarImageRoot);
    settle(() -> shown(screen, R.id.actionView));
    assertEquals(1, ((RecyclerView) screen.findViewById(R.id.listview)).getAdapter().getItemCount());
    confirm(screen, other);
    assertTrue(best.exists() && unlike.exists());
    assertFalse(other.exists());
  }

  /** Camera files that cannot be decoded have no look to compare, so none of them is grouped. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void undecodablePhotosAreNotGrouped() throws Exception {
    put("DCIM/Camera/x.jpg", 100);
    put("DCIM/Camera/y.jpg", 100);
    Activity screen = open(R.id.similarImageRoot);
    settle(() -> !shown(screen, R.id.scanProgressView));
    assertEquals(0, ((RecyclerView) screen.findViewById(R.id.listview)).getAdapter().getItemCount());
  }

  /** A photo whose top half is white, or its left half for any size but 100 and 200. */
  private static File photo(String path, int size) throws Exception {
    File file = put(path, 0);
    BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < size; x++) {
      for (int y = 0; y < size / 2; y++) {
        if (size % 100 == 0) {
          image.setRGB(x, y, 0xFFFFFF);
        } else {
          image.setRGB(y, x, 0xFFFFFF);
        }
      }
    }
    ImageIO.write(image, "jpg", file);
    return file;
  }
}
