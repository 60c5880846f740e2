package app.article;

import F1.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment holding a binding made by bindingFactory. The binding is set in G0 and cleared in
 * J0, so it is null outside that span.
 */
public abstract class BindingFragment extends androidx.fragment.app.n_2 {
    private final N7.q_2 bindingFactory;
    private a_2 binding;

    public BindingFragment(N7.q_2 function3) {
        super();
        O7.l_2.f(function3, "bindingFactory");
        bindingFactory = function3;
    }

    public abstract void loadArguments();

    @Override
    public View G0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        O7.l_2.f(layoutInflater, "inflater");
        Object invoke = bindingFactory.e(
                layoutInflater,
                viewGroup,
                Boolean.FALSE);
        a_2 viewBinding = null;

        if (invoke instanceof a_2) {
            viewBinding = (a_2) invoke;
        }

        binding = viewBinding;

        // A factory result that is not a binding, null included, fails with
        // IllegalArgumentException.
        if (viewBinding != null) {
            return viewBinding.b();
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    @Override
    public void J0() {
        super.J0();
        binding = null;
    }

    protected final a_2 getBinding() {
        return binding;
    }

    @Override
    public void b1(View view, Bundle savedInstanceState) {
        O7.l_2.f(view, "view");
        super.b1(view, savedInstanceState);
        // loadArguments runs after super.b1, once the view exists.
        loadArguments();
    }
}
