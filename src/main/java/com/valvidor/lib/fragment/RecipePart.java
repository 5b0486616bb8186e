/*
 * Names which half of a recipe, trigger or action, is being chosen.
 */
package com.valvidor.lib.fragment;

public enum RecipePart
{
  TRIGGER,
  ACTION;
}
