// Part of the back-end stand-in (see StubServer): com.velranor.app's services (Constants.HTTP_URL, HTTP_URL_DMS): dealers, cars, maintenance, packages.
package com.velranor.stub;

final class AppRoutes {
    private AppRoutes() {
    }

    static void register() {
    }
}
