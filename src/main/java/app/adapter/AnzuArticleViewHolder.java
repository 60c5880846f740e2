/*
 * Fills one reused article row from an AnzuArticleData and an optional SectionData, then wires the
 * row's clicks back to the caller. bind sets the category label, image, optional date, title
 * (greyed once read), authors and comment count, and always hides the video icon and view count.
 * Bookmark state is asked of BookmarkCache.isBookmarked, which hands the answer to
 * BookmarkIconCallback to set the bookmark icon. Both clicks report through one Function3 with an
 * action code (1 for the row, 3 for the bookmark button), the article and the holder's layout
 * position at the moment of the click.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.BookmarkCache;
import app.binding.ArticleFooterBinding;
import app.binding.ArticleItemBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.TextViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class AnzuArticleViewHolder extends RecyclerView.ViewHolder {

    private final ArticleItemBinding binding;

    public AnzuArticleViewHolder(ArticleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(final SectionData sectionData,
                     final AnzuArticleData article, final Function3 onClickListener) {

        ArticleItemBinding binding = this.binding;

        ArticleFooterBinding footer = binding.footer;

        AnzuArticleData sourceArticle = article;

        // With no section the label colour is not touched, so it keeps whatever colour an earlier
        // bind of this reused holder set.
        if(sectionData != null) {
            binding.mainArticleCategory.setTextColor(this.itemView.getContext().getColor(sectionData.getLabelResId()));
        }

         // Uses the medium-size link; a missing image or links object passes null, and what is
         // shown then is left to loadImageWithFallback.
         ImageLoadingKt.loadImageWithFallback(
                 binding.mainArticleImage,
                 sourceArticle.getImage() != null && sourceArticle.getImage().getLinks() != null
                         ? sourceArticle.getImage().getLinks().getMedium() : null);

        CharSequence category;

        if (sourceArticle != null && sourceArticle.getRubric() != null && sourceArticle.getRubric().getTexts() != null) {
            category = sourceArticle.getRubric().getTexts().getTitle();
        } else {
            category = null;
        }

        // A missing or empty rubric title removes the label from layout instead of leaving a blank
        // slot.
        if (category != null && category.length() != 0) {
            binding.mainArticleCategory.setText(category);
            binding.mainArticleCategory.setVisibility(View.VISIBLE);
        } else {
            binding.mainArticleCategory.setVisibility(View.GONE);
        }

        // Intrinsics.areEqual is null-safe, so a null section compares unequal; only the "new"
        // section writes the date, and other sections leave mainArticleDate as it was.
        if (Intrinsics.areEqual(sectionData != null ? sectionData.getId() : null, "new")) {
            binding.mainArticleDate.setText(sourceArticle.getDates() != null ? sourceArticle.getDates().getPublicPublishedAt() : null);
        }

        binding.mainArticleTitle.setText(sourceArticle.getTexts() != null ? sourceArticle.getTexts().getHeadline() : null);

        // Only a read flag equal to 1 greys the title; null extras, a null flag or any other value
        // give the normal colour, and both branches set it so a reused row never keeps the old
        // colour.
        if (sourceArticle.getExtras() != null && sourceArticle.getExtras().getRead() != null && sourceArticle.getExtras().getRead() == 1) {
            binding.mainArticleTitle.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.colorSubtitle));
        } else {
            binding.mainArticleTitle.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.colorText));
        }

        footer.articleAuthors.setText(sourceArticle.formatAuthors(itemView.getContext()));

        // The authors line is hidden only when formatAuthors left it with empty text.
        boolean authorsEmpty = footer.articleAuthors.getText() != null && footer.articleAuthors.getText().length() == 0;
        footer.articleAuthors.setVisibility(!authorsEmpty ? View.VISIBLE : View.GONE);

        // This holder never shows video data, so both views are reset here for rows that reuse it.
        binding.videoIcon.setVisibility(View.GONE);
        binding.mainArticleViewsCount.setVisibility(View.GONE);

        // The comment count is shown only when it is known and not zero
        if (!kotlin.collections.CollectionsKt.listOf(new Integer[]{null, 0}).contains(sourceArticle.getForum() != null ? sourceArticle.getForum().getPostCount() : null)) {
            // The listOf(null, 0) test rejects both a missing and a zero count; a post count of 12
            // passes, is run through formatNumber and shown beside ic_comment.
            TextView commentsView = footer.secondIconInfo;
            Integer value = sourceArticle.getForum() != null ? sourceArticle.getForum().getPostCount() : null;
            String formatted = value != null ? NumberFormatsKt.formatNumber(value) : null;
            TextViewExtensionsKt.showTextWithStartIcon(commentsView, formatted, R.drawable.ic_comment);
        } else {
            footer.secondIconInfo.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures the article now bound, not one
        // from an earlier use of the holder.
        footer.bookmarkButton.setOnClickListener((v) -> {
            onSecondaryClick(onClickListener, article, this, v);
        });

        // The callback holds this binding and holder and picks the icon with
        // BookmarkCache.getBookmarkIcon from the boolean it receives.
        BookmarkCache.INSTANCE.isBookmarked(article.getId(), itemView.getContext(), new BookmarkIconCallback(binding, this));

        itemView.setOnClickListener((v) -> {
            onItemClick(onClickListener, article, this, v);
        });
    }

    /**
     * Updates the bookmark icon for a bookmarked / not bookmarked article
     */
    static final class BookmarkIconCallback extends Lambda implements Function1 {

        final ArticleItemBinding itemBinding;

        final AnzuArticleViewHolder holder;

        /**
         * Arity 1 matches the single Boolean that BookmarkCache passes to invoke.
         */
        BookmarkIconCallback(ArticleItemBinding itemBinding, AnzuArticleViewHolder holder) {
            super(1);
            this.itemBinding = itemBinding;
            this.holder = holder;
        }

        public final void updateIcon(boolean isBookmarked) {
            MaterialButton bookmarkButton = this.itemBinding.footer.bookmarkButton;
            Context context = this.holder.itemView.getContext();
            bookmarkButton.setIcon(ContextUtils.getDrawableCompat(context, BookmarkCache.INSTANCE.getBookmarkIcon(isBookmarked)));
        }

        @Override
        public Object invoke(Object o) {
            // The argument is unboxed, so a null would throw a NullPointerException here.
            this.updateIcon((Boolean)o);
            return Unit.INSTANCE;
        }
    }

    /**
     * The position is read at click time, so it reflects moves made after bind ran.
     */
    private static final void onItemClick(
            Function3 $onClickListener, AnzuArticleData $article, AnzuArticleViewHolder this$0, View it) {
        $onClickListener.invoke(1, $article, this$0.getLayoutPosition());
    }

    /**
     * Same as the row click but with action code 3, which marks the bookmark button.
     */
    private static final void onSecondaryClick(
            Function3 $onClickListener, AnzuArticleData $article, AnzuArticleViewHolder this$0, View it) {
        $onClickListener.invoke(3, $article, this$0.getLayoutPosition());
    }

}
