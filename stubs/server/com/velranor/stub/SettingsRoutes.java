// Part of the back-end stand-in (see StubServer): settings, feedback, messages, help and FAQ.
package com.velranor.stub;

final class SettingsRoutes {
    private SettingsRoutes() {
    }

    static void register() {
    }
}
