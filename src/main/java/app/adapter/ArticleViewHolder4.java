/*
 * Binds one ArticleData into a recycled list row that shows its order number, image, title,
 * subtitle, view count and a bookmark action button. The constructor records the image size and
 * title text size from the inflated layout. bindArticle restores those values for any row whose
 * order is not 1, because the same holder may earlier have been enlarged for the first article.
 * Clicks on the row and on the action button both go to one three-argument callback, told apart by
 * its first argument. A BookmarkIconHandler passed to BookmarkCache sets the button's icon, and
 * unbindArticle clears texts, that icon and both listeners before reuse.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function3;

import app.analytics.BookmarkCache;
import app.binding.ArticleFooterBinding;
import app.binding.ConstraintItemBinding;
import app.entity.ArticleEntity;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.TextViewExtensionsKt;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ArticleData;

public final class ArticleViewHolder4 extends RecyclerView.ViewHolder {
	
	/**
	 * Generated view binding for the row; every view this holder touches is reached through it.
	 */
	private final ConstraintItemBinding binding;
	
	/**
	 * Image width straight from the layout params, which may be a pixel size or a LayoutParams
	 * constant; kept so the first-article enlargement can be undone on a later bind.
	 */
	private final int defaultImageWidth;
	
	private final int defaultImageHeight;
	
	/**
	 * getTextSize returns pixels, so this value is restored later with COMPLEX_UNIT_PX to keep the
	 * units matching.
	 */
	private final float defaultTitleTextSize;
	
	//region Constructor
	
	public ArticleViewHolder4(@NonNull ConstraintItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
		// These reads happen in the constructor, before any bind has changed the params, so they
		// hold the layout's own values.
		ViewGroup.LayoutParams imageParams = binding.iconImage.getLayoutParams();
		this.defaultImageWidth = imageParams.width;
		this.defaultImageHeight = imageParams.height;
		this.defaultTitleTextSize = binding.labelText.getTextSize();
	}
	
	//endregion
	
	//region Public Methods
	
	public final void bindArticle(@NonNull ArticleData article, @NonNull Function3 onClickListener) {
		// Hide article meta box view
		ConstraintLayout metaLayout = binding.contentLayout;
		metaLayout.setVisibility(View.GONE);

		// Display article order
		TextView articleVote = binding.valueText;
		// String.valueOf on a null Integer gives the text "null", so an article without an order
		// shows that word.
		articleVote.setText(String.valueOf(article.getOrder()));

		// Display article image
		if (article.getMediumImageURL() != null && article.getMediumImageURL().length() != 0) {
			Integer order = article.getOrder();
			// Only order 1 gets a 100 dp square image; every other order, including null, resets
			// to the recorded size, or a recycled holder would keep the large image.
			if (order != null && order == 1) {
				ImageView imageView = binding.iconImage;
				ViewGroup.LayoutParams params = imageView.getLayoutParams();
				params.width = ContextUtils.dpToPx(this.itemView.getContext(), 100.0F);
				params.height = ContextUtils.dpToPx(this.itemView.getContext(), 100.0F);
				imageView.setLayoutParams(params);
			}
			else {
				ImageView imageView = binding.iconImage;
				ViewGroup.LayoutParams params = imageView.getLayoutParams();
				params.width = defaultImageWidth;
				params.height = defaultImageHeight;
				imageView.setLayoutParams(params);
			}

			ImageView imageView = binding.iconImage;

			ImageLoadingKt.loadResizedImage$default(imageView, article.getMediumImageURL(), 0, 0, 0, 14, null);
			imageView.setVisibility(View.VISIBLE);
		}
		else {
			ImageView imageView = binding.iconImage;
			imageView.setVisibility(View.GONE);
		}

		// Display video icon
		if (article.getItypeCode() == 600) {
			ImageView imageView = binding.iconImage;
			ImageLoadingKt.tintImage(imageView, R.color.colorVideoImageTint);

			View videoIcon = binding.emptyStub;
			videoIcon.setVisibility(View.VISIBLE);
		}
		else {
			ImageView imageView = binding.iconImage;
			imageView.clearColorFilter();

			View videoIcon = binding.emptyStub;
			videoIcon.setVisibility(View.GONE);
		}

		// Display article title
		TextView titleText = binding.labelText;
		titleText.setText(article.getTitle());

		Integer titleOrder = article.getOrder();
		if (titleOrder != null && titleOrder == 1){
			// setTextSize(float) takes scaled pixels, so the first article's title is 22 sp, while
			// other rows get the recorded pixel size back.
			titleText.setTextSize(22.0F);
		}
		else {
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleTextSize);
		}

		ArticleEntity entity = article.getExtras();
		// Only when extras exist and getRead() is exactly 1 does the title take the summary color;
		// missing extras, a null flag or any other value give the title color, and each path sets
		// a color so none carries over from the last bind.
		if (entity != null) {
			Integer isRead = entity.getRead();
			if (isRead != null && isRead == 1) {
				TextView contentText = binding.labelText;
				contentText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.colorEntrySummary));
			}
			else {
				TextView contentText = binding.labelText;
				contentText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.colorTitleText));
			}
		}
		else {
			TextView contentText = binding.labelText;
			contentText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.colorTitleText));
		}

		// Display article category
		String subtitle = article.getSubtitleOrFallback(null);
		
		// A null or empty subtitle hides the view rather than showing a blank line.
		if (subtitle != null && subtitle.length() != 0) {
			TextView subtitleText = binding.subtitleText;
			subtitleText.setText(subtitle);
			subtitleText.setVisibility(View.VISIBLE);
		}
		else {
			TextView subtitleText = binding.subtitleText;
			subtitleText.setVisibility(View.GONE);
		}
		
		// Hide authors bar
		ArticleFooterBinding includedLayout = binding.includedHeader;
		
		View authorsLayout = includedLayout.articleAuthors;
		authorsLayout.setVisibility(View.GONE);
		
		// Display article view count
		TextView voteText = includedLayout.viewCountText;

		String voteCountFormat = this.itemView.getContext().getString(R.string.vote_count_format);
		Integer viewCount = article.getReadability();
		// A present count is passed through formatNumber first; when the count is null, null
		// itself goes into the format arguments.
		String formattedText = String.format(voteCountFormat, new Object[]{viewCount != null ? NumberFormatsKt.formatNumber(viewCount) : null});
		
		voteText.setText(formattedText);
		TextViewExtensionsKt.setStartDrawable(voteText, null);
		
		MaterialButton actionButton = includedLayout.actionButton;
		// The action button reports action code 3 to the shared callback.
		actionButton.setOnClickListener(view -> onSecondaryActionClick(onClickListener, article, this, view));

		// Display bookmark icon
		String articleId = article.getDocId();
		Context context = this.itemView.getContext();

		BookmarkCache articleCache = BookmarkCache.INSTANCE;
		// The bookmark result goes to BookmarkIconHandler, which sets this footer's action button
		// icon using the holder's context.
		articleCache.isBookmarked(articleId, context, new BookmarkIconHandler(includedLayout, this));

		// Handle click events
		this.itemView.setOnClickListener(view -> onPrimaryActionClick(onClickListener, article, this, view));
	}
	
	public final void unbindArticle() {
		// Unbind article order view
		TextView articleIssue = binding.valueText;
		articleIssue.setText(null);
		
		// Unbind article title view
		TextView titleText = binding.labelText;
		titleText.setText(null);
		
		// Unbind article subtitle view
		TextView subtitleText = binding.subtitleText;
		subtitleText.setText(null);
		
		// Unbind article footer view
		ArticleFooterBinding includedLayout = (ArticleFooterBinding) this.binding.includedHeader;
		TextView voteCountText = includedLayout.viewCountText;
		voteCountText.setText(null);
		
		MaterialButton actionButton = includedLayout.actionButton;
		// With the icon cleared, a reused row shows no bookmark state until the handler sets the
		// icon again.
		actionButton.setIcon(null);
		actionButton.setOnClickListener((View.OnClickListener) null);
		
		// Clear click listeners
		itemView.setOnClickListener(null);
	}
	
	//endregion
	
	//region Click Actions
	
	private static void onSecondaryActionClick(Function3 onClickListener, ArticleData article, ArticleViewHolder4 holder, View view) {
		// Arguments are the action code, the article and the holder's current layout position.
		onClickListener.invoke(Integer.valueOf(3), article, holder.getLayoutPosition());
	}
	
	private static void onPrimaryActionClick(Function3 onClickListener, ArticleData article, ArticleViewHolder4 holder, View view) {
		onClickListener.invoke(Integer.valueOf(1), article, holder.getLayoutPosition());
	}
	
	//endregion
	
}
