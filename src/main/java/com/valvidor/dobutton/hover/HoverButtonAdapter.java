package com.valvidor.dobutton.hover;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.dobutton.R;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.ColorUtils;

/**
 * Adapter listing the recipes, each with a switch to make it hover.
 */
class HoverButtonAdapter extends RecyclerView.Adapter<HoverButtonViewHolder> {

    final HoverOptionsController owner;

    HoverButtonAdapter(HoverOptionsController owner) {
        this.owner = owner;
    }

    @Override
    public HoverButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HoverButtonViewHolder holder, int position) {
        populateViewHolder(holder, position);
    }

    public HoverButtonViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new HoverButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_hover_button, parent, false));
    }

    public void populateViewHolder(HoverButtonViewHolder holder, int position) {

        HoverRecipeEntry entry = owner.recipes.get(position);
        PersonalRecipe recipe = entry.recipe;
        Channel channel = Channels.findChannel(recipe.actionChannelId);

        //Color tint the icon.
        int channelColor = AppUtils.channelColorWithDefault(channel, holder.iconView.getContext());
        ColorUtils.setViewTint(holder.iconView, ColorUtils.toTint(channelColor));
        ImageLoader.load(holder.iconView.getContext(), holder.iconView, channel.largeVariantImageUrl);
        holder.nameView.setText(recipe.name);
        holder.nameView.setTextColor(channelColor);

        //Enable all cells if the master switch is on.
        //The cell can only be disabled if it is not checked.
        holder.toggle.setEnabled(owner.masterSwitch.isChecked() && (entry.checked || !owner.maxReached));

        //Detach the listener while setting the checked state, then attach the real listener.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(entry.checked);
        holder.toggle.setOnCheckedChangeListener(new RecipeSwitchListener(this, holder));

        //Show the cover only over disabled switches while the master switch is on.
        boolean disableTouchesOnSwitch = !owner.masterSwitch.isChecked() || holder.toggle.isEnabled();
        holder.disabledCover.setVisibility(disableTouchesOnSwitch ? View.GONE : View.VISIBLE);
        holder.disabledCover.setOnTouchListener(new DisabledTouchListener(this));
    }


    @Override
    public int getItemCount() {
        return owner.recipes.size();
    }
}
