// Part of the back-end stand-in (see StubServer): pick-up / return orders, addresses, bills.
package com.velranor.stub;

final class KotlinRoutes {
    private KotlinRoutes() {
    }

    static void register() {
    }
}
