/*
 * Plain data holder describing a view to push, with a title, a type and a layout. The layout holds
 * either a split or a single web view. A split has a top part with a height and a personal
 * recipe's channel IDs and verbiage, and a bottom part with a web view. The nested classes are
 * non-static inner classes, so creating one directly needs an instance of its enclosing class.
 */
package com.valvidor.lib.web.object;

public class PushViewInfo {
    public String title;
    public PushViewInfoLayout layout;
    public String type;

    public class PushViewInfoLayout {
        public PushViewInfoSplit split;
        public PushViewInfoWebView webView;

        public class PushViewInfoWebView {
            public String URL;
            public String backgroundColor;
        }

        public class PushViewInfoSplit {
            public PushViewInfoTop top;
            public PushViewInfoBottom bottom;
            public String label;
            public String nipple;

            public class PushViewInfoTop {
                public String height;
                public PushViewPersonalRecipe personalRecipe;

                public class PushViewPersonalRecipe {
                    public String triggerChannelID;
                    public String triggerVerbiage;
                    public String actionChannelID;
                    public String actionVerbiage;
                }
            }

            public class PushViewInfoBottom {
                public PushViewInfoWebView webView;
            }
        }
    }
}
