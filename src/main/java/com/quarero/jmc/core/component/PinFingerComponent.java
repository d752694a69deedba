/*
 * Dagger component that injects the PIN and fingerprint activity from PinFingerModule plus what
 * AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.module.PinFingerModule;
import com.quarero.jmc.core.view.activity.PinFingerActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PinFingerModule.class)
public interface PinFingerComponent {
    void inject(PinFingerActivity activity);
}
