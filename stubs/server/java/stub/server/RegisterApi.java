package stub.server;

/**
 * The server stand-in's endpoint for registration: a new account by phone (with its area code) or
 * by email, with the verification code that "code/send" sent to it.
 */
class RegisterApi {
    static void register(StubServer server) {
        server.add("user/register", false, call -> {
            String account = call.required("account");
            boolean email = account.contains("@");
            String phoneArea = email ? null : call.param("phoneArea");
            String name = call.param("name");
            for (Store.Account existing : server.store.accounts) {
                if (email ? account.equalsIgnoreCase(existing.email)
                        : account.equals(existing.phone) && StubServer.area(phoneArea).equals(StubServer.area(existing.phoneArea))) {
                    throw new StubServer.Refusal(1004, "The account already exists");
                }
                if (name != null && name.equals(existing.name)) {
                    throw new StubServer.Refusal(1006, "The user name is already taken");
                }
            }
            server.checkCode(phoneArea, account, call.param("code"));
            Store.Account created = new Store.Account();
            created.id = "u" + server.store.nextId++;
            created.name = name;
            if (email) {
                created.email = account;
            } else {
                created.phone = account;
                created.phoneArea = phoneArea;
            }
            created.password = call.param("password") == null ? "" : call.param("password");
            server.store.accounts.add(created);
            return null;
        });
    }
}
