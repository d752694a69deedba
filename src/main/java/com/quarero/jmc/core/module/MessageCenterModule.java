/*
 * Dagger module for the message list. It provides the view handed over when the screen creates its
 * component, and binds the Dagger-constructed MessageCenterModel to the
 * MessageCenterContract.Model interface the presenter asks for.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.MessageCenterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCenterModule {
    private MessageCenterContract.View view;

    public MessageCenterModule(MessageCenterContract.View view) {
        this.view = view;
    }

    @Provides
    MessageCenterContract.View provideMessageCenterView() {
        return view;
    }

    @Provides
    MessageCenterContract.Model provideMessageCenterModel(MessageCenterModel model) {
        return model;
    }
}
