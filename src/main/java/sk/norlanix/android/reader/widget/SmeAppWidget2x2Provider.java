package sk.norlanix.android.reader.widget;

import widget.ArticleWidgetProvider;

/**
 * The 2x2 home-screen widget: variant 1 of ArticleWidgetProvider.
 */
public final class SmeAppWidget2x2Provider extends ArticleWidgetProvider {

	@Override
	public int getVariant() {
		return 1;
	}
}
