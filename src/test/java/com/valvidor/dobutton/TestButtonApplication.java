package com.valvidor.dobutton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app's own application, made again for each test in the same class loader: after a test the
 * process-wide singletons that its start sets (and that refuse a second set, or keep the old
 * context) are cleared, as a new process would have them.
 */
public class TestButtonApplication extends ButtonApplication implements TestLifecycleApplication {
  /**
   * Pairs of class name and static field, each set to null after every test.
   */
  private static final String[][] SINGLETONS = {
      {"com.squareup.picasso.Picasso", "singleton"},
      {"com.valvidor.lib.image.PicassoSingleton", "instance"},
      {"com.valvidor.lib.database.DatabaseManager", "instance"},
      {"com.valvidor.lib.database.DatabaseHelper", "instance"},
      {"se.emilsjolander.sprinkles.Sprinkles", "instance"},
      {"com.valvidor.lib.sync.SyncManager", "instance"},
      {"com.valvidor.lib.analytics.AnalyticsTracker", "instance"},
      {"com.valvidor.lib.IntroAppProvider", "instance"},
      {"com.valvidor.lib.browse.BrowseManager", "state"}};

  /**
   * Nothing needs clearing before a test; all of it is done in afterTest.
   */
  @Override
  public void beforeTest(Method method) {
  }

  @Override
  public void prepareTest(Object test) {
  }

  @Override
  public void afterTest(Method method) {
    for (String[] singleton : SINGLETONS) {
      try {
        Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
        field.setAccessible(true);
        // Static fields take a null receiver. A renamed class or field fails the run here rather
        // than letting state carry over.
        field.set(null, null);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
