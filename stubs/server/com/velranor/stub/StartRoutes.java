// Part of the back-end stand-in (see StubServer): the start path: version check and splash ad.
package com.velranor.stub;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register() {
    }
}
