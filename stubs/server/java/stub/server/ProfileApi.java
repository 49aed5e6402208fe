package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The server stand-in's endpoints for the profile tab: the name, members, messages, logout.
 */
class ProfileApi {
    static void register(StubServer server) {
        server.add("member/list", true, call -> {
            List<Store.Member> list = new ArrayList<>();
            for (Store.Member member : server.store.members) {
                if (member.owner.equals(call.account.id)) {
                    list.add(member);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", list.size());
            page.put("list", list);
            return page;
        });
        server.add("member/add", true, call -> {
            String email = call.param("email");
            boolean byEmail = email != null && !email.trim().isEmpty();
            String phoneArea = byEmail ? "" : call.param("phoneArea");
            String target = byEmail ? email.trim() : call.required("phone");
            String name = call.required("name");
            server.checkCode(phoneArea, target, call.required("code"));
            Store.Account found = server.store.findAccount(phoneArea, target);
            if (found == null) {
                throw new StubServer.Refusal(1004, "No account with this phone or email");
            }
            for (Store.Member member : server.store.members) {
                if (member.owner.equals(call.account.id) && Objects.equals(found.phone, member.phone)
                        && Objects.equals(found.email, member.email)) {
                    throw new StubServer.Refusal(1005, "Already a member");
                }
            }
            Store.Member member = new Store.Member();
            member.id = server.store.newId();
            member.owner = call.account.id;
            member.name = name;
            member.phone = found.phone;
            member.phoneArea = found.phoneArea;
            member.email = found.email;
            server.store.members.add(member);
            return member;
        });
        server.add("user/modify_name", true, call -> {
            call.account.name = call.required("name").trim();
            return null;
        });
        server.add("message/list", true, call -> {
            List<Store.Message> list = new ArrayList<>();
            for (Store.Message message : server.store.messages) {
                if (message.owner.equals(call.account.id)) {
                    list.add(message);
                }
            }
            return list;
        });
        server.add("user/logout", true, call -> {
            server.dropTokens(call.account.id);
            return null;
        });
    }
}
