/*
 * Plain mutable holder for one pager page's recipe name, id and position, kept with a reference to
 * its DoPagerController.
 */
package com.valvidor.lib.dolib.controller;

public class PagerItemState {

  public String recipeName;
  public String recipeId;
  public int position;

  final DoPagerController host;

  public PagerItemState(DoPagerController host) {
    this.host = host;
  }
}
