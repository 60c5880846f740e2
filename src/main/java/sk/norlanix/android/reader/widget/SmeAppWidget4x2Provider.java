package sk.norlanix.android.reader.widget;

import widget.ArticleWidgetProvider;

/**
 * The 4x2 home-screen widget: variant 2 of ArticleWidgetProvider.
 */
public final class SmeAppWidget4x2Provider extends ArticleWidgetProvider {

	@Override
	public int getVariant() {
		return 2;
	}
}
