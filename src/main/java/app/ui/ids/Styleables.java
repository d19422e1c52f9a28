/*
 * Gives the generated attribute arrays of two custom views fixed public names; a caller passes one
 * to obtainStyledAttributes and reads the TypedArray at the indices given below.
 */
package app.ui.ids;

import com.telrinix.R;

/**
 * Attribute sets of the app's own views, read with obtainStyledAttributes. The index of each
 * attribute is its place in the array (res/values/attrs.xml).
 */
public final class Styleables {
    /**
     * Index 0 shows the circles, index 1 is the content layout.
     */
    public static final int[] BigToolbarView = R.styleable.BigToolbarView;
    /**
     * Index 0 is the title under the toolbar.
     */
    public static final int[] SmallToolbarView = R.styleable.SmallToolbarView;

    private Styleables() {
    }
}
