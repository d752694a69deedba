/*
 * Dagger component that injects the linked-contact activity from LinkModule and the objects
 * AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.module.LinkModule;
import com.quarero.jmc.core.view.activity.LinkedActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LinkModule.class)
public interface LinkComponent {
    void inject(LinkedActivity activity);
}
