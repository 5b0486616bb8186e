/*
 * Holds a promo banner as a list of promos. Each Promo wraps exactly one of three payloads: a
 * CollectionId, a SharedRecipe or an App. Callers test the variant with the isX methods and then
 * read it with the matching getter, which throws AssertionError on a mismatch. Banner equality and
 * hash code delegate to the list.
 */
package com.valvidor.lib.object;

import java.util.List;

public class PromoBanner {

    public final List<Promo> promos;

    public PromoBanner(List<Promo> promos) {
        this.promos = promos;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromoBanner)) {
            return false;
        }
        PromoBanner promoBanner = (PromoBanner) o;
        // This is a null-safe list comparison. Promo does not override equals, so two banners are
        // equal only when their lists hold the same Promo instances in the same order.
        return promos == null ? promoBanner.promos == null : promos.equals(promoBanner.promos);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null list hashes to 0, so two banners with null lists are equal
        // and share a hash.
        return promos == null ? 0 : promos.hashCode();
    }

    public static class App {

        public final String id;
        public final String bundleId;
        public final String imageUrl;

        public App(String id, String bundleId, String imageUrl) {
            this.id = id;
            this.bundleId = bundleId;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Its fields are final and the constructor leaves exactly one of them non-null, so a Promo's
     * variant never changes after it is built.
     */
    public static class Promo {

        // not null if promo wraps a collectionId, otherwise null
        private final CollectionId collectionId;

        // not null if promo wraps a sharedRecipe, otherwise null
        private final SharedRecipe sharedRecipe;

        // not null if promo wraps an app, otherwise null
        private final App app;

        public Promo(CollectionId collectionId,
                     SharedRecipe sharedRecipe,
                     App app) {
            // verify that all parameters aren't null and all but one parameter are null
            verifyParams(collectionId, sharedRecipe, app);

            this.collectionId = collectionId;
            this.sharedRecipe = sharedRecipe;
            this.app = app;
        }

        public boolean isCollectionId() {
            return collectionId != null;
        }

        public boolean isSharedRecipe() {
            return sharedRecipe != null;
        }

        public boolean isApp() {
            return app != null;
        }

        public CollectionId getCollectionId() {
            if (!isCollectionId()) {
                throw new AssertionError("Not a " + CollectionId.class.getSimpleName());
            }
            return collectionId;
        }

        public SharedRecipe getSharedRecipe() {
            if (!isSharedRecipe()) {
                throw new AssertionError("Not a " + SharedRecipe.class.getSimpleName());
            }
            return sharedRecipe;
        }

        public App getApp() {
            if (!isApp()) {
                throw new AssertionError("Not a " + App.class.getSimpleName());
            }
            return app;
        }

        /**
         * Throws on the second non-null argument, or after the loop if none was non-null. For
         * example, (c, null, null) passes, (c, r, null) fails at r, and (null, null, null) fails
         * with all parameters null.
         */
        private static void verifyParams(Object... objects) {
            Object nonNullObject = null;

            for (Object object : objects) {
                if (object != null) {
                    if (nonNullObject == null) {
                        nonNullObject = object;
                    } else {
                        throw new AssertionError("multiple parameters non-null");
                    }
                }
            }

            if (nonNullObject == null) {
                throw new AssertionError("all parameters null");
            }
        }
    }

    public static class CollectionId {

        public final long id;

        public CollectionId(long id) {
            this.id = id;
        }
    }
}
