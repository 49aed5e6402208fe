package stub.server;

/**
 * The server stand-in's endpoints for the profile tab: user info, members, messages, devices, logout.
 */
class ProfileApi
{
    static void register(StubServer server)
    {
    }
}
