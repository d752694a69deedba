// Part of the back-end stand-in (see StubServer): my apps, news, vehicle status, car care, lucky draw.
package com.velranor.stub;

final class AppsRoutes {
    private AppsRoutes() {
    }

    static void register() {
    }
}
