/*
 * Drives a ViewPager of personal recipes that seems endless: getCount reports 999 pages, and each
 * page maps onto the sorted recipe list by its position modulo the recipe count. Each page gets a
 * PagerRecipeController, built by reflection from the host's controller class and cached by raw
 * page position; neighbouring buttons are told each other's text colors. The adapter also listens
 * to its own pager, where it records the selected page, stores the current recipe and animates
 * neighbours. It reloads the recipe cursor when updateCurrentPageScale finds that the stored
 * recipes have changed. With no recipes, one page shows the host's empty view.
 */
package com.valvidor.lib.dolib.controller;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SortOrder;
import com.valvidor.lib.dolib.controller.callbacks.RecipeController;
import com.valvidor.lib.dolib.view.AnimatedButton;
import com.valvidor.lib.views.SwipeViewPager;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.BasePagerAdapter;

import java.lang.reflect.InvocationTargetException;

import se.emilsjolander.sprinkles.CursorList;

public class RecipePagerAdapter extends BasePagerAdapter implements ViewPager.OnPageChangeListener {

  final DoPagerController host;
  /**
   * Last object passed to setPrimaryItem, so repeated calls for the same page do nothing.
   */
  private Object primaryItem;
  private SwipeViewPager pager;
  private SparseArray<String> recipeIds;
  /**
   * Keyed by raw pager position, not by recipe index, so two pages that show the same recipe have
   * separate controllers.
   */
  private SparseArray<PagerRecipeController> controllers;
  private RecipeController selectionListener;
  /**
   * Open cursor owned by this adapter; refreshRecipes closes it when it is replaced.
   */
  private CursorList<PersonalRecipe> recipes;
  private int currentPosition;

  public RecipePagerAdapter(DoPagerController host, ViewPager pager, RecipeController selectionListener) {
    this.host = host;
    this.pager = (SwipeViewPager) pager;
    this.selectionListener = selectionListener;
    this.recipeIds = new SparseArray<>();
    this.controllers = new SparseArray<>();
    this.recipes = PersonalRecipeDao.getRecipesSorted(SortOrder.DESC);
    pager.setOnPageChangeListener(this);
    // Tension swipe is enabled only when there is at least one recipe.
    this.pager.setTensionSwipeEnabled(getRecipeCount() > 0);
  }

  @Override public View createView(int position, ViewGroup container) {
    if (getRecipeCount() == 0) {
      AppPreferences.setCurrentRecipe(host.activity, (String) null);
      host.hideRecipesButton();
      // With no recipes, only the page at the host's offset for a count of zero gets the empty
      // view, and every other position returns null.
      if (position != host.findOffsetMultiple(getRecipeCount())) {
        return null;
      }
      View emptyView = host.parentController.getContentView();
      if (host.scrollEnabled) {
        // The empty view starts invisible while host scrolling is enabled.
        emptyView.setAlpha(0f);
      }
      return emptyView;
    }
    host.showRecipesButton();
    // Maps the page onto a recipe: with 3 recipes, page 500 shows recipe 500 % 3 = 2.
    int adjustedPosition = position % getRecipeCount();
    PersonalRecipe record = recipes.get(adjustedPosition);
    PagerRecipeController controller = controllers.get(position);
    if (controller != null) {
      // A cached controller is rebound only when its recipe id no longer matches the recipe for
      // this position.
      if (!controller.getRecipeId().equals(record.id)) {
        controller.bindRecipe(record.id);
      }
      return controller.getContentView();
    }

    try {
      // Only the page at the current position animates its badge, and only while the host's
      // showNux is set.
      boolean animateBadgeIn = host.showNux && position == currentPosition;
      // getConstructor finds only a public (Context, boolean) constructor. Any reflection failure
      // is printed, and the method returns null.
      controller = host.controllerClass.getConstructor(Context.class, boolean.class)
          .newInstance(host.activity, animateBadgeIn);
      controller.setListener(selectionListener);
      controller.bindRecipe(record.id);
      controllers.put(position, controller);
      recipeIds.put(position, record.id);
      updateAdjacentColors(position, controller);
      return controller.getContentView();
    } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Swaps text colors with the cached neighbours: each neighbour's button gets this page's color,
   * and this page's button gets theirs. A missing neighbour leaves color 0.
   */
  private void updateAdjacentColors(int position, PagerRecipeController controller) {
    int leftColor = 0, rightColor = 0;
    if (controllers.get(position-1) != null) {
      leftColor = controllers.get(position-1).getTextColor();
      ((AnimatedButton)controllers.get(position-1).getButtonView()).setNextPageColor(controller.getTextColor());
    }
    if (controllers.get(position+1) != null) {
      rightColor = controllers.get(position+1).getTextColor();
      ((AnimatedButton)controllers.get(position+1).getButtonView()).setPreviousPageColor(controller.getTextColor());
    }
    ((AnimatedButton)controller.getButtonView()).setPreviousPageColor(leftColor);
    ((AnimatedButton)controller.getButtonView()).setNextPageColor(rightColor);
  }

  /**
   * Always reports 999 pages. Each call also has a side effect: it enables swiping only when more
   * than one recipe exists.
   */
  @Override public int getCount() {
    if (recipes != null && recipes.size() > 1) {
      pager.setSwipeEnabled(true);
    } else {
      pager.setSwipeEnabled(false);
    }
    return 999;
  }

  @Override public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged.
    return POSITION_NONE;
  }

