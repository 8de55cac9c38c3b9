// Referrals recorded for each user's code.
package stubserver;

class ReferralPaths {

    static void register(StubServer server) throws Exception {
    }
}
