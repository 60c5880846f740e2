/*
 * Fills one article row of a RecyclerView from an AnzuArticleData record and reports taps back
 * through a three-argument callback. bind sets the image, headline, read-state color, rubric
 * label, comment count, authors and bookmark icon. It then wires two click listeners that pass a
 * code, the article and the holder's current layout position. The bookmark icon is set by a
 * BookmarkIconUpdater that BookmarkCache calls with the bookmarked state.
 */
package app.adapter;

import app.analytics.BookmarkCache;
import app.binding.ArticleBinding;
import app.binding.ArticleFooterBinding;
import app.entity.ArticleEntity;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.TextViewExtensionsKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class ArticleViewHolder5 extends RecyclerView.ViewHolder {

    @NonNull
    private final ArticleBinding binding;

    public ArticleViewHolder5(@NonNull ArticleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(SectionData item,
                           @NonNull AnzuArticleData article,
                           @NonNull Function3<? super Integer, ? super AnzuArticleData, ? super Integer, Unit> onClickListener) {
        ArticleBinding b = binding;

        // The category text color follows the section's label resource only when a section is
        // given; with a null item, the color is left as it was.
        if (item != null) {
            b.articleCategory.setTextColor(itemView.getContext().getColor(item.getLabelResId()));
        }


        ImageView articleImageView = b.articleImageView;
        AnzuArticleData.Image image = article.getImage();
        // A missing link anywhere in the image chain yields a null URL instead of a failure.
        AnzuArticleData.ImageLinks links = image != null ? image.getLinks() : null;
        // Only the image URL is passed; the remaining parameters use their defaults.
        ImageLoadingKt.loadResizedImage$default(articleImageView, links != null ? links.getMedium() : null, 0, 0, 0, 14, null);


        b.headlineText.setText(article.getTexts() != null ? article.getTexts().getHeadline() : null);

        ArticleEntity articleEntity = article.getExtras();
        Integer read = articleEntity != null ? articleEntity.getRead() : null;
        // Only a read value of exactly 1 greys the headline; null, 0 or any other value gets the
        // normal color. Both branches set a color because holders are reused, and a previous
        // article's grey would otherwise persist.
        if (read != null && read == 1) {
            b.headlineText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.material_on_surface_disabled));
        } else {
            b.headlineText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.material_on_background));
        }


        TextView articleCategory = b.articleCategory;
        AnzuArticleData.Rubric rubric = article.getRubric();
        AnzuArticleData.RubricTexts rubricTexts = rubric != null ? rubric.getTexts() : null;
        CharSequence title = rubricTexts != null ? rubricTexts.getTitle() : null;

        // An empty or absent rubric title hides the label entirely instead of leaving blank space.
        // Visibility is set in both branches for the same reuse reason.
        if (title == null || title.length() == 0) {
            Intrinsics.checkNotNullExpressionValue(articleCategory, "articleCategory");
            articleCategory.setVisibility(View.GONE);
        } else {
            articleCategory.setText(title);
            Intrinsics.checkNotNull(articleCategory);
            articleCategory.setVisibility(View.VISIBLE);
        }


        ArticleFooterBinding footerBinding = b.footer;
        // The comment counter is hidden when the post count is missing or zero.
        if(!CollectionsKt.listOf(null, 0).contains(article.getForum() != null ? article.getForum().getPostCount() : null)) {
            // Reads the forum again. The check above has already ruled out a null or zero count,
            // which formatNumber renders beside a comment icon.
            TextView secondIconInfo = footerBinding.secondIconInfo;
            Intrinsics.checkNotNullExpressionValue(secondIconInfo, "secondIconInfo");
            AnzuArticleData.Forum forum = article.getForum();
            Integer postCount = forum != null ? forum.getPostCount() : null;
            TextViewExtensionsKt.showTextWithStartIcon(secondIconInfo, postCount != null ? NumberFormatsKt.formatNumber(postCount) : null, R.drawable.ic_comment);
        } else {
            View secondIconInfo = footerBinding.secondIconInfo;
            Intrinsics.checkNotNullExpressionValue(secondIconInfo, "secondIconInfo");
            secondIconInfo.setVisibility(View.GONE);
        }

        footerBinding.articleAuthors.setText(article.formatAuthors(itemView.getContext()));
        View authorsText = footerBinding.articleAuthors;
        Intrinsics.checkNotNullExpressionValue(authorsText, "articleAuthors");
        CharSequence authorsTextString = footerBinding.articleAuthors.getText();
        // The authors line is hidden only when the formatted text comes back empty.
        boolean hasNoAuthors = authorsTextString != null && authorsTextString.length() == 0;
        authorsText.setVisibility(hasNoAuthors ? View.GONE : View.VISIBLE);
        // The bookmark button reports code 3 and a tap on the whole row reports code 1, each with
        // the article and the position.
        footerBinding.bookmarkButton.setOnClickListener(view -> onCommentClick(onClickListener, article, this, view));
        BookmarkCache.INSTANCE.isBookmarked(article.getId(), itemView.getContext(), new BookmarkIconUpdater(footerBinding, this));
        itemView.setOnClickListener(v -> onArticleClick(onClickListener, article, this, v));
    }

    /**
     * The position is read at click time with getLayoutPosition, so it reflects where the row sits
     * now, not where it was bound.
     */
    private static final void onCommentClick(Function3 onClickListener, AnzuArticleData article, ArticleViewHolder5 this$0, View it) {
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(this$0, "");
        onClickListener.invoke(3, article, this$0.getLayoutPosition());
    }

    private static final void onArticleClick(Function3 onClickListener, AnzuArticleData article, ArticleViewHolder5 this$0, View it) {
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(this$0, "");
        onClickListener.invoke(1, article, this$0.getLayoutPosition());
    }
}
