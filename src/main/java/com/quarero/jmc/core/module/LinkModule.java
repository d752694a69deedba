/*
 * Dagger module for the emergency-contact screen. It returns the view passed in by the screen and
 * exposes the Dagger-built LinkModel through the LinkContract.Model interface.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.LinkModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LinkModule {
    private LinkContract.View view;

    public LinkModule(LinkContract.View view) {
        this.view = view;
    }

    @Provides
    LinkContract.View provideLinkView() {
        return view;
    }

    @Provides
    LinkContract.Model provideLinkModel(LinkModel model) {
        return model;
    }
}
