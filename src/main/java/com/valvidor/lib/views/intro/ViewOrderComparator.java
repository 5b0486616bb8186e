/*
 * Sorts pager children by their PagerLayoutParams, which every compared view must carry or the
 * cast throws.
 */
package com.valvidor.lib.views.intro;

import android.view.View;

import java.util.Comparator;

class ViewOrderComparator implements Comparator<View> {

    @Override
    public int compare(final View lhs, final View rhs) {
        return compareLayoutOrder(lhs, rhs);
    }

    public int compareLayoutOrder(final View lhs, final View rhs) {
        final PagerLayoutParams llp = (PagerLayoutParams) lhs.getLayoutParams();
        final PagerLayoutParams rlp = (PagerLayoutParams) rhs.getLayoutParams();
        // Decor views sort after non-decor ones; otherwise views sort by ascending position, so
        // positions 3 and 1 put 1 first.
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        return llp.position - rlp.position;
    }
}
