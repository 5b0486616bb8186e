/*
 * Holds a recipe id and three flags kept as the strings "true" or "false", with setters that
 * return the object for chaining. It starts enabled and not tombstoned, with push_enabled null
 * until setPushEnabled is called. Example: new RequestUpdatePersonalRecipe("r1").setEnabled(false)
 * gives enabled "false" and push_enabled null.
 */
package com.valvidor.lib.api.object;

public class RequestUpdatePersonalRecipe {
  public String id;
  public String enabled;
  public String push_enabled;
  public String is_tombstoned;

  public RequestUpdatePersonalRecipe(String id) {
    this.id = id;
    enabled = "true";
    push_enabled = null;
    is_tombstoned = "false";
  }

  public String getId() {
    return id;
  }

  public RequestUpdatePersonalRecipe setId(String id) {
    this.id = id;
    return this;
  }

  public String getEnabled() {
    return enabled;
  }

  public RequestUpdatePersonalRecipe setEnabled(boolean enabled) {
    this.enabled = enabled ? "true" : "false";
    return this;
  }

  public String getPushEnabled() {
    return push_enabled;
  }

  public RequestUpdatePersonalRecipe setPushEnabled(boolean pushEnabled) {
    this.push_enabled = pushEnabled ? "true" : "false";
    return this;
  }

  public String getTombstoned() {

    return is_tombstoned;
  }

  public RequestUpdatePersonalRecipe setTombstoned(boolean tombstoned) {
    is_tombstoned = tombstoned ? "true" : "false";
    return this;
  }
}
