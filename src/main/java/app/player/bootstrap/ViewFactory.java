/*
 * Creates a plain, empty Android View bound to the given context.
 */
package app.player.bootstrap;

import android.content.Context;
import android.view.View;

public class ViewFactory {
    public static View createView(Context context) {
        return new View(context);
    }
}
