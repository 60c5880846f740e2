/*
 * Holds a list per view; ViewTags creates it lazily, stores it as a view tag and calls clear
 * during resets.
 */
package app.view;

import C7.n_2;

import java.util.ArrayList;

final class TagHolder {
    private final ArrayList tags;

    public TagHolder() {
        this.tags = new ArrayList();
    }

    public final void clear() {
        int i = n_2.k(tags);
        if (-1 < i) {
            android.support.v4.media.session.c_2.a(tags.get(i));
            throw null;
        }
    }
}
