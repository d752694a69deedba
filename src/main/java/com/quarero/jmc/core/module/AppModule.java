/*
 * Dagger module that hands the Application given at construction to anything in the graph that
 * asks for it.
 */
package com.quarero.jmc.core.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }
}
