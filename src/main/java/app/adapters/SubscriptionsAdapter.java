/*
 * Builds a RecyclerView from a list of SubscriptionSectionData, turning each section's type string
 * into one of four row kinds: an active-subscription panel, a separator header, a user account
 * card or, for any other type, a subscription section row. getItemViewType maps the string to a
 * view type number and onCreateViewHolder inflates the binding for that number. onBindViewHolder
 * hands each holder its data and callback, and onViewRecycled clears the holders that keep
 * listeners. The active subscription list is separate state, set later through
 * setActiveSubscriptions and shared by every active-subscription row.
 */
package app.adapters;

import app.binding.ButtonPanelBinding;
import app.binding.LabelRowBinding;
import app.binding.CardBinding;
import app.binding.SubscriptionBinding;

import app.adapter.SectionHeaderViewHolder;
import app.adapter.SubscriptionSectionViewHolder;
import app.adapter.UserProfileViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.SubscriptionSectionData;
import app.adapter.SubscriptionViewHolder;

/**
 * Adapter for the list of subscription sections.
 *
 * @property subscriptionSections The section data
 * @property onSubscriptionClickListener The callback for subscription panel click listener
 * @property onUserAccountClickListener The callback for user account click listener
 * @property onUserProfileClickListener The callback for user profile click listener
 * @property onClickListener The callback for a generic click listener
 */
public final class SubscriptionsAdapter extends RecyclerView.Adapter {
   private final List subscriptionSections;
   private final Function2 onSubscriptionClickListener;
   private final Function1 onUserAccountClickListener;
   private final Function0 onUserProfileClickListener;
   private final Function1 onClickListener;
   /**
    * These are fixed view type numbers that differ from each other and from 0, the base adapter's
    * default, which is used for section rows.
    */
   private final int activeSubscriptionViewType;
   private final int separatorViewType;
   private final int userAccountViewType;
   /**
    * This is null until setActiveSubscriptions is called and is passed to the holder as is, so
    * rows bound before that call receive null.
    */
   private List activeSubscriptions;

   public SubscriptionsAdapter(
      List subscriptionSections,
      Function2 onSubscriptionClickListener,
      Function1 onUserAccountClickListener,
      Function0 onUserProfileClickListener,
      Function1 onClickListener) {
      Intrinsics.checkNotNullParameter(subscriptionSections, "subscriptionSections");
      Intrinsics.checkNotNullParameter(onSubscriptionClickListener, "onSubscriptionClickListener");
      Intrinsics.checkNotNullParameter(onUserAccountClickListener, "onUserAccountClickListener");
      Intrinsics.checkNotNullParameter(onUserProfileClickListener, "onUserProfileClickListener");
      Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
      this.subscriptionSections = subscriptionSections;
      this.onSubscriptionClickListener = onSubscriptionClickListener;
      this.onUserAccountClickListener = onUserAccountClickListener;
      this.onUserProfileClickListener = onUserProfileClickListener;
      this.onClickListener = onClickListener;
      this.activeSubscriptionViewType = 8790;
      this.separatorViewType = 9087;
      this.userAccountViewType = 1907;
   }

   /**
    * Replaces the list and rebinds every row; the item count does not change because it comes from
    * subscriptionSections.
    */
   public final void setActiveSubscriptions(List activeSubscriptions) {
      this.activeSubscriptions = activeSubscriptions;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.subscriptionSections.size();
   }

   @Override
   public int getItemViewType(int position) {
      // A null section type skips the switch and falls through to the default type.
      String sectionType = ((SubscriptionSectionData)this.subscriptionSections.get(position)).getSectionType();
      if (sectionType != null) {
         // The hash picks one candidate string and equals confirms it, so any other string with
         // the same hash still gets the default type.
         switch (sectionType.hashCode()) {
            case -1693997671:
               if (sectionType.equals("USER_ACCOUNT")) {
                  return this.userAccountViewType;
               }
               break;
            case -1504194122:
               if (sectionType.equals("ACTIVE_SUBSCRIPTION")) {
                  return this.activeSubscriptionViewType;
               }
               break;
            case 224457413:
               if (sectionType.equals("SEPARATOR")) {
                  return this.separatorViewType;
               }
         }
      }

      // The default is 0, which onCreateViewHolder turns into a SubscriptionSectionViewHolder; for
      // example, an unrecognised type string lands here.
      return super.getItemViewType(position);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The holder class decides the bind. The subscription panel gets the whole
      // activeSubscriptions list rather than the item at position, while header and section rows
      // read their own section.
      if (viewHolder instanceof SubscriptionViewHolder) {
         // The last bind parameter is the holder's default, true
         ((SubscriptionViewHolder)viewHolder).bind(this.activeSubscriptions, this.onSubscriptionClickListener, true);
      } else if (viewHolder instanceof SectionHeaderViewHolder) {
         // The last bind parameter is the holder's default, true
         ((SectionHeaderViewHolder)viewHolder).bind(((SubscriptionSectionData)this.subscriptionSections.get(position)).getSectionName(), true);
      } else if (viewHolder instanceof UserProfileViewHolder) {
         ((UserProfileViewHolder)viewHolder).bindUserProfile(this.onUserAccountClickListener, this.onUserProfileClickListener);
      } else if (viewHolder instanceof SubscriptionSectionViewHolder) {
         ((SubscriptionSectionViewHolder)viewHolder).bind(
            (SubscriptionSectionData)this.subscriptionSections.get(position),
            (Function1)this.onClickListener
         );
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Each number from getItemViewType picks its layout here, and the else branch takes 0 and
      // any unmatched number, so a new type must be added to both methods.
      if (viewType == this.activeSubscriptionViewType) {
         ButtonPanelBinding binding = ButtonPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new SubscriptionViewHolder(binding);
      } else if (viewType == this.separatorViewType) {
         LabelRowBinding binding = LabelRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new SectionHeaderViewHolder(binding);
      } else if (viewType == this.userAccountViewType) {
         CardBinding binding = CardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new UserProfileViewHolder(binding);
      } else {
         SubscriptionBinding binding = SubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new SubscriptionSectionViewHolder(binding);
      }

      return holder;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // Only panel, profile and section holders are cleared here; header rows get only the base
      // recycle.
      super.onViewRecycled(viewHolder);
      if (viewHolder instanceof SubscriptionViewHolder) {
         ((SubscriptionViewHolder)viewHolder).unbind();
      } else if (viewHolder instanceof UserProfileViewHolder) {
         ((UserProfileViewHolder)viewHolder).clearUserProfile();
      } else if (viewHolder instanceof SubscriptionSectionViewHolder) {
         ((SubscriptionSectionViewHolder)viewHolder).unbind();
      }

   }
}
