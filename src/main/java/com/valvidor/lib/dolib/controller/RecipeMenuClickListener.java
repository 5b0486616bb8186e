/*
 * Acts on the recipe menu choice by index, matching the item order built in showRecipeMenu. Choice
 * 0 clears all status dots for the activity, and choices 1 and 2 only dismiss the dialog. Any
 * other index throws a RuntimeException.
 */
package com.valvidor.lib.dolib.controller;

import android.content.DialogInterface;

class RecipeMenuClickListener implements DialogInterface.OnClickListener {
    final DoPagerController pager;

    RecipeMenuClickListener(final DoPagerController pager_) {
        pager = pager_;
    }

    @Override
    public void onClick(DialogInterface dialog, int option) {
        switch (option) {
            case 0: {
                pager.statusDotsController.clearAll(pager.activity);
                break;
            }
            case 1:
            case 2: {
                dialog.dismiss();
                break;
            }
            default: {
                throw new RuntimeException("Not possible " + option);
            }
        }
    }
}
