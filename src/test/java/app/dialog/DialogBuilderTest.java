package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import app.scan.callback.CancelableTask;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogBuilderTest {

  @Test
  public void styleTwoStacksTheButtonsAndEachButtonReportsItsHook() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> calls = new ArrayList<>();
    CancelableTask task = new CancelableTask() {
      @Override
      public void onStart() {
        calls.add("start");
      }

      @Override
      public void onCancel() {
        calls.add("cancel");
      }
    };

    LeftRightDialog sideBySide = (LeftRightDialog) new DialogBuilder().setCallback(task).create(activity);
    sideBySide.show();
    sideBySide.getBinding().cancelBtn.performClick();
    assertEquals(List.of("cancel"), calls);
    assertFalse(sideBySide.isShowing());
    TopBottomDialog dialog = (TopBottomDialog) new DialogBuilder().setStyle(2).setTitle("Allow access")
        .setPositiveText("LATER").setNegativeText("ENABLE NOW").setCallback(task).create(activity);
    dialog.show();

    assertEquals("Allow access", dialog.getBinding().titleTv.getText().toString());
    assertEquals("LATER", dialog.getBinding().cancelBtn.getText().toString());
    dialog.getBinding().verifyBtn.performClick();
    assertEquals(List.of("cancel", "start"), calls);
    assertFalse(dialog.isShowing());
  }
}
