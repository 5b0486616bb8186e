package com.valvidor.lib.dolib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.StandInSession;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.dolib.controller.ChannelBrowser;
import com.valvidor.lib.dolib.controller.CollectionsController;
import com.valvidor.lib.dolib.controller.SharedRecipeListController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseRecipesActivityTest {
    private BrowseRecipesActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInSession.signIn(RuntimeEnvironment.getApplication());
        // Signed in and synced before the activity is built, so its pages load from the server's
        // data when created.
        StandInSession.syncChannels(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(BrowseRecipesActivity.class).setup().get();
    }

    /** The page that RecipePagerAdapter tagged with a controller of the given type. */
    private View page(Class<?> controllerType) {
        ViewPager pager = activity.findViewById(ResourceIds.browse_do_recipes_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Child order in the pager does not follow page order, so the controller tag
            // identifies each page.
            if (controllerType.isInstance(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for " + controllerType);
    }

    @Test
    public void collectionsListTheStandInsAndOneOpensWithItsRecipes() throws Exception {
        RecyclerView list = page(CollectionsController.class).findViewById(ResourceIds.collections_recycler_view);
        // The server offers two collections.
        StandInSession.await(() -> list.getAdapter().getItemCount() == 2);

        list.measure(0, 0);
        // A RecyclerView has no child rows until it is measured and laid out. A 1080x1920 box
        // gives the first row room to be clicked.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The intent from the click is passed on, so the details screen opens on the clicked
        // collection.
        CollectionDetailsActivity collection = Robolectric.buildActivity(CollectionDetailsActivity.class, details).setup().get();

        RecyclerView recipes = collection.findViewById(ResourceIds.do_collection_detail_recycler);
        // The header, then the collection's four recipes.
        assertEquals(5, recipes.getAdapter().getItemCount());
        assertEquals("Start with one press", collection.getSupportActionBar().getTitle());
    }

    @Test
    public void recommendedListsRecipesForTheButtonsChannel() throws Exception {
        // Switching tabs brings the recommended page into the pager so its controller loads the
        // list.
        activity.findViewById(ResourceIds.tab_1).performClick();
        RecyclerView list = page(SharedRecipeListController.class).findViewById(IdResources.browse_recipes_list_list);
        StandInSession.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The most used first; a tap opens it on the shared-recipe screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent recipe = shadowOf(activity).getNextStartedActivity();
        // 7002 is the id of the most used recipe, which sits in row 0.
        assertEquals("7002", recipe.getStringExtra("com.valvidor.lib.web.shared_recipe.ID"));
    }

    @Test
    public void channelsFilterAsYouTypeAndOneOpensItsPage() throws Exception {
        activity.findViewById(ResourceIds.tab_2).performClick();
        View page = page(ChannelBrowser.class);
        RecyclerView list = page.findViewById(ResourceIds.channel_recycler);
        EditText search = page.findViewById(ResourceIds.channel_search_edit_text);
        // The section row, then the ten channels.
        StandInSession.await(() -> list.getAdapter().getItemCount() == 11);

        search.setText("Email");
        // The filter drops the section row too, so one item is left and child 0 is the Email
        // channel.
        StandInSession.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Channel channel = (Channel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("EXTRA_CHANNEL");
        assertEquals("Email", channel.name);

        search.setText("zebra");
        TextView empty = page.findViewById(ResourceIds.empty_view);
        StandInSession.await(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view quotes the query exactly as typed.
        assertEquals("No results for \"zebra\"", empty.getText().toString());
    }
}
