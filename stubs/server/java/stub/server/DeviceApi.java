package stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's endpoints for devices and their settings.
 */
class DeviceApi {
    private static final List<String> CONTROL_TYPES = Arrays.asList("GATE_CONTROLLER", "GATE_CONTROLLER_GW", "GATE_CONTROLLER_VIRT");

    static void register(StubServer server) {
        server.add("device/list", true, call -> server.store.devicesOf(call.account.id));
        server.add("device/attr", true, call -> {
            Store.Device device = bySn(server, call);
            String tag = call.required("tag");
            List<Map<String, String>> list = new ArrayList<>();
            if (device.attrs.containsKey(tag)) {
                Map<String, String> attr = new LinkedHashMap<>();
                attr.put("tag", tag);
                attr.put("value", device.attrs.get(tag));
                list.add(attr);
            }
            return list;
        });
        server.add("device/func", true, call -> {
            Store.Device device = bySn(server, call);
            String function = call.required("tag");
            Map<String, String> values = new LinkedHashMap<>();
            for (Map<String, String> input : new Gson().<List<Map<String, String>>>fromJson(call.required("inputData"),
                    new TypeToken<List<Map<String, String>>>() {}.getType())) {
                values.put(input.get("tag"), input.get("value"));
            }
            if (function.equals("set_uart")) {
                device.attrs.put("uart_config", new Gson().toJson(values));
            } else if (function.equals("set_runtime") || function.equals("set_type_quantity")) {
                device.attrs.putAll(values);
            } else {
                throw new StubServer.Refusal(1102, "Unknown function: " + function);
            }
            return null;
        });
        server.add("device/unbind", true, call -> {
            for (String id : call.required("list").split(",")) {
                Store.Device device = byId(server, call, id.trim());
                if (device.owner.equals(call.account.id)) {
                    server.store.devices.remove(device);
                } else {
                    device.sharedWith.remove(call.account.id);
                }
            }
            return null;
        });
        server.add("device/rename", true, call -> {
            byId(server, call, call.required("id")).prdName = call.required("name");
            return null;
        });
        server.add("device/changeType", true, call -> {
            Store.Device device = byId(server, call, call.required("id"));
            String type = call.required("prdType");
            if (!CONTROL_TYPES.contains(type)) {
                throw new StubServer.Refusal(1103, "Unknown device type: " + type);
            }
            device.prdType = type;
            return null;
        });
        server.add("device/bindCamera", true, call -> {
            Store.Device device = byId(server, call, call.required("devId"));
            Store.Device camera = byId(server, call, call.required("cameraId"));
            if (!"CAMERA".equals(camera.prdType)) {
                throw new StubServer.Refusal(1104, "Not a camera: " + camera.prdName);
            }
            device.cameraId = camera.id;
            return null;
        });
        server.add("device/share", true, call -> {
            Store.Device device = byId(server, call, call.required("devId"));
            for (String memberId : call.required("memberIds").split(",")) {
                Store.Member member = null;
                for (Store.Member each : server.store.members) {
                    if (each.id.equals(memberId.trim()) && each.owner.equals(call.account.id)) {
                        member = each;
                    }
                }
                Store.Account account = member == null ? null : server.store.findAccount(member.phoneArea, member.phone);
                if (account == null && member != null) {
                    account = server.store.findAccount(null, member.email);
                }
                if (account == null) {
                    throw new StubServer.Refusal(1105, "No account for member: " + memberId);
                }
                if (!account.id.equals(device.owner) && !device.sharedWith.contains(account.id)) {
                    device.sharedWith.add(account.id);
                }
            }
            return null;
        });
        server.add("device/log", true, call -> bySn(server, call).log);
        server.add("device/subList", true, call -> {
            Store.Device gateway = byId(server, call, call.required("id"));
            List<Store.Device> list = new ArrayList<>();
            for (Store.Device device : server.store.devices) {
                if (gateway.id.equals(device.parentId)) {
                    list.add(device);
                }
            }
            return list;
        });
    }

    /** a device of the account by id */
    private static Store.Device byId(StubServer server, StubServer.Call call, String id) throws StubServer.Refusal {
        Store.Device device = server.store.device(id);
        if (device == null || !server.store.devicesOf(call.account.id).contains(device)) {
            throw new StubServer.Refusal(1101, "Unknown device: " + id);
        }
        return device;
    }

    /** a device of the account by the "prdSn" parameter */
    private static Store.Device bySn(StubServer server, StubServer.Call call) throws StubServer.Refusal {
        String prdSn = call.required("prdSn");
        Store.Device device = server.store.deviceBySn(prdSn);
        return byId(server, call, device == null ? prdSn : device.id);
    }
}
