/*
 * Dagger binding that creates HwWebViewActivity instances and injects their members by handing the
 * activity to the members binding of HwFragmentActivity, because the activity declares no injected
 * fields of its own. The linker must call attach first so that the parent binding is resolved.
 * Both get and injectMembers depend on that field being set.
 */
package com.fenlario.common.webview;

import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binding for {@link HwWebViewActivity}.
 *
 */
public final class HwWebViewActivity$$InjectAdapter extends Binding<HwWebViewActivity>
    implements Provider<HwWebViewActivity>, MembersInjector<HwWebViewActivity>
{
    private Binding<HwFragmentActivity> fragmentActivityBinding;

    public HwWebViewActivity$$InjectAdapter()
    {
        // The first key is used for provision and the second for members injection; false marks
        // the binding as not a singleton.
        super("com.fenlario.common.webview.HwWebViewActivity",
              "members/com.fenlario.common.webview.HwWebViewActivity",
              false,
              com.fenlario.common.webview.HwWebViewActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(final Linker linker)
    {
        // Resolves the parent class's members binding. Until this runs the field is null, so
        // injectMembers would throw.
        fragmentActivityBinding = (Binding<HwFragmentActivity>) linker
            .requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity",
                            com.fenlario.common.webview.HwWebViewActivity.class,
                            getClass().getClassLoader(),
                            false,
                            true);
    }

    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings)
    {
        // Reported only as a members dependency; constructing the activity itself needs nothing
        // from the graph.
        injectMembersBindings.add(fragmentActivityBinding);
    }

    @Override
    public HwWebViewActivity get()
    {
        // Uses the no-argument constructor, then applies the inherited member injection before
        // handing the instance out.
        final HwWebViewActivity result = new HwWebViewActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(final HwWebViewActivity object)
    {
        fragmentActivityBinding.injectMembers(object);
    }
}