  public void updateCurrentPageScale(int currentItem) {
    // Recipes are reloaded first, so the scale goes to the controller that is current after any
    // reset.
    refreshRecipes(currentItem);
    if (getCurrentController() != null) {
      View currentView = getCurrentController().getButtonView();
      // The unselected scale is used only while host scrolling is enabled; otherwise the button is
      // full size.
      final float scale = host.scrollEnabled ? getCurrentController().getUnselectedScale() : 1f;
      currentView.setScaleX(scale);
      currentView.setScaleY(scale);
    }
  }

  private void refreshRecipes(int currentItem) {
    CursorList<PersonalRecipe> newRecipes = PersonalRecipeDao.getRecipesSorted(SortOrder.DESC);
    // An unchanged result is closed at once, so only one cursor stays open.
    if (!hasRecipesChanged(newRecipes)) {
      newRecipes.close();
      return;
    }
    // The old cursor is closed before the swap. The pager then jumps without animation to the
    // host's offset for the new count plus currentItem, the caches are cleared, the shield is
    // shown and a controller callback is scheduled with 800.
    recipes.close();
    recipes = newRecipes;
    int pos = host.findOffsetMultiple(recipes.size());
    pager.setCurrentItem(pos + currentItem, false);
    pager.setTensionSwipeEnabled(getRecipeCount() > 0);
    controllers.clear();
    recipeIds.clear();
    notifyDataSetChanged();
    host.setShieldVisible(true);
    host.scheduleControllerCallback(getCurrentController(), 800);
  }

  private boolean hasRecipesChanged(CursorList<PersonalRecipe> newRecipes) {
    // A change is reported when the sizes differ or when any recipe at the same index is unequal,
    // so a reordering also counts as a change.
    if (newRecipes.size() != recipes.size()) {
      return true;
    }
    for (int i = 0; i < newRecipes.size(); i++) {
      PersonalRecipe recipe = newRecipes.get(i);
      PersonalRecipe old = recipes.get(i);
      if (!recipe.equals(old)) {
        return true;
      }
    }
    return false;
  }

  public int getRecipeCount() {
    return recipes.size();
  }

  public PagerRecipeController getCurrentController() {
    return getControllerAt(currentPosition);
  }

  public PagerRecipeController getControllerAt(int position) {
    return controllers.get(position);
  }

  //--------------------------------------------------------------------------------------
  //  Pager change handling
  //--------------------------------------------------------------------------------------

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    // Ignores null objects and the page that is already primary.
    if (object == null || object.equals(primaryItem)) {
      return;
    }

    // With one recipe both neighbours show that same recipe, so they get animateSelected(false, 1)
    // instead of the (true, 400) call used otherwise.
    if (getRecipeCount() == 1) {
      prepareNeighbors(position);
    } else {
      animateNeighborsIn(position);
    }
    primaryItem = object;
  }

  private void animateNeighborsIn(int position) {
    PagerRecipeController prevController = getControllerAt(position - 1);
    if (prevController != null) {
      prevController.animateSelected(true, 400);
    }
    PagerRecipeController nextController = getControllerAt(position + 1);
    if (nextController != null) {
      nextController.animateSelected(true, 400);
    }
  }

  private void prepareNeighbors(int position) {
    PagerRecipeController prevController = getControllerAt(position - 1);
    if (prevController != null) {
      prevController.animateSelected(false, 1);
    }
    PagerRecipeController nextController = getControllerAt(position + 1);
    if (nextController != null) {
      nextController.animateSelected(false, 1);
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Stores the fractional offset of the current scroll for the host.
    host.scrollOffset = positionOffset;
  }

  @Override public void onPageScrollStateChanged(int state) {
    // Nothing happens until a controller exists at the current position.
    if (getCurrentController() == null) {
      return;
    }

    // When scrolling stops, the host's callback is scheduled with 800. Any other state animates
    // the current page, shows the shield and cancels pending callbacks.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      host.scheduleControllerCallback(getCurrentController(), 800);
      return;
    }

    getCurrentController().animateSelected(true, 400);
    host.setShieldVisible(true);
    host.cancelPendingCallbacks();
  }

  @Override public void onPageSelected(int position) {
    currentPosition = position;
    if (getRecipeCount() > 0) {
      // The same modulo mapping as createView picks the recipe, which is stored as current and
      // passed to the listener. With no recipes the position is only recorded.
      PersonalRecipe current = recipes.get(position % getRecipeCount());
      AppPreferences.setCurrentRecipe(host.activity, current.id);
      selectionListener.bindRecipe(current);
    }
  }
}
