/*
 * Dagger component that injects the hotspot activity from HotSpotModule and the objects
 * AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.module.HotSpotModule;
import com.quarero.jmc.core.view.activity.HotSpotActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = HotSpotModule.class)
public interface HotSpotComponent {
    void inject(HotSpotActivity activity);
}
