/*
 * Generic base fragment that inflates its view through a binding factory and then calls the
 * subclass's loadArguments, so subclasses read their arguments with the view already available.
 */
package app.article;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment holding a binding made by bindingFactory. The binding is set in onCreateView and
 * cleared in onDestroyView, so it is null outside that span.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Called with the inflater, the container and false, so the inflated view is not attached to
     * the container and the fragment framework attaches it.
     */
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory;
    private VB binding;

    public BindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super();
        Intrinsics.checkNotNullParameter(function3, "bindingFactory");
        bindingFactory = function3;
    }

    public abstract void loadArguments();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Object invoke = bindingFactory.invoke(
                layoutInflater,
                viewGroup,
                Boolean.FALSE);
        VB viewBinding = null;

        // A result that is not a ViewBinding leaves binding null and makes onCreateView throw
        // instead of returning a view.
        if (invoke instanceof ViewBinding) {
            viewBinding = (VB) invoke;
        }

        binding = viewBinding;

        if (viewBinding != null) {
            return viewBinding.getRoot();
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so callbacks that outlive the view
     * must check it.
     */
    protected final VB getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // loadArguments runs after super.onViewCreated, once the view exists.
        loadArguments();
    }
}
