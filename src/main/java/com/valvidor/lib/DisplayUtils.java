/*
 * Reads the default display's pixel size through the WindowManager system service in two ways:
 * getScreenSize uses Display.getSize, while getRealScreenSize uses Display.getRealSize, which the
 * platform does not reduce for system decorations. Below API 17 both fall back to older calls.
 * Each size method returns a new array ordered {width, height}, and the single-value helpers index
 * into it, so every helper call queries the display again and no state is kept.
 */
package com.valvidor.lib;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {
    public static int[] getScreenSize(Context context){
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width;
        int height;
        // JELLY_BEAN_MR1 is API 17, the same threshold getRealScreenSize writes as a bare 17;
        // below it the deprecated getWidth and getHeight are used.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        } else {
            width = display.getWidth();
            height = display.getHeight();
        }
        return new int[] {width, height};
    }

    public static int getScreenWidth(Context context){
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context){
        return getScreenSize(context)[1];
    }

    public static int[] getRealScreenSize(Context context){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width;
        int height;
        if(Build.VERSION.SDK_INT >= 17){
            Point point = new Point();
            display.getRealSize(point);
            width = point.x;
            height = point.y;
        }else{
            int rawWidth, rawHeight;
            // older platforms only expose the raw size through hidden methods
            try{
                Method methodRawHeight = Display.class.getMethod("getRawHeight");
                Method methodRawWidth = Display.class.getMethod("getRawWidth");
                rawWidth = (Integer)methodRawWidth.invoke(display);
                rawHeight = (Integer)methodRawHeight.invoke(display);
            }catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e){
                e.printStackTrace();
                rawWidth = display.getWidth();
                rawHeight = display.getHeight();
            }
            width = rawWidth;
            height = rawHeight;
        }
        return new int[]{width, height};
    }

    public static int getRealScreenHeight(Context context){
        return getRealScreenSize(context)[1];
    }

    public static int getRealScreenWidth(Context context){
        return getRealScreenSize(context)[0];
    }
}
