package com.valvidor.lib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code inflates layouts by the numbers in its holders and looks views up through R: both must
 * meet in the packed resources.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
  @Test
  public void toolbarLayoutInflatesByItsPinnedNumber() {
    // ToolbarUtils.createToolbar inflates it with an AppCompat activity.
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    View container = LayoutInflater.from(context).inflate(LayoutIds.toolbar_with_shadow, null, false);
    assertTrue(container.findViewById(IdResources.toolbar) instanceof Toolbar);
    assertNotNull(container.findViewById(IdResources.toolbar_shadow));
  }
}
