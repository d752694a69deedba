/*
 * Dagger module for the certification screen. The view is passed in when the screen builds its
 * component, and the CertifyModel that Dagger constructs is exposed as the contract's Model, so
 * the presenter depends only on interfaces.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.CertifyContract;
import com.quarero.jmc.core.model.CertifyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CertifyModule {
    private CertifyContract.View view;

    public CertifyModule(CertifyContract.View view) {
        this.view = view;
    }

    @Provides
    CertifyContract.View provideCertifyView() {
        return view;
    }

    @Provides
    CertifyContract.Model provideCertifyModel(CertifyModel model) {
        return model;
    }
}
