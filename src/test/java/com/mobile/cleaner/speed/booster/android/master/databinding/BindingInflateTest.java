package com.mobile.cleaner.speed.booster.android.master.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

  /**
   * Inflates every layout that has a binding class in the build through that class, whose bind()
   * throws on the first bound view that is missing or of another type.
   */
  @Test
  public void everyBindingFindsItsViews() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    int inflated = 0;
    for (Field layout : R.layout.class.getFields()) {
      StringBuilder name = new StringBuilder();
      for (String part : layout.getName().split("_")) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      Class<?> binding;
      try {
        binding = Class.forName(getClass().getPackage().getName() + "." + name + "Binding");
      } catch (ClassNotFoundException notInBuild) {
        continue;
      }
      ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      assertTrue(layout.getName(), b.getRoot() != null);
      inflated++;
    }
    assertTrue("bindings inflated: " + inflated, inflated >= 19);
  }
}
