// Saved addresses of each user (issues: addresses): home (LoaiDiaChi 1), office (2) and other places (3),
// starting from stubs/data/addresses.json (phone -> list).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AddressPaths {

    static class SavedAddress {
        int Id;
        double Lat, Lng;
        String DiaChi, Name, GhiChu, SoDienThoai;
        int LoaiDiaChi;
    }

    /** Each user's saved addresses, by phone. */
    static final Map<String, List<SavedAddress>> saved = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
        Map<String, List<SavedAddress>> seed = StubServer.GSON.fromJson(StubServer.data("addresses.json"),
                new TypeToken<Map<String, List<SavedAddress>>>() {}.getType());
        seed.forEach((phone, list) -> saved.put(phone, new ArrayList<>(list)));
        server.route("/auth/getdiachi", request -> {
            String phone = AuthPaths.phoneOf(request);
            return phone == null ? new ArrayList<>() : saved.getOrDefault(phone, new ArrayList<>());
        });
    }
}
