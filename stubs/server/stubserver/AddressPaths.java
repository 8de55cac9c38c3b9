// Saved addresses of each user: home (LoaiDiaChi 1), office (2) and other
// places (3), kept by the user's phone; a user starts with none.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class AddressPaths {

    /** An AddressSavedRequest as the app sends it, and the AddressSavedResponse it reads back. */
    static class SavedAddress {
        int Id;
        double Lat, Lng;
        String DiaChi, Name, GhiChu, SoDienThoai;
        int LoaiDiaChi;
    }

    private static final Map<String, List<SavedAddress>> saved = new ConcurrentHashMap<>();
    private static final AtomicInteger lastId = new AtomicInteger();

    static void register(StubServer server) throws Exception {
        server.route("/auth/getdiachi", AddressPaths::of);
        server.route("/auth/themdiachi", request -> {
            if (AuthPaths.phoneOf(request) == null) {
                return AuthPaths.status(0, "Vui lòng đăng nhập lại");
            }
            SavedAddress address = request.body(SavedAddress.class);
            address.Id = lastId.incrementAndGet();
            address.SoDienThoai = AuthPaths.phoneOf(request);
            List<SavedAddress> list = of(request);
            // one home and one office: a new one takes the old one's place
            if (address.LoaiDiaChi != 3) {
                list.removeIf(old -> old.LoaiDiaChi == address.LoaiDiaChi);
            }
            list.add(address);
            return AuthPaths.status(1, "Lưu địa chỉ thành công");
        });
        server.route("/auth/xoadiachi", request -> {
            int id = Integer.parseInt(request.param("id"));
            return of(request).removeIf(old -> old.Id == id)
                    ? AuthPaths.status(1, "Xoá địa chỉ thành công") : AuthPaths.status(0, "Không tìm thấy địa chỉ");
        });
    }

    /** The user's saved addresses (empty, not stored, when the request has no user). */
    private static List<SavedAddress> of(Request request) {
        String phone = AuthPaths.phoneOf(request);
        return phone == null ? new ArrayList<>() : saved.computeIfAbsent(phone, p -> new CopyOnWriteArrayList<>());
    }
}
