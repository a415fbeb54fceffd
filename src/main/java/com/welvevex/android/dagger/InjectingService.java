/*
 * Abstract Android Service that is also an Injector. Its nested module offers three values for
 * injection: the application context under the Application qualifier, the service itself, and an
 * Injector under the Service qualifier. The module keeps the service and injector handed to its
 * constructor, so what it provides is fixed once the module is built.
 */
package com.welvevex.android.dagger;

import android.content.Context;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;
import javax.inject.Singleton;

/**
 * Base class to inject object graphs into an extension of {@link android.app.Service}.
 */
public abstract class InjectingService extends android.app.Service
        implements Injector
{
    public static class InjectingServiceModule
    {
        private android.app.Service service;
        private Injector injector;

        public InjectingServiceModule(android.app.Service service, Injector injector)
        {
            this.service = service;
            this.injector = injector;
        }

        /**
         * Calls getApplicationContext on the stored service each time rather than caching the
         * result.
         */
        @InjectingApplication.InjectingApplicationModule.Application @Singleton
        public Context provideApplicationContext() {return service.getApplicationContext();}
        @Singleton
        public android.app.Service provideService() {return service;}
        @com.welvevex.android.dagger.InjectingService.InjectingServiceModule.Service @Singleton
        public Injector provideServiceInjector() {return injector;}

        /** Qualifier for the @Service injector */
        @Qualifier @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD}) @Documented @Retention(RetentionPolicy.RUNTIME)
        public @interface Service {}
    }
}
