package com.valvidor.dobutton;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void inflates() {
    View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(android.support.v7.appcompat.R.layout.abc_action_bar_title_item, null);
    assertNotNull(v.findViewById(android.support.v7.appcompat.R.id.action_bar_title));
  }
}
