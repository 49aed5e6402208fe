package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's endpoints for regions and their cameras.
 */
class RegionApi {
    static void register(StubServer server) {
        server.add("area/list", true, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Region region : server.store.regions) {
                if (region.owner.equals(call.account.id)) {
                    List<Store.Device> cameras = new ArrayList<>();
                    List<Store.Device> own = server.store.devicesOf(call.account.id);
                    for (String id : region.cameraIds) {
                        if (own.contains(server.store.device(id))) {
                            cameras.add(server.store.device(id));
                        }
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", region.id);
                    item.put("name", region.name);
                    item.put("cameraList", cameras);
                    list.add(item);
                }
            }
            return list;
        });
        server.add("area/device/save", true, call -> {
            Store.Region region = region(server, call);
            region.cameraIds = cameras(server, call);
            return null;
        });
        server.add("area/device/delete", true, call -> {
            Store.Region region = region(server, call);
            List<String> ids = cameras(server, call);
            if (!region.cameraIds.containsAll(ids)) {
                throw new StubServer.Refusal(2003, "Device not in the region");
            }
            region.cameraIds.removeAll(ids);
            return null;
        });
    }

    /** the account's region named by "areaId" */
    private static Store.Region region(StubServer server, StubServer.Call call) throws StubServer.Refusal {
        String id = call.required("areaId");
        for (Store.Region region : server.store.regions) {
            if (region.id.equals(id) && region.owner.equals(call.account.id)) {
                return region;
            }
        }
        throw new StubServer.Refusal(2001, "Unknown region");
    }

    /** the ids in "list" (comma-joined, may be empty), each a camera of the account */
    private static List<String> cameras(StubServer server, StubServer.Call call) throws StubServer.Refusal {
        String list = call.param("list");
        List<String> ids = new ArrayList<>();
        List<Store.Device> own = server.store.devicesOf(call.account.id);
        for (String id : list == null || list.trim().isEmpty() ? new String[0] : list.split(",")) {
            Store.Device device = server.store.device(id.trim());
            if (device == null || !own.contains(device) || device.cameraSn == null) {
                throw new StubServer.Refusal(2002, "Unknown camera: " + id.trim());
            }
            if (!ids.contains(device.id)) {
                ids.add(device.id);
            }
        }
        return ids;
    }
}
