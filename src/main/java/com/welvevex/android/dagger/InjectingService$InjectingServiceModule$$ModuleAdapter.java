/*
 * Connects the provider methods of InjectingService.InjectingServiceModule to string binding keys.
 * The constructor passes the module class and its empty injection, static-injection and include
 * arrays to its superclass. The registration method adds one nested adapter per provider method.
 * Each nested adapter keeps the module instance it was given and answers get() through
 * provideInstance(), which calls the matching module method. Because those methods return values
 * held by the module, repeated calls yield the same service and injector.
 */
package com.welvevex.android.dagger;

import android.app.Service;
import android.content.Context;

import b.a.c;
import b.a.k;
import b.a.n;

import javax.inject.Provider;

/**
 * A manager of modules and its bindings.
 */
public final class InjectingService$InjectingServiceModule$$ModuleAdapter extends k<InjectingService.InjectingServiceModule> {
  private static final String[] INJECTS = new String[0];
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public InjectingService$InjectingServiceModule$$ModuleAdapter() {
    super(InjectingService.InjectingServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void a(c binder, InjectingService.InjectingServiceModule module) {
    binder.a("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    binder.a("android.app.Service", new ProvideServiceProvidesAdapter(module));
    binder.a("@com.welvevex.android.dagger.InjectingService$InjectingServiceModule$Service()/com.welvevex.android.dagger.Injector", new ProvideServiceInjectorProvidesAdapter(module));
  }

  /**
   * A provides to dependency binding.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends n implements Provider {
    private final InjectingService.InjectingServiceModule module;

    public ProvideApplicationContextProvidesAdapter(InjectingService.InjectingServiceModule module) {
      // Passes the same key used at registration, together with the module class and the name of
      // the method that produces the value.
      super("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", true, "com.welvevex.android.dagger.InjectingService.InjectingServiceModule", "provideApplicationContext");
      this.module = module;
      c(true);
    }

    /**
     * Untyped Provider entry point; it returns what provideInstance gets from the module, here the
     * service's application context.
     */
    @Override public Object get() {
      return provideInstance();
    }

    public Context provideInstance() {
      return module.provideApplicationContext();
    }
  }

  /**
   * A provides to dependency binding.
   */
  public static final class ProvideServiceProvidesAdapter extends n implements Provider {
    private final InjectingService.InjectingServiceModule module;

    public ProvideServiceProvidesAdapter(InjectingService.InjectingServiceModule module) {
      super("android.app.Service", true, "com.welvevex.android.dagger.InjectingService.InjectingServiceModule", "provideService");
      this.module = module;
      c(true);
    }

    @Override public Object get() {
      return provideInstance();
    }

    public Service provideInstance() {
      return module.provideService();
    }
  }

  /**
   * A provides to dependency binding.
   */
  public static final class ProvideServiceInjectorProvidesAdapter extends n implements Provider {
    private final InjectingService.InjectingServiceModule module;

    public ProvideServiceInjectorProvidesAdapter(InjectingService.InjectingServiceModule module) {
      super("@com.welvevex.android.dagger.InjectingService$InjectingServiceModule$Service()/com.welvevex.android.dagger.Injector", true, "com.welvevex.android.dagger.InjectingService.InjectingServiceModule", "provideServiceInjector");
      this.module = module;
      c(true);
    }

    @Override public Object get() {
      return provideInstance();
    }

    public Injector provideInstance() {
      return module.provideServiceInjector();
    }
  }
}
