package com.valvidor.lib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.web.object.IngredientsInfoIngredient;

import java.util.List;

/**
 * Lists ingredients by display name; each row's tag carries the ingredient's identifier.
 */
public class IngredientAdapter extends ArrayAdapter<IngredientsInfoIngredient> {

    public IngredientAdapter(Context context, int resource, List<IngredientsInfoIngredient> ingredients) {
        super(context, resource, ingredients);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(LayoutIds.select_ingredient_list_item, parent, false);
            row.setTag(new IngredientViewTag());
        }
        IngredientsInfoIngredient ingredient = getItem(position);
        ((TextView) row.findViewById(IdResources.select_ingredient_list_item_name)).setText(ingredient.displayName);
        ((IngredientViewTag) row.getTag()).ingredient = ingredient.identifier;
        return row;
    }
}
