package com.valvidor.lib.dolib.controller;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the channel grid by the typed text.
 */
class SearchTextWatcher implements TextWatcher {
  final ChannelBrowser owner;

  SearchTextWatcher(ChannelBrowser owner) {
    this.owner = owner;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    owner.adapter.getFilter().filter(s.toString());
  }
}
