package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server stand-in's endpoints for logging in, the user info, verification codes, resetting a password and the app version.
 */
class AuthApi {
    static void register(StubServer server) {
        server.add("user/login", false, call -> {
            String account = call.required("account");
            String password = call.required("password");
            Store.Account found = null;
            for (Store.Account candidate : server.store.accounts) {
                boolean match = "2".equals(call.param("authorizeType"))
                        ? account.equals(candidate.phone) && StubServer.area(call.param("phoneArea")).equals(StubServer.area(candidate.phoneArea))
                        : account.equalsIgnoreCase(candidate.email) || account.equals(candidate.name);
                if (match) {
                    found = candidate;
                }
            }
            if (found == null || !found.password.equals(password)) {
                throw new StubServer.Refusal(1002, "Wrong account or password");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("accessToken", server.newToken(found));
            return result;
        });
        server.add("user/info", true, call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("name", call.account.name);
            result.put("phone", call.account.phone);
            result.put("email", call.account.email);
            return result;
        });
        server.add("code/send", false, call -> {
            server.sendCode(call.param("phoneArea"), call.required("account"));
            return null;
        });
        server.add("user/resetPassword", false, call -> {
            String account = call.required("account");
            String password = call.required("password");
            String phoneArea = call.param("phoneArea");
            Store.Account found = null;
            for (Store.Account candidate : server.store.accounts) {
                boolean match = account.contains("@")
                        ? account.equalsIgnoreCase(candidate.email)
                        : account.equals(candidate.phone) && StubServer.area(phoneArea).equals(StubServer.area(candidate.phoneArea));
                if (match) {
                    found = candidate;
                }
            }
            if (found == null) {
                throw new StubServer.Refusal(1004, "No such account");
            }
            server.checkCode(phoneArea, account, call.required("code"));
            found.password = password;
            return null;
        });
        server.add("app/version", false, call -> server.store.version);
    }
}
