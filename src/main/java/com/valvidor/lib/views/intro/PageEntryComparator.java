/*
 * Orders ItemInfo entries by ascending position; the comparator is raw, so arguments that are not
 * ItemInfo throw ClassCastException.
 */
package com.valvidor.lib.views.intro;

import java.util.Comparator;

final class PageEntryComparator implements Comparator
{
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByPosition((ItemInfo) lhs, (ItemInfo) rhs);
	}

	public int compareByPosition(final ItemInfo lhs, final ItemInfo rhs) {
		return lhs.position - rhs.position;
	}
}
