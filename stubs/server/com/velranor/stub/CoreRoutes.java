// Part of the back-end stand-in (see StubServer): the car-net services (HttpContext.baseUrl): vehicle config, PINs, contacts, certification, car messages.
package com.velranor.stub;

final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register() {
    }
}
