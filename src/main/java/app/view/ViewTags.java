/*
 * Keeps one TagHolder per view, created on first request and stored as a view tag, and stores a
 * Boolean flag under a second tag key. resetTree and resetChildren call clear on the holder of
 * each view yielded by e0_2.a and d0_2.a respectively, attaching a new holder to any view that
 * lacks one.
 */
package app.view;

import O7.l_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.d0_2;
import androidx.core.view.e0_2;

import java.util.Iterator;

public abstract class ViewTags {
    /**
     * The names cross over: the TagHolder is stored under ViewTagIds.flagKeyId and the Boolean
     * flag under ViewTagIds.tagKeyId, so the two ids must differ or each would overwrite the
     * other.
     */
    private static final int tagKey = ViewTagIds.flagKeyId;
    private static final int flagKey = ViewTagIds.tagKeyId;

    public static final void resetTree(View view) {
        l_2.f(view, "<this>");
        
        Iterator iterator = e0_2.a(view).iterator();
        
        while (iterator.hasNext()) {
            View view2 = (View) iterator.next();
            getTagHolder(view2).clear();
        }
    }

    public static final void resetChildren(ViewGroup viewGroup) {
        l_2.f(viewGroup, "<this>");
        
        Iterator iterator = d0_2.a(viewGroup).iterator();
        
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            getTagHolder(view).clear();
        }
    }

    /**
     * View.setTag(int, Object) rejects keys that are not application resource ids with
     * IllegalArgumentException, so the ViewTagIds values must meet that rule; any other object
     * already stored under this key makes the cast throw ClassCastException.
     */
    private static final TagHolder getTagHolder(View view) {
        int key = tagKey;
        Object tag = view.getTag(key);

        TagHolder tagHolder = (TagHolder) tag;

        if (tagHolder == null) {
            TagHolder newTagHolder = new TagHolder();
            view.setTag(key, newTagHolder);
            tagHolder = newTagHolder;
        }

        return tagHolder;
    }

    public static final void setFlag(View view, boolean value) {
        l_2.f(view, "<this>");
        view.setTag(flagKey, Boolean.valueOf(value));
    }
}
