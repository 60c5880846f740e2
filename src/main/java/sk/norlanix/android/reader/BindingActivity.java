/*
 * Base activity that builds its view binding from a supplied inflating function, installs the
 * binding root as content view, then wires the layout's toolbar as support action bar before
 * letting subclasses fill content through initContent. The binding and toolbar fields are set only
 * inside onCreate, so getBinding, clearMenu and setNavigationBackground throw if called earlier.
 * The remaining helpers swap fragments in R.id.fragment_content or android.R.id.content through
 * one transaction each, show an empty-state fragment under a tag, request a missing runtime
 * permission and forward its result to handlePermissionResult, and toggle up navigation and title
 * on the action bar.
 */
package sk.norlanix.android.reader;

import app.extensions.ContextUtils;

import app.article.EmptyStateFragment;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Turns the activity's LayoutInflater into the concrete binding; it is invoked once, in
     * onCreate.
     */
    private final Function1<? super LayoutInflater, ? extends T> bindingFactory;
    protected T binding;
    private Toolbar appToolBar;

    public BindingActivity(Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        Intrinsics.checkNotNullParameter(bindingFactory, "bindingFactory");
        this.bindingFactory = bindingFactory;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when read before
     * onCreate has set the binding; the trailing return null is never reached.
     */
    protected final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    protected final void setBinding(T t) {
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        this.binding = t;
    }

    /**
     * Hook for subclasses, run last in onCreate once binding, content view and toolbar are in
     * place; empty here.
     */
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the binding must exist before setContentView, and the content view must
        // be set before initToolbar can find R.id.toolbar in it.
        setBinding(this.bindingFactory.invoke(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        initToolbar();
        initContent();
    }

    /**
     * Requires the inflated layout to contain a Toolbar with id R.id.toolbar; if it is missing,
     * the not-null check throws. The action bar's own title is switched off here.
     */
    private final void initToolbar() {
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Toolbar toolbar = (Toolbar) findViewById;
        this.appToolBar = toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appToolBar");
            toolbar = null;
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With no parent activity declared, this falls back to back navigation; otherwise flags
        // are set on the up intent before navigating up to it. The event is reported as handled in
        // both cases.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent == null) {
            onBackPressed();
        } else {
            upIntent.setFlags(603979776);
            NavUtils.navigateUpTo(this, upIntent);
        }
        return true;
    }

    /**
     * Replaces R.id.fragment_content with a new empty-state fragment built from the arguments and
     * tagged with infoViewType, so it can later be found or removed by that tag.
     */
    protected void showInfoView(Integer iconRes, String title, String message, String buttonTitle, boolean showButton, String infoViewType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(buttonTitle, "buttonTitle");
        Intrinsics.checkNotNullParameter(infoViewType, "infoViewType");
        replaceContentWithTag(EmptyStateFragment.Companion.newInstance(iconRes, title, message, buttonTitle, showButton), infoViewType);
    }

    /**
     * Default-argument bridge: bit 32 of the mask marks infoViewType as omitted and replaces it
     * with "FRG_EMPTY_STATE", e.g. mask 32 with a null str4 calls showInfoView(...,
     * "FRG_EMPTY_STATE"). A non-null last argument signals a super call and is rejected.
     */
    public static void showInfoView$default(BindingActivity bindingActivity, Integer num, String str, String str2, String str3, boolean z, String str4, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoView");
        }
        if ((i & 32) != 0) {
            str4 = "FRG_EMPTY_STATE";
        }
        bindingActivity.showInfoView(num, str, str2, str3, z, str4);
    }

    /**
     * Override point for permission results; empty here, and called after the framework's own
     * handling in onRequestPermissionsResult.
     */
    protected void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Hides the up arrow and empties the toolbar's menu; needs initToolbar to have run, otherwise
     * the appToolBar access throws.
     */
    protected void clearMenu() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        Toolbar it = this.appToolBar;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appToolBar");
            it = null;
        }
        Menu menu = it.getMenu();
        if (menu != null) {
            menu.clear();
        }
    }

    protected Fragment findFragmentByTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the tag of the last fragment in the manager's list; requires at least one fragment,
     * since with none get(-1) throws IndexOutOfBoundsException.
     */
    protected String getCurrentFragmentTag() {
        return getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1).getTag();
    }

    /**
     * commit schedules the replacement rather than applying it at once, so a findFragmentByTag
     * right after this call may not see the new fragment yet.
     */
    protected void replaceContentWithTag(Fragment contentFragment, String tag) {
        Intrinsics.checkNotNullParameter(contentFragment, "contentFragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(R.id.fragment_content, contentFragment, tag);
        transaction.commit();
    }

    /**
     * Same as replaceContentWithTag but without a tag, so the fragment can only be found through
     * its container id.
     */
    protected void replaceContent(Fragment contentFragment) {
        Intrinsics.checkNotNullParameter(contentFragment, "contentFragment");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(R.id.fragment_content, contentFragment);
        transaction.commit();
    }

    /**
     * Places the fragment in the window's root content container instead of R.id.fragment_content;
     * replace removes only fragments previously added to that container.
     */
    protected void replaceAndroidContent(Fragment contentFragment, String tag) {
        Intrinsics.checkNotNullParameter(contentFragment, "contentFragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(android.R.id.content, contentFragment, tag);
        transaction.commit();
    }

    /**
     * Removes the fragment shown in R.id.fragment_content, if any.
     */
    protected void clearContent() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_content);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.commit();
    }

    /**
     * Shows the empty-state info view under the default tag "FRG_EMPTY_STATE".
     */
    protected void showErrorDialog(Integer iconRes, String title, String message, String buttonTitle, boolean showButton) {
        showInfoView$default(this, iconRes, title, message, buttonTitle, showButton, null, 32, null);
    }

    /**
     * Delegates to showErrorDialog, so an override of showErrorDialog also changes what this
     * shows.
     */
    protected void showDialogDefault(Integer iconRes, String title, String message, String buttonTitle, boolean showButton) {
        showErrorDialog(iconRes, title, message, buttonTitle, showButton);
    }

    /**
     * Removes the fragment with this tag if one is found; an unknown tag commits an empty
     * transaction.
     */
    protected void removeFragment(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        Fragment fragment = findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.commit();
    }

    /**
     * Requests only when the permission is not yet held; the answer later arrives in
     * onRequestPermissionsResult with the same requestCode and is passed on to
     * handlePermissionResult.
     */
    protected void requestPermissionIfNeeded(String permission, int requestCode) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        if (!ContextUtils.hasPermission(this, permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Shows the up arrow; pressing it reaches onSupportNavigateUp.
     */
    protected void enableHomeNavigation() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    protected void setupToolbar() {
        enableHomeNavigation();
    }

    /**
     * Needs initToolbar to have run, as appToolBar is only set there.
     */
    protected void setNavigationBackground(int backgroundRes) {
        Toolbar it = this.appToolBar;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appToolBar");
            it = null;
        }
        it.setBackgroundResource(backgroundRes);
    }

    /**
     * Turns the action bar title back on, which initToolbar switched off, and sets it from a
     * string resource.
     */
    protected void enableHomeNavigationWithTitle(int titleRes) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(true);
            supportActionBar2.setTitle(titleRes);
        }
    }
}
