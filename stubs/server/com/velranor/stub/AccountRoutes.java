// Part of the back-end stand-in (see StubServer): accounts: users, SMS codes, tokens, profiles.
package com.velranor.stub;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register() {
    }
}
