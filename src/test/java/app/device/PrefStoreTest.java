package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.mobile.cleaner.speed.booster.android.master.meta.NotificationInfo;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefStoreTest {
  private final PrefStore store = PrefStore.instance;

  @Before
  public void setUp() {
    store.initStore(RuntimeEnvironment.getApplication());
  }

  @Test
  public void keepsCaughtNotificationsAsJsonAndRemovesThemById() {
    store.addNotification(new NotificationInfo(1, "com.example.a", "Sale", "50% off"));
    store.addNotification(new NotificationInfo(2, "com.example.b", "Hi", "See you"));
    store.removeNotification(new NotificationInfo(1, "com.example.a", "", ""));

    List<NotificationInfo> list = store.getNotificationList();
    assertEquals(1, list.size());
    assertEquals("com.example.b", list.get(0).getPkgName());
    assertEquals("See you", list.get(0).getContent());
  }

  @Test
  public void historyKeepsTheFirstOpenTime() throws Exception {
    store.addHistoryOpenApps(Collections.singleton("com.example.a"));
    long first = store.getHistoryOpenTime("com.example.a");
    Thread.sleep(5);
    store.addHistoryOpenApps(new HashSet<>(Arrays.asList("com.example.a", "com.example.b")));

    assertTrue(first > 0);
    assertEquals(first, store.getHistoryOpenTime("com.example.a"));
    assertTrue(store.getHistoryOpenTime("com.example.b") > first);
    assertEquals(0, store.getHistoryOpenTime("com.example.c"));
  }

  @Test
  public void countsUsesWithinADay() {
    store.recordMainTime(2);
    store.recordMainTime(2);
    store.recordMainTime(2);
    assertEquals(2, store.getMainTimeCount(2));
  }
}
