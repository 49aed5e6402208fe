package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's data, seeded from seed.json and kept in memory.
 */
public class Store {
    public List<Account> accounts = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public Version version;
    /** the next number for a new id */
    public int nextId = 1000;

    public static class Account {
        public String id;
        public String name;
        public String phone;
        public String phoneArea;
        public String email;
        public String password;
    }

    public static class Device {
        public String id;
        public String prdSn;
        public String prdName;
        public String prdType;
        public String prdBrand;
        public String prdModel;
        public int isOnline;
        public String state;
        public String cameraSn;
        /** the account that owns the device */
        public String owner;
        /** accounts the device is shared with */
        public List<String> sharedWith = new ArrayList<>();
        /** the gateway a sub-device hangs under */
        public String parentId;
        /** the camera bound to a door device */
        public String cameraId;
        /** attributes by tag, such as uart_config, uptime, downtime */
        public Map<String, String> attrs = new LinkedHashMap<>();
        public List<LogEntry> log = new ArrayList<>();
    }

    public static class LogEntry {
        public String time;
        public String content;
    }

    public static class Region {
        public String id;
        public String name;
        public String owner;
        public List<String> cameraIds = new ArrayList<>();
    }

    public static class Member {
        public String id;
        public String owner;
        public String name;
        public String phone;
        public String phoneArea;
        public String email;
    }

    public static class Message {
        public String id;
        public String owner;
        public String title;
        public String content;
        public String time;
    }

    public static class Version {
        public String versionName;
        public String downloadUrl;
        public String content;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public Account account(String id) {
        for (Account account : accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    public Device device(String id) {
        for (Device device : devices) {
            if (device.id.equals(id)) {
                return device;
            }
        }
        return null;
    }

    public Device deviceBySn(String prdSn) {
        for (Device device : devices) {
            if (device.prdSn.equals(prdSn)) {
                return device;
            }
        }
        return null;
    }

    /** the account with this phone (and area, when given) or this email */
    public Account findAccount(String phoneArea, String phoneOrEmail) {
        for (Account account : accounts) {
            if (phoneOrEmail == null) {
                continue;
            }
            if (phoneOrEmail.equalsIgnoreCase(account.email)) {
                return account;
            }
            if (phoneOrEmail.equals(account.phone)
                    && (phoneArea == null || phoneArea.isEmpty() || StubServer.area(phoneArea).equals(StubServer.area(account.phoneArea)))) {
                return account;
            }
        }
        return null;
    }

    /** the devices the account owns or that are shared with it */
    public List<Device> devicesOf(String accountId) {
        List<Device> list = new ArrayList<>();
        for (Device device : devices) {
            if (accountId.equals(device.owner) || device.sharedWith.contains(accountId)) {
                list.add(device);
            }
        }
        return list;
    }
}
