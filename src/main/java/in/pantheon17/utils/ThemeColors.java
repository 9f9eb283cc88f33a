/*
 * Caches the app's theme colors, resolved from resources, in one static ThemeColors instance built
 * by loadColors. Views then read plain color ints through the getters or the static array helpers.
 * loadColors must run before anything reads instance, including getDarkColors and getMainColors.
 */
package in.pantheon17.utils;

import android.content.res.Resources;

import in.pantheon17.R;

public class ThemeColors {

    /**
     * Holds whatever the last loadColors call built; every getter call goes through it.
     */
    public static ThemeColors instance;

    /**
     * Resolves each color with ResourcesCompat.getColor and a null theme, so values come straight
     * from the color resources.
     */
    public static void loadColors(Resources res) {
        ThemeColors result = new ThemeColors();

        result.primaryColor = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.colorPrimary, null);
        result.primaryDarkColor = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.colorPrimaryDark, null);
        result.primaryBlackColor = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.colorPrimaryBlackBackground, null);

        result.niceRed = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceRed, null);
        result.niceRedDark = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceRedDark, null);
        result.niceRedTransparent = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceRedTransparent, null);

        result.niceYellow = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceYellow, null);
        result.niceYellowDark = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceYellowDark, null);
        result.niceYellowBlackColor = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceYellowBlackBackground, null);

        result.niceGreen = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceGreen, null);
        result.niceGreenDark = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceGreenDark, null);
        result.niceGreenTransparent = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.niceGreenTransparent, null);

        result.whiteColor = android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.colorWhite, null);

        // instance is assigned only after every field is filled, so a second call swaps in a new
        // object rather than changing one that readers already hold.
        instance = result;
    }

    /**
     * Each field holds a packed ARGB color int as returned by getColor.
     */
    private int primaryColor;
    private int primaryDarkColor;
    private int primaryBlackColor;

    private int niceRed;
    private int niceRedDark;
    private int niceRedTransparent;

    private int niceYellow;
    private int niceYellowDark;
    private int niceYellowBlackColor;

    private int niceGreen;
    private int niceGreenDark;
    private int niceGreenTransparent;

    private int whiteColor;


    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public int getPrimaryBlackColor() {
        return primaryBlackColor;
    }

    public int getNiceRed() {
        return niceRed;
    }

    public int getNiceRedDark() {
        return niceRedDark;
    }

    public int getNiceYellow() {
        return niceYellow;
    }

    public int getNiceYellowDark() {
        return niceYellowDark;
    }

    public int getNiceYellowBlackColor() {
        return niceYellowBlackColor;
    }

    public int getNiceGreen() {
        return niceGreen;
    }

    public int getNiceGreenDark() {
        return niceGreenDark;
    }

    public int getWhiteColor() {
        return whiteColor;
    }

    /**
     * Both helpers use the same order (primary, red, yellow, green), so index i picks the matching
     * dark and main shades.
     */
    public static int[] getDarkColors() {
        return new int[]{instance.getPrimaryDarkColor(), instance.getNiceRedDark(), instance.getNiceYellowDark(), instance.getNiceGreenDark()};
    }

    /**
     * Builds a new array on each call, so callers may change it without affecting later calls.
     */
    public static int[] getMainColors() {
        return new int[]{instance.getPrimaryColor(), instance.getNiceRed(), instance.getNiceYellow(), instance.getNiceGreen()};
    }
}
