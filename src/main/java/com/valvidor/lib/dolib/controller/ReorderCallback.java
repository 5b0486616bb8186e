/*
 * Drives long-press drag reordering in RecipeOverlayController2's list, with swiping turned off.
 * The first and last adapter positions can neither be dragged nor dropped onto. Each onMove step
 * moves the recipe in the adapter at once, but the new order is saved only in clearView, from the
 * drag-start index recorded in onSelectedChanged to the drop index. Selected rows scale up
 * slightly and scale back when released.
 */
package com.valvidor.lib.dolib.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.valvidor.lib.dolib.cards.PersonalRecipeAdapter;
import com.valvidor.lib.dolib.cards.RecipeViewHolder2;

class ReorderCallback extends ItemTouchHelper.Callback {

    /**
     * List index where the current drag began, that is the adapter position minus one; stays 0
     * until a drag starts.
     */
    private int previousPosition;

    final RecipeOverlayController2 owner;

    ReorderCallback(RecipeOverlayController2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Returning 0 makes the first and last rows not movable at all.
        if (position == 0 || position == recyclerView.getAdapter().getItemCount() - 1) {
            return 0;
        }
        // Enables the drag action state with up and down directions only.
        return makeFlag(2, 3);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Checks the target, so other rows can't be dropped onto the fixed first or last positions
        // either.
        int position = target.getAdapterPosition();
        if (position == 0 || position == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // -1 is RecyclerView.NO_POSITION, for a holder that is no longer bound to a position; such
        // moves and same-place moves are refused.
        if (fromPosition == toPosition || fromPosition == -1 || toPosition == -1) {
            return false;
        }

        PersonalRecipeAdapter adapter = (PersonalRecipeAdapter) recyclerView.getAdapter();
        // The adapter is reordered on every step of the drag; persisting waits for clearView.
        adapter.moveRecipe(fromPosition, toPosition);
        return true;
    }

    /**
     * Left empty because isItemViewSwipeEnabled returns false.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Undoes the 1.03 scale applied on selection, animating over 150 ms only when the row is
        // still scaled.
        if (viewHolder.itemView.getScaleX() != 1f) {
            viewHolder
                    .itemView
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator())
                    .setDuration(150L)
                    .start();
        }

        int position = viewHolder.getAdapterPosition();
        // Example: a drag from adapter position 3 to 5 gives previousPosition 2 and saves (2, 4);
        // dropping back at 3 gives 2 and 2, so nothing is saved.
        if (position != -1 && previousPosition != position - 1) { // adapter positions include a leading item, so shift by one
            owner.saveRecipeOrder(previousPosition, position - 1, owner.adapter.getRecipes());
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null) {
            // Any non-null selection scales the row up by 3 percent; clearView brings it back.
            viewHolder
                    .itemView
                    .animate()
                    .scaleX(1.03f)
                    .scaleY(1.03f)
                    .setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator())
                    .setDuration(150L)
                    .start();
            owner.adapter.restoreSwipe((RecipeViewHolder2) viewHolder);

            // Only a drag start records the origin; previousPosition is then compared against the
            // drop position in clearView().
            if (actionState == 2) {
                int fromPosition = viewHolder.getAdapterPosition();
                previousPosition = fromPosition - 1;
            }
        }

        // The superclass is called after the local handling, also when viewHolder is null at the
        // end of a drag.
        super.onSelectedChanged(viewHolder, actionState);
    }
}
