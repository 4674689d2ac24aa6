package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import app.scan3.JunkResultHolder;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.io.File;
import org.junit.Test;

public class EmptyDirsScreenTest extends ToolTest {

  @Test
  public void listsAndDeletesEmptyFolders() throws Exception {
    File root = Environment.getExternalStorageDirectory();
    File empty = new File(root, "Empty");
    File inner = new File(root, "Outer/Inner");
    assertTrue(empty.mkdirs() && inner.mkdirs());
    File full = put("Full/a.txt", 1).getParentFile();

    Activity screen = open(R.id.emptyDirRoot);
    settle(() -> shown(screen, R.id.actionView));
    assertEquals(2, JunkResultHolder.INSTANCE.getEmptyDirs().size());
    deleteAll(screen, empty, inner);
    assertFalse(empty.exists() || inner.exists());
    assertTrue(full.exists() && inner.getParentFile().exists());
  }
}
