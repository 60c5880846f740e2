package app.reader.profile;

import app.binding.ConstraintCardBinding;

import app.analytics.AnalyticsTracker2;

import app.reader.PageListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import sk.norlanix.android.reader.R;
/**
 * Bottom sheet for choosing the font size. The host must implement {@link PageListener}.
 */
public final class FontSizeDialog extends BottomSheetDialogFragment {
    /**
     * Null until onAttach runs; every click handler below dereferences it without a check.
     */
    private PageListener listener;
    private ConstraintCardBinding binding;

    /**
     * Passes option 1 to the listener.
     */
    private void selectSmallFont() {
        listener.onPage(1);
    }

    /**
     * Passes option 2 to the listener.
     */
    private void selectLargeFont() {
        listener.onPage(2);
    }

    /**
     * Notifies the listener and closes the dialog.
     */
    private void applyAndClose() {
        // The listener is notified before the dialog closes.
        listener.onPageDone();

        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // verifies that the host implements the callback interface
        if (context instanceof PageListener) {
            this.listener = (PageListener) context;
        } else {
            // throw an exception if not
            throw new ClassCastException(context + " must implement FontSizeInterface.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConstraintCardBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintCardBinding b = requireBinding();

        // primaryButton sends 1, leftButton sends 2, rightButton applies and closes, and image
        // closes without calling onPageDone.
        b.primaryButton.setOnClickListener(v -> selectSmallFont());
        b.leftButton.setOnClickListener(v -> selectLargeFont());
        b.rightButton.setOnClickListener(v -> applyAndClose());
        b.image.setOnClickListener(v -> dismiss());

        // Logged on every onViewCreated call, so recreating the view logs the screen again.
        AnalyticsTracker2.INSTANCE.trackScreenAsync(getActivity(), getString(R.string.font_size_screen));
    }

    private ConstraintCardBinding requireBinding() {
        Intrinsics.checkNotNull(binding);
        return binding;
    }
}
