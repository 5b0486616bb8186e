/*
 * Shows the ingredients of an IngredientsInfo as a list and reports either the user's choice or a
 * tap on the cancel view to an IngredientSelectionListener. Each report carries the info's
 * actionField, so one listener can tell several selectors apart.
 */
package com.valvidor.lib.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.adapters.IngredientAdapter;
import com.valvidor.lib.adapters.IngredientViewTag;
import com.valvidor.lib.web.object.IngredientsInfo;

public class IngredientSelectorView extends ViewController implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    private Context context;
    private IngredientSelectionListener listener;
    private String actionField;

    public IngredientSelectorView(Context ctx, IngredientsInfo info, IngredientSelectionListener listener) {
        this.listener = listener;
        this.actionField = info.actionField;
        this.context = ctx;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent view; setContentView then makes it this controller's root.
        View v = inflater.inflate(LayoutIds.create_flow_select_ingredient, null);
        setContentView(v);

        ListView lv = (ListView)v.findViewById(android.R.id.list);
        // Rows use the platform's single-text-line item layout, and only item clicks on the list
        // are wired to this object.
        lv.setAdapter(new IngredientAdapter(ctx, android.R.layout.simple_list_item_1, info.ingredients));
        lv.setOnItemClickListener(this);

        View cancel = v.findViewById(IdResources.cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on each row view carrying an IngredientViewTag; a row with any other tag fails
        // this cast with a ClassCastException.
        IngredientViewTag tag = (IngredientViewTag)view.getTag();
        listener.onIngredientSelected(this.actionField, tag.ingredient);
    }

    @Override
    public void onClick(View v) {
        listener.onCancel(this.actionField);
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
        IngredientViewTag tag = (IngredientViewTag)view.getTag();
        listener.onIngredientSelected(this.actionField, tag.ingredient);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
