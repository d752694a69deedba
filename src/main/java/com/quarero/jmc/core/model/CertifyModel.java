/*
 * Model that posts the certification form as JSON to certify/submit; the reply's data is parsed as
 * a plain Object and handed to the callback.
 */
package com.quarero.jmc.core.model;

import com.quarero.jmc.core.contract.CertifyContract;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.request.CertifyServiceRequest;

import javax.inject.Inject;

public class CertifyModel implements CertifyContract.Model {

    @Inject
    public CertifyModel() {
    }

    @Override
    public void upCertifyData(CertifyServiceRequest request, HttpHelper.ResultCallback<Object> callback) {
        HttpHelper.post("certify/submit", request, Object.class, callback);
    }
}
