package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's endpoints for the profile tab: user info, members, messages, devices, logout.
 */
class ProfileApi
{
    static void register(StubServer server)
    {
        server.add("member/list", true, call ->
        {
            List<Store.Member> list = new ArrayList<>();
            for (Store.Member member : server.store.members)
            {
                if (member.owner.equals(call.account.id))
                {
                    list.add(member);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", list.size());
            page.put("list", list);
            return page;
        });
        server.add("user/logout", true, call ->
        {
            server.dropTokens(call.account.id);
            return null;
        });
    }
}
