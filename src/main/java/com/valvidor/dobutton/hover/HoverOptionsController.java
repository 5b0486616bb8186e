package com.valvidor.dobutton.hover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valvidor.dobutton.R;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.PersonalRecipe;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;

/**
 * Lists the recipes with hover switches and keeps the checked flags in step with what the hover
 * service reports.
 */
public class HoverOptionsController extends ViewController {

    RecyclerView recyclerView;
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    private RecyclerView.LayoutManager layoutManager;
    Context context;
    CompoundButton masterSwitch;
    boolean maxReached;

    List<HoverRecipeEntry> recipes;

    private final BroadcastReceiver statusReceiver = new HoverStatusReceiver(this);

    final CompoundButton.OnCheckedChangeListener masterSwitchListener = new MasterSwitchListener(this);

    @Override
    public void inflateView(ViewGroup container) {

        context = container.getContext();
        View v = LayoutInflater.from(context)
                .inflate(R.layout.controller_hover_options, container, false);
        setContentView(v);

        recyclerView = (RecyclerView) findView(R.id.recycler_hover_buttons);
        masterSwitch = (CompoundButton) findView(R.id.hover_options_switch);

        //Disable everything until it's been determined what's currently hovering.
        recyclerView.setAlpha(0.34f);
        masterSwitch.setOnCheckedChangeListener(null); //Remove listener to allow setChecked without sending messages.
        masterSwitch.setChecked(false);

        //Read out the recipe data to hold onto and send as necessary.
        CursorList<PersonalRecipe> cursor = PersonalRecipeDao.getAllRecipes();
        // One entry per stored recipe, in cursor order; every entry starts unchecked.
        recipes = new ArrayList<>(cursor.size());
        for (PersonalRecipe recipe : cursor) {
            recipes.add(new HoverRecipeEntry(recipe));
        }
        refreshMaxReached();

        adapter = new HoverButtonAdapter(this);
        layoutManager = new LinearLayoutManager(context);

        //Add in spacing decoration.
        int spacing = recyclerView.getResources().getDimensionPixelSize(R.dimen.hover_options_row_spacing);
        recyclerView.addItemDecoration(new RowSpacingDecoration(this, spacing));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Attached last so that setup changes to the switch send no recipe updates.
        masterSwitch.setOnCheckedChangeListener(masterSwitchListener);
    }

    /**
     * Tells the hover service to broadcast the currently hovering ids.
     */
    @Override
    public void registerReceivers() {
        // The receiver is registered before the request is sent, so the answer cannot arrive
        // before anything is listening.
        // From Android 8 the receiver says that only this app sends to it (required from target 34).
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(statusReceiver, new IntentFilter("ACTION_BUTTON_COUNT_ANSWER"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(statusReceiver, new IntentFilter("ACTION_BUTTON_COUNT_ANSWER"));
        }
        context.sendBroadcast(new Intent("ACTION_BUTTON_COUNT_REQUEST"));
    }

    /**
     * Unregisters the broadcast receiver for hovering ids.
     */
    @Override
    public void unregisterReceivers() {
        context.unregisterReceiver(statusReceiver);
    }

    /**
     * Refreshes whether the maximum number of hovering recipes is reached, based on how many
     * are set to true in the recipe list.
     */
    final void refreshMaxReached() {

        // At most 3 recipes may hover; the loop stops at the third checked entry, so a list with 5
        // checked entries still only counts to 3.
        int count = 0;
        for (HoverRecipeEntry entry : recipes) {
            if (entry.checked) {
                count++;
                if (count >= 3) {
                    maxReached = true;
                    return;
                }
            }
        }
        maxReached = false;
    }

    /**
     * Checks against the given list of Strings to see if it contains the given value.
     */
    static boolean containsString(String[] items, String value) {
        // Returns false for an empty array; throws if value is null.
        boolean found = false;
        for (String item : items) {
            //If found, end.
            if (value.equals(item)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Given a recipe, sends a recipe add/remove request to the HoverService.
     */
    static void sendRecipeUpdate(Context context, PersonalRecipe recipe, boolean add) {
        // Sends one id per intent; the service chooses add or remove by the extra key.
        String key = add ? "EXTRA_RECIPE_IDS_ADD" : "EXTRA_RECIPE_IDS_REMOVE";
        String[] params = new String[] { recipe.id };
        Intent intent = new Intent(context, HoverService.class);
        intent.putExtra(key, params);
        context.startService(intent);
    }

}
