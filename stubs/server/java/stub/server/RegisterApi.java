package stub.server;

/**
 * The server stand-in's endpoints for registration.
 */
class RegisterApi
{
    static void register(StubServer server)
    {
    }
}
