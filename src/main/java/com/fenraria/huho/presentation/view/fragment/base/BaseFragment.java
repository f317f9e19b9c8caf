/*
 * Shared fragment base: showToast shows a short toast in the host activity, and getComponent takes
 * the dependency component from that activity. The activity must implement HasComponent, or the
 * cast throws.
 */
package com.fenraria.huho.presentation.view.fragment.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fenraria.huho.presentation.di.HasComponent;

public abstract class BaseFragment extends Fragment {

    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    public final <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

}
