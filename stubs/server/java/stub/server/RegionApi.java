package stub.server;

/**
 * The server stand-in's endpoints for regions and their cameras.
 */
class RegionApi
{
    static void register(StubServer server)
    {
    }
}
