/*
 * Dagger module for the hotspot screen. It supplies the view given at construction and exposes the
 * Dagger-built HotSpotModel as the contract's Model for HotSpotPresenter.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.HotSpotModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HotSpotModule {
    private HotSpotContract.View view;

    public HotSpotModule(HotSpotContract.View view) {
        this.view = view;
    }

    @Provides
    HotSpotContract.View provideHotSpotView() {
        return view;
    }

    @Provides
    HotSpotContract.Model provideHotSpotModel(HotSpotModel model) {
        return model;
    }
}
