/*
 * Binds a FrameLayout-rooted filter layout, R.layout.minute_filter_dialog, into typed fields.
 * These cover two filter rows, each with a check icon and a label, a third row with a switch, a
 * reset text and a rubrics area. inflate passes the new root to bind, which checks eleven ids in
 * order and throws with the resource name of the first one missing. The field names do not follow
 * the ids, so the mapping in bind shows which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, not a CoordinatorLayout as in the other bindings here, and bind
     * casts to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from id filter_important. actionsNavigate and articleExcerpt hold its _check and
     * _label views.
     */
    @NonNull
    public final FrameLayout actions;

    @NonNull
    public final ImageView actionsNavigate;

    @NonNull
    public final TextView articleExcerpt;

    /**
     * articleIcon, navigate and articleTitle come from filter_newest and its _check and _label
     * ids.
     */
    @NonNull
    public final FrameLayout articleIcon;

    @NonNull
    public final ImageView navigate;

    @NonNull
    public final TextView articleTitle;

    /**
     * article holds filter_nosport, and settingSwitch holds filter_nosport_switch.
     */
    @NonNull
    public final FrameLayout article;

    @NonNull
    public final SwitchMaterial settingSwitch;

    /**
     * The same object that getRoot returns, because bind passes the cast root for both constructor
     * slots.
     */
    @NonNull
    public final FrameLayout switchContainer;

    @NonNull
    public final TextView valueText;

    /**
     * rowActionText is the LinearLayout with id filter_rubrics_title, and rowActions is the one
     * with id filter_rubrics.
     */
    @NonNull
    public final LinearLayout rowActionText;

    @NonNull
    public final LinearLayout rowActions;

    private SwitchRowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actions,
            @NonNull ImageView actionsNavigate, @NonNull TextView articleExcerpt,
            @NonNull FrameLayout articleIcon, @NonNull ImageView navigate,
            @NonNull TextView articleTitle, @NonNull FrameLayout article,
            @NonNull SwitchMaterial settingSwitch, @NonNull FrameLayout switchContainer,
            @NonNull TextView valueText, @NonNull LinearLayout rowActionText,
            @NonNull LinearLayout rowActions) {
        this.rootView = rootView;
        this.actions = actions;
        this.actionsNavigate = actionsNavigate;
        this.articleExcerpt = articleExcerpt;
        this.articleIcon = articleIcon;
        this.navigate = navigate;
        this.articleTitle = articleTitle;
        this.article = article;
        this.settingSwitch = settingSwitch;
        this.switchContainer = switchContainer;
        this.valueText = valueText;
        this.rowActionText = rowActionText;
        this.rowActions = rowActions;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this overload exists. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.minute_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // For example, if filter_nosport_switch is absent, seven lookups succeed first. The break
        // leaves id at R.id.filter_nosport_switch, and the message names it.
        missingId: {
            id = R.id.filter_important;
            FrameLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.filter_important_check;
            ImageView actionsNavigate = ViewBindings.findChildViewById(rootView, id);
            if (actionsNavigate == null) {
                break missingId;
            }

            id = R.id.filter_important_label;
            TextView articleExcerpt = ViewBindings.findChildViewById(rootView, id);
            if (articleExcerpt == null) {
                break missingId;
            }

            id = R.id.filter_newest;
            FrameLayout articleIcon = ViewBindings.findChildViewById(rootView, id);
            if (articleIcon == null) {
                break missingId;
            }

            id = R.id.filter_newest_check;
            ImageView navigate = ViewBindings.findChildViewById(rootView, id);
            if (navigate == null) {
                break missingId;
            }

            id = R.id.filter_newest_label;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.filter_nosport;
            FrameLayout article = ViewBindings.findChildViewById(rootView, id);
            if (article == null) {
                break missingId;
            }

            id = R.id.filter_nosport_switch;
            SwitchMaterial settingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch == null) {
                break missingId;
            }

            // Cast between lookups, with no lookup of its own: findChildViewById searches below
            // the root, so the root cannot be found by id.
            FrameLayout switchContainer = (FrameLayout) rootView;

            // filter_reset is read as a TextView here. The same id is read as an ImageView in
            // FragmentContainerBinding, and each binding resolves it against its own inflated
            // tree.
            id = R.id.filter_reset;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.filter_rubrics_title;
            LinearLayout rowActionText = ViewBindings.findChildViewById(rootView, id);
            if (rowActionText == null) {
                break missingId;
            }

            id = R.id.filter_rubrics;
            LinearLayout rowActions = ViewBindings.findChildViewById(rootView, id);
            if (rowActions == null) {
                break missingId;
            }

            // switchContainer fills both the rootView and the switchContainer parameters.
            return new SwitchRowBinding(switchContainer, actions, actionsNavigate,
                    articleExcerpt, articleIcon, navigate, articleTitle, article, settingSwitch,
                    switchContainer, valueText, rowActionText, rowActions);
        }
        // id holds whichever of the eleven ids failed last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
