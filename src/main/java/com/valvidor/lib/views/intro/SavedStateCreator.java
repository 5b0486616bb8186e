/*
 * Parcel factory for IntroCustomViewPager.SavedState that builds one state from a Parcel and a
 * class loader, or an empty array of a given size. Both a overrides delegate to these named
 * methods.
 */
package com.valvidor.lib.views.intro;

import android.os.Parcel;

final class SavedStateCreator implements android.support.v4.d.e {
    public IntroCustomViewPager.SavedState newSavedState(Parcel source, ClassLoader loader) {
        return new IntroCustomViewPager.SavedState(source, loader);
    }

    public IntroCustomViewPager.SavedState[] newSavedStateArray(int size) {
        return new IntroCustomViewPager.SavedState[size];
    }

    @Override
    public Object a(Parcel source, ClassLoader loader) {
        return newSavedState(source, loader);
    }

    @Override
    public Object[] a(int size) {
        return newSavedStateArray(size);
    }
}
