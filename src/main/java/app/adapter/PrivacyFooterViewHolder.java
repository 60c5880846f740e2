/*
 * Binds a two-button row whose text comes from the Firebase Remote Config key "subscribers_count".
 * Both buttons report to one Function1 with a Pair whose first value is "text" and whose second is
 * "privacy_policy" or "terms", so the caller tells them apart by the second value.
 */
package app.adapter;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonPairBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class PrivacyFooterViewHolder extends RecyclerView.ViewHolder {

    private final ButtonPairBinding binding;

    public PrivacyFooterViewHolder(ButtonPairBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(final Function1 onClickListener) {

        ButtonPairBinding binding = this.binding;
        binding.firstText.setText(FirebaseRemoteConfig.getInstance().getString("subscribers_count"));
        binding.firstButton.setOnClickListener((v) -> {
            onPrivacyClick(onClickListener, v);
        });
        binding.secondButton.setOnClickListener((v) -> {
            onTermsClick(onClickListener, v);
        });
    }

    private static final void onPrivacyClick(Function1 $onClickListener, View it) {
        $onClickListener.invoke(new Pair("text", "privacy_policy"));
    }

    private static final void onTermsClick(Function1 $onClickListener, View it) {
        $onClickListener.invoke(new Pair("text", "terms"));
    }

}
