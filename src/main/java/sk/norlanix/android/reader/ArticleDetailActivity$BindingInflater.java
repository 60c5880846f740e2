/*
 * A stateless factory that turns a LayoutInflater into a MainActivityBinding.
 * ArticleDetailActivity passes its single INSTANCE to the BindingActivity constructor, and invoke
 * returns whatever MainActivityBinding.inflate produces.
 */
package sk.norlanix.android.reader;

import app.binding.MainActivityBinding;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArticleDetailActivity$BindingInflater extends Lambda<MainActivityBinding> implements Function1<LayoutInflater, MainActivityBinding> {
   public static final ArticleDetailActivity$BindingInflater INSTANCE = new ArticleDetailActivity$BindingInflater();

   // Create the view binding by calling generated code.
   @Override
   public MainActivityBinding invoke(LayoutInflater it) {
      MainActivityBinding binding = MainActivityBinding.inflate(it);
      return binding;
   }

   ArticleDetailActivity$BindingInflater() {
      super(1);
   }
}
