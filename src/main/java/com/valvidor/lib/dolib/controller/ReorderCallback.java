package com.valvidor.lib.dolib.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.g;
import android.support.v7.widget.cp;

import com.valvidor.lib.dolib.cards.PersonalRecipeAdapter;
import com.valvidor.lib.dolib.cards.RecipeViewHolder2;

/**
 * Drag-to-reorder callback for the personal recipe list; the first and last adapter items stay
 * fixed and only inner rows can be dragged or dropped onto.
 */
class ReorderCallback extends g {

    private int previousPosition;

    final RecipeOverlayController2 owner;

    ReorderCallback(RecipeOverlayController2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public int a(RecyclerView recyclerView, cp viewHolder) {
        int position = viewHolder.e();
        // The first and last adapter positions get no movement flags, so they can never be picked
        // up.
        if (position == 0 || position == recyclerView.getAdapter().a() - 1) {
            return 0;
        }
        return b(2, 3);
    }

    @Override
    public boolean a(RecyclerView recyclerView, cp viewHolder, cp target) {
        int position = target.e();
        if (position == 0 || position == recyclerView.getAdapter().a() - 1) {
            return false;
        }
        return true;
    }

    @Override
    public boolean b(RecyclerView recyclerView, cp viewHolder, cp target) {
        int fromPosition = viewHolder.e();
        int toPosition = target.e();

        // A position of -1 means the holder is no longer bound to the adapter; nothing is moved
        // then.
        if (fromPosition == toPosition || fromPosition == -1 || toPosition == -1) {
            return false;
        }

        PersonalRecipeAdapter adapter = (PersonalRecipeAdapter) recyclerView.getAdapter();
        adapter.moveRecipe(fromPosition, toPosition);
        return true;
    }

    @Override
    public void a(cp viewHolder, int actionState) {
    }

    @Override
    public void c(RecyclerView recyclerView, cp viewHolder) {
        super.c(recyclerView, viewHolder);

        if (viewHolder.a.getScaleX() != 1f) {
            viewHolder
                    .a
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new android.support.v4.view.b.a_2())
                    .setDuration(150L)
                    .start();
        }

        int position = viewHolder.e();
        // Saves only when the row ended up somewhere other than where the drag started; both
        // values are shifted down by one for the leading item.
        if (position != -1 && previousPosition != position - 1) { // adapter positions include a leading item, so shift by one
            owner.saveRecipeOrder(previousPosition, position - 1, owner.adapter.getRecipes());
        }
    }

    @Override
    public void b(cp viewHolder, int actionState) {
        if (viewHolder != null) {
            viewHolder
                    .a
                    .animate()
                    .scaleX(1.03f)
                    .scaleY(1.03f)
                    .setInterpolator(new android.support.v4.view.b.a_2())
                    .setDuration(150L)
                    .start();
            owner.adapter.restoreSwipe((RecipeViewHolder2) viewHolder);

            // Only a drag start records the origin; previousPosition is then compared against the
            // drop position in c().
            if (actionState == 2) {
                int fromPosition = viewHolder.e();
                // Stored minus one to match the list without the leading item, e.g. adapter
                // position 3 becomes recipe index 2.
                previousPosition = fromPosition - 1;
            }
        }

        super.b(viewHolder, actionState);
    }
}
