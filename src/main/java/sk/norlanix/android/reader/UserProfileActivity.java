/*
 * Sets the toolbar title to the profile string, turns on up navigation and replaces the content
 * with a new AccountSettingsFragment under the tag FRG_ACCOUNT_SETTINGS.
 */
package sk.norlanix.android.reader;

import app.article.AccountSettingsFragment;
import app.binding.ContentStubBinding;

/**
 * The signed-in user's account screen: it hosts AccountSettingsFragment.
 */
public final class UserProfileActivity extends BindingActivity<ContentStubBinding> {
    public UserProfileActivity() {
        super(ContentStubBinding::inflate);
    }

    @Override
    protected void initContent() {
        super.initContent();
        getBinding().headerBar.toolbarTitle.setText(getString(R.string.user_profile_title));
        enableHomeNavigation();
        replaceContentWithTag(new AccountSettingsFragment(), "FRG_ACCOUNT_SETTINGS");
    }
}
