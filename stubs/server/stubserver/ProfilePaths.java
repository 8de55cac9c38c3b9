// Changing a user's profile and avatar: /user/profile changes the stored account from its form fields, /auth/uploadAvatar
// keeps the uploaded picture (multipart part "images") for the token's user, /AVATAR/<phone>.jpg serves it.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ProfilePaths {

    private static final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
        server.route("/user/profile", r -> {
            String phone = AuthPaths.phoneOf(r);
            if (phone == null) {
                return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
            }
            AuthPaths.Account account = AuthPaths.account(phone);
            account.name = r.form("name");
            account.email = r.form("email");
            account.password = r.form("password");
            return AuthPaths.status(1, "Cập nhật thông tin thành công");
        });
        server.route("/auth/uploadAvatar", r -> {
            String phone = AuthPaths.phoneOf(r);
            byte[] image = part(r, "images");
            if (phone == null || image == null) {
                return "1";
            }
            avatars.put(phone, image);
            return "0";
        });
        server.route("/AVATAR/", r -> {
            r.contentType = "image/jpeg";
            String phone = r.path.substring("/AVATAR/".length()).replaceFirst("(?i)\\.jpg$", "");
            return avatars.getOrDefault(phone, new byte[0]);
        });
    }

    /** The bytes of the multipart/form-data part with that name, or null. */
    private static byte[] part(Request r, String name) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[r.body.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(r.body, 0, body, 2, r.body.length);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int headers = start + boundary.length;
            int content = indexOf(body, headerEnd, headers);
            int next = indexOf(body, boundary, headers);
            if (content < 0 || next < 0) {
                return null;
            }
            String head = new String(body, headers, content - headers, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, content + headerEnd.length, next);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
