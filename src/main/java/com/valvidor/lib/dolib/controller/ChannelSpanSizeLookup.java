/*
 * Gives the item at the adapter's top-count position a full row of columns, and every other item a
 * single column.
 */
package com.valvidor.lib.dolib.controller;

class ChannelSpanSizeLookup extends android.support.v7.widget.GridLayoutManager.SpanSizeLookup {
  final ChannelBrowser owner;

  ChannelSpanSizeLookup(ChannelBrowser owner) {
    this.owner = owner;
  }

  @Override public int getSpanSize(int position) {
    return (position == owner.adapter.getTopCount()) ? owner.layoutManager.getSpanCount() : 1;
  }
}
