package com.valvidor.lib.dolib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchSharedRecipeActivityTest {

    @Test
    public void searchShowsTheMatchesOrNamesTheQueryThatHasNoneUntilCleared() throws Exception {
        // Signed in before the activity is built, so searches go to the server.
        StandInSession.signIn(RuntimeEnvironment.getApplication());
        SearchSharedRecipeActivity activity = Robolectric.buildActivity(SearchSharedRecipeActivity.class).setup().get();
        EditText query = activity.findViewById(IdResources.search_edit_text);
        RecyclerView results = activity.findViewById(IdResources.browse_recipes_list_list);

        query.setText("with");
        // Advances the main looper a second so work posted after the text change runs before the
        // results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "with" matches two shared recipes on the server.
        StandInSession.await(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, results.getVisibility());

        query.setText("zebra");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView empty = activity.findViewById(IdResources.browse_recipes_list_empty);
        StandInSession.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results for \"zebra\"", empty.getText().toString());
        // The list hides while the no-results line shows.
        assertEquals(View.GONE, results.getVisibility());

        // Cleared, the field shows the suggestions without the old line.
        query.setText("");
        // Clearing hides the line at once, without idling the looper.
        assertEquals(View.GONE, empty.getVisibility());
    }
}
