/*
 * Fills one reused article row from an ArticleData and an optional SectionData and wires its
 * clicks back to the caller through one Function3. bind sets image, category label, optional date,
 * title colour by read state and authors, then chooses between a video layout (video icon plus
 * play count) and a normal layout (comment count). Bookmark state comes from
 * BookmarkCache.isBookmarked keyed by the document id, and BookmarkIconCallback sets the icon.
 * unbind resets content and detaches every listener bind added.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.analytics.BookmarkCache;
import app.binding.ArticleFooterBinding;
import app.binding.ArticleItemBinding;
import app.entity.ArticleEntity;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.TextViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class ArticleViewHolder2 extends RecyclerView.ViewHolder {

    private final ArticleItemBinding binding;

    public ArticleViewHolder2(ArticleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(
            final SectionData sectionData, final ArticleData article,
            final Function3 onClickListener) {

        ArticleItemBinding binding = this.binding;

        if(sectionData != null) {
            // With no section the label colour is left as an earlier bind set it.
            binding.mainArticleCategory.setTextColor(this.itemView.getContext().getColor(sectionData.getLabelResId()));
        }

        ImageView image = binding.mainArticleImage;
        // This holder loads the full-size image URL.
        ImageLoadingKt.loadImageWithFallback(image, article.getFullSizeImageURL());

        // The article chooses its own label text, given the section id or null when there is no
        // section.
        CharSequence category = article.getSubtitleOrFallback(sectionData != null ? sectionData.getId() : null);
        if (category != null && category.length() != 0) {
            binding.mainArticleCategory.setText(category);
            binding.mainArticleCategory.setVisibility(View.VISIBLE);
        } else {
            binding.mainArticleCategory.setVisibility(View.GONE);
        }

        // Only the "new" section writes a date; a null section compares unequal, and other
        // sections leave the date text untouched.
        if (Intrinsics.areEqual(sectionData != null ? sectionData.getId() : null, "new")) {
            binding.mainArticleDate.setText(article.getShortDateText(itemView.getContext()));
        }

        binding.mainArticleTitle.setText(article.getTitle());
        ArticleEntity extras = article.getExtras();
        // A read flag of exactly 1 greys the title; anything else, including null extras or flag,
        // gives the normal colour, and both branches set it for reused rows.
        if (extras != null && extras.getRead() != null && extras.getRead() == 1) {
            binding.mainArticleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorSubtitle));
        } else {
            binding.mainArticleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorText));
        }

        ArticleFooterBinding footer = binding.footer;
        footer.articleAuthors.setText(article.getAuthorsText(itemView.getContext()));

        // Hidden only when getAuthorsText left the view with empty text.
        boolean authorsEmpty = footer.articleAuthors.getText() != null && footer.articleAuthors.getText().length() == 0;
        footer.articleAuthors.setVisibility(!authorsEmpty ? View.VISIBLE : View.GONE);

        // An item type code of 600 or the "video_icon_big" ico both select the video layout, in
        // which the comment slot is hidden.
        if (article.getItypeCode() == 600 || Intrinsics.areEqual(article.getIco(), "video_icon_big")) {
            binding.videoIcon.setVisibility(View.VISIBLE);
            footer.secondIconInfo.setVisibility(View.GONE);

            // Play counts are shown only when present and above zero; null or 0 hides the view.
            if (article.getNumberOfPlays() != null && article.getNumberOfPlays() > 0) {
                binding.mainArticleViewsCount.setVisibility(View.VISIBLE);
                binding.mainArticleViewsCount.setText(NumberFormatsKt.formatNumber(article.getNumberOfPlays()));
            } else {
                binding.mainArticleViewsCount.setVisibility(View.GONE);
            }
        } else {
            binding.videoIcon.setVisibility(View.GONE);
            binding.mainArticleViewsCount.setVisibility(View.GONE);

            // A count of 0 hides the slot; null or any other value shows it, for example 5 is
            // formatted and shown beside ic_comment, while null passes null text to
            // showTextWithStartIcon.
            Integer comments = article.getNumberOfCommentsPosts();
            if (comments == null || comments != 0) {
                TextViewExtensionsKt.showTextWithStartIcon(
                        footer.secondIconInfo,
                        article.getNumberOfCommentsPosts() != null ?
                                NumberFormatsKt.formatNumber(article.getNumberOfCommentsPosts()) : null,
                        R.drawable.ic_comment);
            } else {
                footer.secondIconInfo.setVisibility(View.GONE);
            }
        }

        // Replaced on each bind so the listener captures the article now bound.
        footer.bookmarkButton.setOnClickListener((v) -> {
            onSecondaryClick(onClickListener, article, this, v);
        });

        // The document id is the bookmark key for this article type.
        BookmarkCache.INSTANCE.isBookmarked(article.getDocId(), itemView.getContext(), new BookmarkIconCallback(binding, this));

        itemView.setOnClickListener((v) -> {
            onItemClick(onClickListener, article, this, v);
        });
    }

    /**
     * Updates the bookmark icon for a bookmarked / not bookmarked article
     */
    static final class BookmarkIconCallback extends Lambda implements Function1 {

        final ArticleItemBinding itemBinding;

        final ArticleViewHolder2 holder;

        BookmarkIconCallback(ArticleItemBinding itemBinding, ArticleViewHolder2 holder) {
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
     * Clears the image and its colour filter, date, title and comment text, the bookmark icon and
     * both click listeners, so a recycled row shows nothing stale and no longer holds the previous
     * article or callback; visibilities and the category label are left to the next bind.
     */
    public final void unbind() {
        ArticleItemBinding itemBinding = this.binding;
        ImageView resultDialogContent = itemBinding.mainArticleImage;
        resultDialogContent.clearColorFilter();
        ImageLoadingKt.clearImage(resultDialogContent);
        itemBinding.mainArticleDate.setText((CharSequence)null);
        itemBinding.mainArticleTitle.setText((CharSequence)null);
        ArticleFooterBinding footer = itemBinding.footer;
        footer.secondIconInfo.setText((CharSequence)null);
        MaterialButton bookmark = footer.bookmarkButton;
        bookmark.setIcon(null);
        bookmark.setOnClickListener(null);
        this.itemView.setOnClickListener(null);
    }

    private static final void onItemClick(
            Function3 $onClickListener, ArticleData $article, ArticleViewHolder2 this$0, View it) {
        // Action code 1 marks a row tap; the position is read at click time.
        $onClickListener.invoke(1, $article, this$0.getLayoutPosition());
    }

    private static final void onSecondaryClick(
            Function3 $onClickListener, ArticleData $article, ArticleViewHolder2 this$0, View it) {
        // Action code 3 marks a bookmark tap.
        $onClickListener.invoke(3, $article, this$0.getLayoutPosition());
    }

}
