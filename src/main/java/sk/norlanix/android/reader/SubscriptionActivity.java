/*
 * Sets the toolbar title to the subscriptions string, turns on up navigation and replaces the
 * content with a new SubscriptionsFragment under the tag FRG_SUBSCRIPTIONS.
 */
package sk.norlanix.android.reader;

import app.article.SubscriptionsFragment;
import app.binding.ContentStubBinding;

/**
 * The subscriptions screen: it hosts SubscriptionsFragment.
 */
public final class SubscriptionActivity extends BindingActivity<ContentStubBinding> {
    public SubscriptionActivity() {
        super(ContentStubBinding::inflate);
    }

    @Override
    protected void initContent() {
        super.initContent();
        getBinding().headerBar.toolbarTitle.setText(getString(R.string.subscriptions));
        enableHomeNavigation();
        replaceContentWithTag(new SubscriptionsFragment(), "FRG_SUBSCRIPTIONS");
    }
}
