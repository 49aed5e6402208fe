package stub.server;

/**
 * The server stand-in's endpoints for devices and their settings.
 */
class DeviceApi
{
    static void register(StubServer server)
    {
        server.add("device/list", true, call -> server.store.devicesOf(call.account.id));
    }
}
