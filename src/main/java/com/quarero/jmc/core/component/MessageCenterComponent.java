/*
 * Dagger component that injects the message center activity from MessageCenterModule plus what
 * AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.module.MessageCenterModule;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MessageCenterModule.class)
public interface MessageCenterComponent {
    void inject(MessageCenterActivity activity);
}
