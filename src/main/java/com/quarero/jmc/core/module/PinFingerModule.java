/*
 * Dagger module for the PIN check screen. It supplies the view passed in by the screen and returns
 * the Dagger-built PinFingerModel as the contract's Model for PinFingerPresenter.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.PinFingerContract;
import com.quarero.jmc.core.model.PinFingerModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PinFingerModule {
    private PinFingerContract.View view;

    public PinFingerModule(PinFingerContract.View view) {
        this.view = view;
    }

    @Provides
    PinFingerContract.View providePinFingerView() {
        return view;
    }

    @Provides
    PinFingerContract.Model providePinFingerModel(PinFingerModel model) {
        return model;
    }
}
