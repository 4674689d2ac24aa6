package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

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
}
