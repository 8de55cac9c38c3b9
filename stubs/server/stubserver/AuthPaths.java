// Accounts: log in, register, activate, resend the code, forgot password. Accounts start from
// stubs/data/accounts.json; a token is made at each log in. Activation codes and passwords go to
// the SMS outbox, which /stub/sms?phone= reads (it stands in for the SMS gateway and the phone).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers the account routes on a StubServer and keeps all account state in static maps that
 * every request shares: accounts by phone, tokens to phones, and each phone's sent texts. Signup
 * and resend put a fresh code on the account and text it, activation checks and clears that code,
 * and login hands out a token only to an unlocked, active account whose password matches. Other
 * path classes call phoneOf to turn a request's token header into a user, and status to build the
 * same {status, message} reply.
 */
public class AuthPaths {

    public static class Account {
        public String phone, password, name, email;
        public boolean active, locked;
        String code;
    }

    /**
     * Keyed by phone; a signup replaces an inactive account that has the same phone.
     */
    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /**
     * Tokens are never removed, and each login adds a new one, so one phone can hold several
     * working tokens at once.
     */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Each phone's texts pile up in the order they were sent and are never cleared.
     */
    private static final Map<String, List<String>> outbox = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(StubServer server) throws Exception {
        // put keys by phone, so if the seed file lists a phone twice, the later entry wins.
        List<Account> seed = StubServer.GSON.fromJson(StubServer.data("accounts.json"), new TypeToken<List<Account>>() {}.getType());
        seed.forEach(a -> accounts.put(a.phone, a));
        server.route("/auth/loginver1", AuthPaths::login);
        server.route("/auth/signup", AuthPaths::signup);
        server.route("/auth/active", AuthPaths::active);
        server.route("/auth/resendactive", r -> {
            Account account = accounts.get(r.param("phone"));
            // An unknown phone and an already active account give the same status 0 reply.
            if (account == null || account.active) {
                return status(0, "Tài khoản không cần kích hoạt");
            }
            sendCode(account);
            return status(1, "Đã gửi lại mã kích hoạt");
        });
        server.route("/auth/forgotpwd", r -> {
            Account account = accounts.get(r.param("phone"));
            if (account == null) {
                return status(0, "Số điện thoại chưa đăng ký");
            }
            sms(account.phone, "Mat khau cua ban la: " + account.password);
            return status(1, "Mật khẩu đã được gửi qua SMS");
        });
        // An unknown phone gets an empty list, which is not stored.
        server.route("/stub/sms", r -> outbox.getOrDefault(r.param("phone"), new ArrayList<>()));
    }

    /** The phone of the user whose token the request carries, or null. */
    public static String phoneOf(Request request) {
        String token = request.header("token");
        // A missing header or an unknown token both give null.
        return token == null ? null : tokens.get(token);
    }

    public static Account account(String phone) {
        return accounts.get(phone);
    }

    public static JsonObject status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    public static void sms(String phone, String text) {
        outbox.computeIfAbsent(phone, p -> new ArrayList<>()).add(text);
    }

    private static Object login(Request request) {
        JsonObject body = request.json();
        // The body must carry phone and password strings, because get gives null for a missing key
        // and getAsString would then fail.
        Account account = accounts.get(body.get("phone").getAsString());
        if (account == null) {
            return status(0, "Tài khoản chưa đăng ký");
        }
        if (account.locked) {
            return status(0, "Tài khoản bị khóa");
        }
        if (!account.password.equals(body.get("password").getAsString())) {
            return status(0, "Sai mật khẩu");
        }
        // The checks run in a fixed order, so status -1 is only reached once the account exists,
        // is unlocked and its password matched.
        if (!account.active) {
            return status(-1, "Tài khoản chưa kích hoạt");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.phone);
        JsonObject reply = status(1, "Đăng nhập thành công");
        reply.addProperty("token", token);
        JsonObject user = new JsonObject();
        user.addProperty("phone", account.phone);
        user.addProperty("name", account.name);
        user.addProperty("email", account.email);
        reply.add("data", user);
        return reply;
    }

    private static Object signup(Request request) {
        // Gson fills every field from the body, and sendCode below then overwrites any code it
        // set.
        Account account = request.body(Account.class);
        Account old = accounts.get(account.phone);
        if (old != null && old.active) {
            return status(0, "Số điện thoại đã được đăng ký");
        }
        accounts.put(account.phone, account);
        sendCode(account);
        return status(1, "Đăng ký thành công, mã kích hoạt đã được gửi qua SMS");
    }

    private static Object active(Request request) {
        Account account = accounts.get(request.param("phone"));
        // Activation sets code to null, so sending the same code a second time fails.
        if (account == null || account.code == null || !account.code.equals(request.param("code"))) {
            return status(0, "Mã kích hoạt không đúng");
        }
        account.active = true;
        account.code = null;
        return status(1, "Kích hoạt thành công");
    }

    private static void sendCode(Account account) {
        // nextInt gives 0 to 999999 and %06d pads it to six digits, so 4217 becomes "004217"; each
        // send replaces the earlier code.
        account.code = String.format("%06d", random.nextInt(1000000));
        sms(account.phone, "Ma kich hoat cua ban la: " + account.code);
    }
}
