/*
 * Shows the podcast list screen. initContent sets the header title, enables home navigation and
 * places a new PodcastsFragment as the content; the activity overrides no other lifecycle method.
 */
package sk.norlanix.android.reader;

import app.binding.ContentStubBinding;
import app.article.PodcastsFragment;

public final class AnzuPodcastsActivity extends BindingActivity {
    public AnzuPodcastsActivity() {
        super(AnzuPodcastsActivityInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((ContentStubBinding) this.getBinding()).headerBar.toolbarTitle.setText(this.getString(R.string.podcasts));
        this.enableHomeNavigation();
        this.replaceContent(new PodcastsFragment());
    }
}
