package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import app.feedback.FeedbackPrefs;
import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.ui.main.HomeActivity;
import com.mobile.cleaner.speed.booster.android.master.ui.main.WidgetActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs, opened where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private static void tap(View ripple) {
    ripple.findViewById(R.id.text).performClick();
  }

  @Test
  public void homeOffersTheWidgetsAndTheMeTabOpensRateAndFeedback() {
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
    ResolveInfo market = new ResolveInfo();
    market.activityInfo = new ActivityInfo();
    market.activityInfo.packageName = "com.store";
    market.activityInfo.name = "com.store.Details";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, market);

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Dialog widget = ShadowDialog.getLatestDialog();
    widget.findViewById(R.id.verifyBtn).performClick();
    assertFalse(widget.isShowing());
    assertEquals(WidgetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    home.findViewById(R.id.tabMe).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    tap(home.findViewById(R.id.rateRoot));
    Dialog rate = ShadowDialog.getLatestDialog();
    rate.findViewById(R.id.star5).performClick();
    assertTrue(rate.findViewById(R.id.star4).isSelected());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(rate.isShowing());
    assertTrue(FeedbackPrefs.Companion.getFACTORY().get(app).isRateStarted());
    assertEquals(store.getData(), shadowOf(app).getNextStartedActivity().getData());

    tap(home.findViewById(R.id.feedbackRoot));
    Dialog feedback = ShadowDialog.getLatestDialog();
    feedback.findViewById(R.id.verityBtn).performClick();
    assertFalse(feedback.isShowing());
    assertEquals(app.getString(R.string.email),
        app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void closingTheRateDialogRightAfterAStarCancelsTheRating() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.findViewById(R.id.tabMe).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    tap(home.findViewById(R.id.rateRoot));
    Dialog rate = ShadowDialog.getLatestDialog();
    rate.findViewById(R.id.star5).performClick();
    rate.findViewById(R.id.closeBtn).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(FeedbackPrefs.Companion.getFACTORY().get(app).isRateStarted());
  }
}
