package com.valvidor.dobutton;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiServer;

/**
 * The start (README: mvn -q -B -o test -Dtest=StartApp): runs the API stand-in, points the app's
 * LOCAL environment at it, launches ButtonActivity, prints the screen's visible text and writes
 * the screen to target/start.png. A fresh start is signed out, so it plays the intro, which this
 * pages through to its end, and then shows the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

  @Test
  public void start() throws Exception {
    ApiServer server = ApiServer.shared();
    Context context = RuntimeEnvironment.getApplication();
    StandInSession.pointAppAtStandIn(context);

    ButtonActivity activity = StandInSession.startSignedOut().get();
    // One second of looper time lets the sign-in screen settle before it is read and drawn.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    View screen = activity.getWindow().getDecorView();
    StringBuilder text = new StringBuilder();
    appendVisibleText(screen, text);
    System.out.print(text);

    // The screen's size follows the w360dp-h640dp qualifiers given above.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and opening the file fails if target/ is not
    // there.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      // PNG is lossless, so the quality of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to target/start.png");

    assertTrue(activity.findViewById(IdResources.login_interaction_container).isShown());
  }

  /** The text, or the hint of an empty field, of each shown text view, one a line. */
  private static void appendVisibleText(View view, StringBuilder text) {
    // isShown also checks every ancestor, so a hidden subtree is skipped whole.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      // An empty field is listed by its hint; a view with neither text nor hint adds no line.
      CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
      if (shown != null && shown.length() > 0) {
        text.append(shown).append('\n');
      }
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        appendVisibleText(group.getChildAt(i), text);
      }
    }
  }
}
