/*
 * Binds the account card at the top of a list. Whether a user is logged in decides the avatar, the
 * two texts and whether the profile button is shown and wired. The profile button calls a
 * no-argument callback. The whole card calls a one-argument callback with the login flag as it was
 * at bind time. clearUserProfile clears the avatar, both texts and the button listener before
 * reuse.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.analytics.AvatarUrlBuilder;
import app.binding.CardBinding;
import app.extensions.ImageLoadingKt;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AuthData;

public final class UserProfileViewHolder extends RecyclerView.ViewHolder {
	
	private final CardBinding binding;
	/**
	 * Fixed size passed to buildAvatarUrl for both logged-in and anonymous avatars.
	 */
	private final int avatarSize;
	
	//region Constructor
	
	public UserProfileViewHolder(@NonNull CardBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
		this.avatarSize = 120;
	}
	
	//endregion
	
	//region Public Methods
	
	public final void bindUserProfile(@NonNull Function1 onHandleUserAccount, @NonNull Function0 onShowUserProfile) {
		CardBinding cardBinding = this.binding;
		
		// Load user profile
		
		AuthData.Companion authData = AuthData.Companion;
		
		// Read once per bind; the click lambda below captures this value, so a tap reports the
		// state at bind time even if login changes before the tap.
		boolean isUserLoggedIn = authData.isLoggedIn();
		
		if (isUserLoggedIn) {
			// Display user avatar
			ImageView iconView = cardBinding.iconView;
			
			AvatarUrlBuilder avatarBuilder = AvatarUrlBuilder.INSTANCE;
			// The avatar URL is built from the user email, the item view context and the fixed
			// avatar size.
			String avatarUrl = avatarBuilder.buildAvatarUrl(this.itemView.getContext(), authData.getUserEmail(), this.avatarSize);
			
			ImageLoadingKt.loadImage(iconView, avatarUrl);
			
			// Display user status
			TextView subtitleView = cardBinding.subtitleView;
			subtitleView.setText(this.itemView.getContext().getString(R.string.title_my_profile_logged_user));
			
			// Display user email
			TextView titleView = cardBinding.titleView;
			titleView.setText(authData.getUserEmail());
			
			// Display show profile button
			MaterialButton actionButton = cardBinding.actionButton;
			actionButton.setVisibility(View.VISIBLE);
			// The profile button gets a listener only in the logged-in branch; clearUserProfile
			// removes it before the holder is reused.
			actionButton.setOnClickListener(view -> onProfileClick(onShowUserProfile, view));
		}
		else {
			// Display anonymous avatar
			ImageView iconView = cardBinding.iconView;
			
			AvatarUrlBuilder avatarBuilder = AvatarUrlBuilder.INSTANCE;
			// The anonymous branch also passes getUserEmail, whatever AuthData returns when no one
			// is logged in.
			String avatarUrl = avatarBuilder.buildAvatarUrl(this.itemView.getContext(), authData.getUserEmail(), this.avatarSize);
			
			ImageLoadingKt.loadImage(iconView, avatarUrl);
			
			// Display user status
			TextView userStatus = cardBinding.subtitleView;
			userStatus.setText(this.itemView.getContext().getString(R.string.title_my_profile_offline));
			
			// Display login promo label
			TextView userEmail = cardBinding.titleView;
			userEmail.setText(this.itemView.getContext().getString(R.string.main_menu_login));
			
			// Hide show profile button
			MaterialButton actionButton = cardBinding.actionButton;
			actionButton.setVisibility(View.GONE);
		}
		
		// Handle click event
		this.itemView.setOnClickListener(view -> onAccountClick(onHandleUserAccount, isUserLoggedIn, view));
	}
	
	public final void clearUserProfile() {
		CardBinding cardBinding = this.binding;
		
		// Clear user avatar
		ImageView iconView = cardBinding.iconView;
		ImageLoadingKt.clearImage(iconView);
		
		// Clear user status
		TextView subtitleView = cardBinding.subtitleView;
		subtitleView.setText(null);
		
		// Clear user name
		TextView titleView = cardBinding.titleView;
		titleView.setText(null);
		
		// Clear click event
		MaterialButton actionButton = cardBinding.actionButton;
		actionButton.setOnClickListener((View.OnClickListener) null);
	}
	
	//endregion
	
	//region Click Actions
	
	private static void onProfileClick(Function0 onShowUserProfile, View view) {
		onShowUserProfile.invoke();
	}
	
	private static void onAccountClick(Function1 onHandleUserAccount, boolean isUserLoggedIn, View view) {
		onHandleUserAccount.invoke(isUserLoggedIn);
	}
	
	//endregion
	
}
