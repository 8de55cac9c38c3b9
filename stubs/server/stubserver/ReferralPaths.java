// Referrals recorded for each user's code (the user's phone). /book/GetLogGioiThieu lists those of
// the Code the app sends, all time or from StartTime to EndTime. /stub/referral?code=&phone=[&type=]
// records one: it stands in for another customer who enters the user's code.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

class ReferralPaths {

    static class Referral {
        Integer Id;
        String CustomerPhone, Code, CreateTime, LoaiGioiThieu;
    }

    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final List<Referral> referrals = new CopyOnWriteArrayList<>();
    private static final AtomicInteger ids = new AtomicInteger();

    static void register(StubServer server) throws Exception {
        server.route("/book/GetLogGioiThieu", ReferralPaths::log);
        server.route("/stub/referral", r -> {
            if (AuthPaths.account(r.param("code")) == null) {
                return AuthPaths.status(0, "Mã giới thiệu không tồn tại");
            }
            Referral referral = new Referral();
            referral.Id = ids.incrementAndGet();
            referral.Code = r.param("code");
            referral.CustomerPhone = r.param("phone");
            referral.CreateTime = LocalDateTime.now().format(STORED);
            referral.LoaiGioiThieu = r.param("type") != null ? r.param("type") : "Nhập mã khi đăng ký";
            referrals.add(referral);
            return AuthPaths.status(1, "Đã ghi nhận giới thiệu");
        });
    }

    private static Object log(Request r) {
        if (AuthPaths.phoneOf(r) == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
        }
        boolean allTime = Boolean.parseBoolean(r.param("IsAllTime"));
        LocalDateTime start = allTime ? null : LocalDateTime.parse(r.param("StartTime"), RANGE);
        LocalDateTime end = allTime ? null : LocalDateTime.parse(r.param("EndTime"), RANGE);
        return referrals.stream()
                .filter(x -> x.Code.equals(r.param("Code")))
                .filter(x -> allTime || !LocalDateTime.parse(x.CreateTime, STORED).isBefore(start)
                        && !LocalDateTime.parse(x.CreateTime, STORED).isAfter(end))
                .collect(Collectors.toList());
    }
}
