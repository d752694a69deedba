/*
 * Dagger component that injects the certification activity from CertifyModule plus whatever
 * AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.module.CertifyModule;
import com.quarero.jmc.core.view.activity.CertifyServiceActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CertifyModule.class)
public interface CertifyComponent {
    void inject(CertifyServiceActivity activity);
}
