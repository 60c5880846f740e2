/*
 * Builds a RecyclerView of user profile sections from UserProfileSectionData, mapping each
 * section's type string to an active-subscription panel, a separator header, a cancel-account row
 * or, for anything else, a logout row. getItemViewType turns the string into a view type number
 * and onCreateViewHolder inflates the layout for that number. onBindViewHolder gives each holder
 * its data or click callback, and onViewRecycled clears each holder. The items for the
 * subscription panel are kept apart in userProfileItems, set through setUserProfileItems and
 * shared by every panel row.
 */
package app.adapters;

import app.binding.LogoutBinding;
import app.binding.LabelRowBinding;
import app.binding.ButtonPanelBinding;

import app.adapter.LogoutViewHolder;
import app.adapter.CancelAccountViewHolder;
import app.adapter.SectionHeaderViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.UserProfileSectionData;
import app.binding.CancelAccountBinding;
import app.adapter.SubscriptionViewHolder;

/**
 * Adapter for a list of user profile data.
 *
 * @property userProfileSections The section data
 * @property onSubscriptionClickListener The callback for subscription panel click listener
 * @property onLogoutClickListener The callback for logout click listener
 * @property onCancelAccountClickListener The callback for cancel account click listener
 */
public final class UserProfileAdapter extends RecyclerView.Adapter {
   private final List userProfileSections;
   private final Function2 onSubscriptionClickListener;
   private final Function0 onLogoutClickListener;
   private final Function0 onCancelAccountClickListener;
   /**
    * These are fixed view type numbers; unlike the subscriptions adapter, unmatched sections get
    * 9007 rather than the base default of 0.
    */
   private final int activeSubscriptionViewType;
   private final int separatorViewType;
   private final int defaultViewType;
   private final int cancelAccountViewType;
   /**
    * This is null until setUserProfileItems runs and is passed as is to every panel row.
    */
   private List userProfileItems;

   public UserProfileAdapter(
      List userProfileSections,
      Function2 onSubscriptionClickListener,
      Function0 onLogoutClickListener,
      Function0 onCancelAccountClickListener) {
      Intrinsics.checkNotNullParameter(userProfileSections, "userProfileSections");
      Intrinsics.checkNotNullParameter(onSubscriptionClickListener, "onSubscriptionClickListener");
      Intrinsics.checkNotNullParameter(onLogoutClickListener, "onLogoutClickListener");
      Intrinsics.checkNotNullParameter(onCancelAccountClickListener, "onCancelAccountClickListener");
      this.userProfileSections = userProfileSections;
      this.onSubscriptionClickListener = onSubscriptionClickListener;
      this.onLogoutClickListener = onLogoutClickListener;
      this.onCancelAccountClickListener = onCancelAccountClickListener;
      this.activeSubscriptionViewType = 8790;
      this.separatorViewType = 9087;
      this.defaultViewType = 9007;
      this.cancelAccountViewType = 9807;
   }

   /**
    * Replaces the items and rebinds all rows; the item count still comes from userProfileSections.
    */
   public final void setUserProfileItems(List userProfileItems) {
      this.userProfileItems = userProfileItems;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.userProfileSections.size();
   }

   @Override
   public int getItemViewType(int position) {
      // A null type skips the switch and gets the default type.
      String sectionType = ((UserProfileSectionData)this.userProfileSections.get(position)).getSectionType();
      if (sectionType != null) {
         // The hash narrows the match to one candidate and equals confirms it. For example,
         // "CANCEL_ACCOUNT" gives 9807 and a CancelAccountViewHolder, while any unlisted string
         // gives 9007 and a logout row.
         switch (sectionType.hashCode()) {
            case -1504194122:
               if (sectionType.equals("ACTIVE_SUBSCRIPTION")) {
                  return this.activeSubscriptionViewType;
               }
               break;
            case 224457413:
               if (sectionType.equals("SEPARATOR")) {
                  return this.separatorViewType;
               }
               break;
            case 1234617672:
               if (sectionType.equals("CANCEL_ACCOUNT")) {
                  return this.cancelAccountViewType;
               }
         }
      }

      // 9007 is not tested in onCreateViewHolder; it reaches the final else there, which builds a
      // logout row.
      return this.defaultViewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // Unlike the subscriptions adapter, this one binds the panel and the header with false as
      // the last argument; cancel and logout rows get only their callback.
      if (viewHolder instanceof SubscriptionViewHolder) {
         ((SubscriptionViewHolder)viewHolder).bind(this.userProfileItems, this.onSubscriptionClickListener, false);
      } else if (viewHolder instanceof SectionHeaderViewHolder) {
         ((SectionHeaderViewHolder)viewHolder).bind(((UserProfileSectionData)this.userProfileSections.get(position)).getSectionName(), false);
      } else if (viewHolder instanceof CancelAccountViewHolder) {
         ((CancelAccountViewHolder)viewHolder).bind(this.onCancelAccountClickListener);
      } else if (viewHolder instanceof LogoutViewHolder) {
         ((LogoutViewHolder)viewHolder).bind(this.onLogoutClickListener);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Each number from getItemViewType picks its layout here, and any number not listed,
      // including 9007, builds a LogoutViewHolder.
      if (viewType == this.activeSubscriptionViewType) {
         ButtonPanelBinding binding = ButtonPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new SubscriptionViewHolder(binding);
      } else if (viewType == this.separatorViewType) {
         LabelRowBinding binding = LabelRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new SectionHeaderViewHolder(binding);
      } else if (viewType == this.cancelAccountViewType) {
         CancelAccountBinding binding = CancelAccountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new CancelAccountViewHolder(binding);
      } else {
         LogoutBinding binding = LogoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new LogoutViewHolder(binding);
      }

      return holder;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The base recycle runs first, then each holder type drops its bound data or listener.
      super.onViewRecycled(viewHolder);
      if (viewHolder instanceof SubscriptionViewHolder) {
         ((SubscriptionViewHolder)viewHolder).unbind();
      } else if (viewHolder instanceof SectionHeaderViewHolder) {
         ((SectionHeaderViewHolder)viewHolder).unbind();
      } else if (viewHolder instanceof CancelAccountViewHolder) {
         ((CancelAccountViewHolder)viewHolder).clearClickListener();
      } else if (viewHolder instanceof LogoutViewHolder) {
         ((LogoutViewHolder)viewHolder).clear();
      }

   }
}
