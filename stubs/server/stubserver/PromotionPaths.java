// Promotions open to each user, with their conditions and use counts.
package stubserver;

class PromotionPaths {

    static void register(StubServer server) throws Exception {
    }
}
