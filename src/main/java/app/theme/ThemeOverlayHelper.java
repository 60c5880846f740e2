/*
 * Gives a view a context themed by the style overlay resolved from its attributes and default
 * style. Any theme set in the view's attributes is applied on top of that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.resources.ResourceIds;

public abstract class ThemeOverlayHelper {

  private static final int[] THEME_ATTRS = {android.R.attr.theme, ResourceIds.ATTR_THEME_OVERLAY};
  private static final int[] STYLE_ATTRS = {ResourceIds.ATTR_STYLE_OVERLAY};

  private static int readThemeResourceId(Context context, AttributeSet attributeSet) {
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
    // android:theme wins when both attributes are set; 0 means neither is present.
    int androidTheme = typedArray.getResourceId(0, 0);
    int themeOverlay = typedArray.getResourceId(1, 0);
    // TypedArrays are pooled, so each one is recycled as soon as its values are read.
    typedArray.recycle();
    return androidTheme != 0 ? androidTheme : themeOverlay;
  }

  private static int readStyleResourceId(
      Context context, AttributeSet attributeSet, int defStyle, int defStyleR) {
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyle, defStyleR);
    int style = typedArray.getResourceId(0, 0);
    typedArray.recycle();
    return style;
  }

  public static Context wrapWithTheme(
      Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
    int styleOverlay = readStyleResourceId(context, attributeSet, defStyle, defStyleRes);
    // The context already carries this overlay, so it is not wrapped again.
    boolean includeForCurrentStyle =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == styleOverlay;
    // A zero style means there is no overlay, so the original context is returned unchanged.
    if (styleOverlay == 0 || includeForCurrentStyle) {
      return context;
    } else {
      Context themed = new ContextThemeWrapper(context, styleOverlay);
      int themeOverlay = readThemeResourceId(context, attributeSet);
      if (themeOverlay != 0) {
        // force is true, so the theme attribute's values override those from the style overlay.
        themed.getTheme().applyStyle(themeOverlay, true);
      }
      return themed;
    }
  }
}
