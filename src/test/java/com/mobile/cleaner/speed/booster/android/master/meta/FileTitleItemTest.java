package com.mobile.cleaner.speed.booster.android.master.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class FileTitleItemTest {

  @Test
  public void titleTickSelectsItsFilesAndFollowsThemBack() {
    FileTitleItem title = new FileTitleItem("Log Files");
    FileItem a = new FileItem(Arrays.asList("/sdcard/a.log"), 4, 100L);
    FileItem b = new FileItem(Collections.singletonList("/sdcard/b.log"), 4, 50L);
    title.addSubItem(a);
    title.addSubItem(b);
    assertEquals(150L, title.getSelectedSize());

    title.setChecked(false);
    assertFalse(a.isSelected());
    assertEquals(0, title.getSelectedItems().size());
    assertEquals(0L, title.getSelectedSize());

    b.setSelected(true);
    title.updateChecked();
    assertTrue(title.isChecked());
    assertEquals(Collections.singletonList(b), title.getSelectedItems());
    assertEquals(50L, title.getSelectedSize());
  }
}
