package stub.server;

/**
 * The server stand-in's endpoints for the settings: transfer, account deletion.
 */
class SettingApi
{
    static void register(StubServer server)
    {
    }
}
