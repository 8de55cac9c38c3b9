// Wallet accounts, their transactions and SCC cards. Wallets start from stubs/data/wallets.json
// (keyed by phone; a user without one gets an empty prepaid wallet), cards from
// stubs/data/scccards.json. Control paths stand in for people and devices outside the app:
// /stub/naptien?phone=&money=&daysAgo= is a top-up at the company's cashier (daysAgo: when it was
// made, default now), /stub/scc/charge?id=&money= is a trip paid with the card in another car.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

class WalletPaths {

    static class Wallet {
        String MaCode;
        int Type, SoTien, GioiHanGhiNo, SoTienDaNo;
        List<Transaction> giaoDich = new ArrayList<>();
    }

    static class Transaction {
        int Id, BookId, Money, SoduHienTai, Types;
        String Account, CompanyId, TimeUpdate, HandleUser, Actions;
    }

    static class Card {
        Integer Id;
        String Code, Limit;
        double Money;
    }

    private static final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private static final Map<Integer, Card> cards = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
        wallets.putAll(StubServer.GSON.fromJson(StubServer.data("wallets.json"), new TypeToken<Map<String, Wallet>>() {}.getType()));
        List<Card> seed = StubServer.GSON.fromJson(StubServer.data("scccards.json"), new TypeToken<List<Card>>() {}.getType());
        seed.forEach(c -> cards.put(c.Id, c));
        server.route("/auth/vitaikhoan", WalletPaths::wallet);
        server.route("/auth/laythongtingiaodich", WalletPaths::transactions);
        server.route("/book/checkqrcode", WalletPaths::checkCard);
        server.route("/stub/naptien", r -> {
            Wallet wallet = walletOf(r.param("phone"));
            long daysAgo = r.param("daysAgo") == null ? 0 : Long.parseLong(r.param("daysAgo"));
            synchronized (wallet) {
                Transaction t = new Transaction();
                t.Id = wallet.giaoDich.size() + 1;
                t.Money = (int) r.number("money");
                wallet.SoTien += t.Money;
                t.SoduHienTai = wallet.SoTien;
                t.Types = 1;
                t.Actions = "Nạp tiền vào ví";
                t.HandleUser = "thu ngân";
                t.TimeUpdate = format("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
                wallet.giaoDich.add(t);
                return t;
            }
        });
        server.route("/stub/scc/charge", r -> {
            Card card = cards.get((int) r.number("id"));
            card.Money -= r.number("money");
            return card;
        });
    }

    /** The phone's wallet; a phone without one gets an empty prepaid wallet. */
    private static Wallet walletOf(String phone) {
        return wallets.computeIfAbsent(phone, p -> {
            Wallet wallet = new Wallet();
            wallet.MaCode = "KH-" + p;
            return wallet;
        });
    }

    private static Object wallet(Request request) {
        String phone = AuthPaths.phoneOf(request);
        if (phone == null) {
            return AuthPaths.status(0, "Phiên đăng nhập không hợp lệ");
        }
        Wallet wallet = walletOf(phone);
        JsonObject reply = AuthPaths.status(1, "");
        reply.addProperty("SoTien", wallet.SoTien);
        reply.addProperty("GioiHanGhiNo", wallet.GioiHanGhiNo);
        reply.addProperty("SoTienDaNo", wallet.SoTienDaNo);
        reply.addProperty("MaCode", wallet.MaCode);
        reply.addProperty("Type", wallet.Type);
        return reply;
    }

    /** The account's transactions from begin to end; both are read leniently ("2024-1-32" is 1 Feb). */
    private static Object transactions(Request request) throws ParseException {
        List<Transaction> found = new ArrayList<>();
        String phone = AuthPaths.phoneOf(request);
        if (phone == null) {
            return found;
        }
        Date begin = parse(request.param("begin"));
        Date end = parse(request.param("end"));
        Wallet wallet = walletOf(phone);
        synchronized (wallet) {
            for (Transaction t : wallet.giaoDich) {
                Date time = format("yyyy-MM-dd'T'HH:mm:ss").parse(t.TimeUpdate);
                if (!time.before(begin) && !time.after(end)) {
                    t.Account = phone;
                    t.CompanyId = request.param("companyId");
                    found.add(t);
                }
            }
        }
        return found;
    }

    private static Object checkCard(Request request) throws ParseException {
        JsonElement idCode = request.json().get("IdCode");
        Card card = idCode == null || idCode.isJsonNull() ? null : cards.get(idCode.getAsInt());
        JsonElement code = request.json().get("Code");
        if (card == null || code == null || code.isJsonNull() || !card.Code.equals(code.getAsString())) {
            return AuthPaths.status(0, "Thẻ không hợp lệ hoặc không tồn tại.");
        }
        boolean expired = format("yyyy-MM-dd'T'HH:mm:ss").parse(card.Limit).before(new Date());
        JsonObject reply = AuthPaths.status(1, expired ? "Thẻ đã hết hạn sử dụng." : "");
        reply.addProperty("Id", card.Id);
        reply.addProperty("Money", card.Money);
        reply.addProperty("Limit", card.Limit);
        return reply;
    }

    /** "y-M-d" or "y-M-d H:m:s", unpadded or out-of-range fields rolled over, in the app's time zone. */
    private static Date parse(String text) throws ParseException {
        String trimmed = text.trim().replace('T', ' ');
        return format(trimmed.contains(" ") ? "y-M-d H:m:s" : "y-M-d").parse(trimmed);
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+7:00"));
        return format;
    }
}
