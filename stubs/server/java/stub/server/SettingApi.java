package stub.server;

/**
 * The server stand-in's endpoints for the settings: transfer, account deletion.
 */
class SettingApi {
    static void register(StubServer server) {
        server.add("device/transfer", true, call -> {
            if (!call.account.password.equals(call.required("password"))) {
                throw new StubServer.Refusal(1002, "Wrong password");
            }
            String phoneArea = call.param("phoneArea");
            String receiverAccount = call.required("account");
            server.checkCode(phoneArea, receiverAccount, call.required("code"));
            Store.Account receiver = server.store.findAccount(phoneArea, receiverAccount);
            if (receiver == null) {
                throw new StubServer.Refusal(1004, "No such account");
            }
            String deviceId = call.param("id");
            if (deviceId != null) {
                Store.Device device = server.store.device(deviceId);
                if (device == null || !call.account.id.equals(device.owner)) {
                    throw new StubServer.Refusal(1005, "Unknown device");
                }
                device.owner = receiver.id;
                return null;
            }
            for (Store.Device device : server.store.devices) {
                if (call.account.id.equals(device.owner)) {
                    device.owner = receiver.id;
                }
            }
            return null;
        });
        server.add("user/delete", true, call -> {
            server.store.accounts.remove(call.account);
            server.dropTokens(call.account.id);
            return null;
        });
    }
}
