/*
 * Dagger root component that exposes the Application; each page component lists it as a dependency
 * to reach that object.
 */
package com.quarero.jmc.core.component;

import android.app.Application;

import com.quarero.jmc.core.module.AppModule;

import dagger.Component;

/**
 * 应用级组件，由 Application 创建；各页面的组件依赖它
 */
@Component(modules = AppModule.class)
public interface AppComponent {
    Application application();
}
