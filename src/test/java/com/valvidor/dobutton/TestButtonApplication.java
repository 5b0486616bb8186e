package com.valvidor.dobutton;

import java.lang.reflect.Field;

/**
 * The app as the tests start it: Robolectric takes this class, by its name, in place of
 * ButtonApplication. Every test starts the app again in one process, so the one-a-process
 * instances that the app keeps are cleared first.
 */
public class TestButtonApplication extends ButtonApplication {

  @Override
  public void onCreate() {
    clear("com.squareup.picasso.Picasso", "singleton");
    clear("com.valvidor.lib.image.PicassoSingleton", "instance");
    clear("com.valvidor.lib.sync.SyncManager", "instance");
    clear("com.valvidor.lib.database.DatabaseManager", "instance");
    clear("com.valvidor.lib.database.DatabaseHelper", "instance");
    super.onCreate();
  }

  private static void clear(String type, String name) {
    try {
      Field field = Class.forName(type).getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
